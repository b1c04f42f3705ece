/*
 * Receives video paths from a flow and passes each non-blank one to the guide activity for
 * playback; null or blank values are dropped without any effect.
 */
package com.tellatec.talnonor.telteRex.activity

import kotlinx.coroutines.flow.FlowCollector

internal class GuideVideoPathCollector(
    private val activity: TelteRexGuideActivity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        handleVideoPath(value)
    }

    private fun handleVideoPath(path: String?) {
        if (path.isNullOrBlank()) {
            return
        }
        activity.playGuideVideo(path)
    }
}
