/*
 * Waits retryDelay, then calls triggerJsEvent again with retryCount increased by one, unless the
 * activity is finishing or destroyed.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import kotlinx.coroutines.delay

internal suspend fun MingXiCoursewareActivity.retryTriggerJsEvent(
    retryDelay: Long,
    eventType: String,
    message: String,
    retryCount: Int
) {
    delay(retryDelay)
    if (!isDestroyed && !isFinishing) {
        triggerJsEvent(eventType, message, true, retryCount + 1)
    }
}
