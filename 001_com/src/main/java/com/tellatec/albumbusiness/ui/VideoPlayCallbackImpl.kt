/*
 * Forwards player callbacks to the video UI and to app-wide event channels. Progress goes to the
 * control view's operation state view, and a one-shot flag sends a dispatcher message the first
 * time playback passes 80%. onRelease re-arms that flag for the next video. onStart and onPause
 * post the same LiveEvent code, onResume and onRelease post another, and onError logs the message
 * before posting a third.
 */
package com.tellatec.albumbusiness.ui

import app.playdata.PlayDataEntity2
import app.player.callback.PlayStateListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.alvobex.videoliveui.CommonVideoPlayerUi
import component.event.EventDispatcher
import app.event.EventBus
import app.event.LiveEvent
import app.event.EventMessage

/**
 *  视频播放进度回调
 */
class VideoPlayCallbackImpl(
    private val videoUi: CommonVideoPlayerUi,
    private val playListener: OnActionListener
) : PlayStateListener {
    override fun onSeekComplete(playEntity: PlayDataEntity2?) {
    }

    override fun onProgress(
        playEntity: PlayDataEntity2?,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    ) {
        // Every tick is forwarded unchanged, including the buffer position, before the threshold
        // check runs.
        videoUi.controlView.operationStateView.updateProgress(
            currentPosition,
            wholeTime,
            bufferTime
        )
        // 播放进度超过 80% 时只通知一次
        if (videoIsOver && currentPosition.times(1F) / wholeTime > 0.8) {
            // times(1F) makes the ratio floating-point, so a position of 85000 out of 100000 gives
            // 0.85 and reaches here. Clearing the flag first keeps later ticks from sending the
            // message again.
            videoIsOver = false
            EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
        }
    }

    /**
     * True means the 80% message has not yet been sent for the current playback.
     */
    private var videoIsOver = true
    override fun onRelease(playEntity: PlayDataEntity2?) {
        videoUi.setPlayState(true)
        EventBus.getInstance().post(LiveEvent(6))
        videoIsOver = true
    }

    override fun onStart(playEntity: PlayDataEntity2?) {
        EventBus.getInstance().post(LiveEvent(5))
    }

    override fun onPause(playEntity: PlayDataEntity2?) {
        EventBus.getInstance().post(LiveEvent(5))
    }

    override fun onResume(playEntity: PlayDataEntity2?) {
        EventBus.getInstance().post(LiveEvent(6))
    }

    override fun onRetry(playEntity: PlayDataEntity2?) {
        videoUi.setPlayState(false)
    }

    override fun onReplay(playEntity: PlayDataEntity2?) {
        videoUi.setPlayState(false)
        playListener.onAction()
    }

    override fun onError(
        playEntity: PlayDataEntity2?,
        errorMsg: String?
    ) {
        VideoWriteErrorUtil.writeError(
            "$errorMsg",
            playEntity,
            "VideoPlayCallBack"
        )
        videoUi.setPlayState(false)
        EventBus.getInstance().post(LiveEvent(10))
    }
}
