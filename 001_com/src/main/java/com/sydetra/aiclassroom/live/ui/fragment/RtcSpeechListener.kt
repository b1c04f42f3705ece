/*
 * Relays VideoSpeechView events to the owning LiveRtcFragment. Media changes and speech start go
 * to its view model. Closing removes the speech view from the draggable container and clears the
 * speaking flag. A correct answer broadcasts a positive_feedback message through
 * RtmMessageManager.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import com.sydetra.aiclassroom.live.ui.view.VideoSpeechView

class RtcSpeechListener(private val fragment: LiveRtcFragment) : VideoSpeechView.SpeechListener {

    override fun onMediaStateChanged(type: Int, state: Int) = fragment.mViewModel.interactionMediaControl(type, state)

    override fun onCloseClicked() = hideSpeechView()

    override fun onSpeechStarted() = fragment.mViewModel.videoSpeechPartIn()

    override fun onViewDetached(detached: Boolean) {}

    fun hideSpeechView() {
        with(fragment) {
            // With no binding or an empty container it returns early, leaving videoSpeechView as
            // it was.
            val container = binding?.draggableView ?: return
            if (container.childCount == 0) return // 这里判空一下
            val view = videoSpeechView
            // When the view is not a child of the container, the flag stays unchanged, but the
            // reference is still cleared below.
            if (view != null && container.indexOfChild(view) != -1) {
                container.removeView(view)
                mViewModel.videoSpeakingFlag.value = false
            }
            videoSpeechView = null
        }
    }

    fun onPositiveFeedback(isCorrect: Boolean) {
        // An incorrect answer sends nothing.
        if (isCorrect) {
            RtmMessageManager.instance.notifyListener(RtmMessageBean("positive_feedback", ""))
        }
    }
}
