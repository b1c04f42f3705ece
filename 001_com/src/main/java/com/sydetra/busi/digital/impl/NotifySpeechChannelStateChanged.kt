/*
 * Relays a speech channel state and its DigitalSpeechChannelInfo detail to
 * onSpeechChannelStateChanged, keeping the order the callback declares, state first and then
 * detail.
 */
package com.sydetra.busi.digital.impl

import com.sydetra.busi.digital.bean.DigitalSpeechChannelInfo
import com.sydetra.busi.digital.bean.DigitalSpeechChannelState
import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifySpeechChannelStateChanged(
    delegate: OneByOneDigitalCallback,
    state: DigitalSpeechChannelState,
    detail: DigitalSpeechChannelInfo
) {
    delegate.onSpeechChannelStateChanged(state, detail)
}
