package com.sydetra.aiclassroom.live.ui.fragment

import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import com.sydetra.aiclassroom.live.ui.view.VideoSpeechView

class RtcSpeechListener(private val fragment: LiveRtcFragment) : VideoSpeechView.SpeechEventListener {

    override fun hideSpeechView() {
        with(fragment) {
            val container = binding?.draggableView ?: return
            // An empty container returns before speechView is cleared, so the reference survives.
            if (container.childCount == 0) return // 这里判空一下
            val view = speechView
            if (view != null && container.indexOfChild(view) != -1) {
                container.removeView(view)
                // The flag is reset only when the view was attached. The reference is dropped
                // either way.
                bootViewModel.speechViewVisible.value = false
            }
            speechView = null
        }
    }

    override fun stopSpeech() {
        fragment.bootViewModel.onSpeechStop()
    }

    override fun updateSpeechSize(width: Int, height: Int) {
        fragment.bootViewModel.onSpeechSizeChanged(width, height)
    }

    override fun onPositiveFeedback(isCorrect: Boolean) {
        // Incorrect answers send nothing.
        if (isCorrect) {
            RtmMessageManager.instance.notifyListener(RtmMessageBean("positive_feedback", ""))
        }
    }
}
