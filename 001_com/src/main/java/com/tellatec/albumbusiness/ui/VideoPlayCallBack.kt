/*
 * Turns video player callbacks into updates on the player UI, notifications to the shared state
 * manager and calls on the PlayListener. The play, pause, completion and error callbacks each push
 * a numeric State to StateManagerFactory. Progress ticks drive the progress bar and a
 * study-progress event. That event is dispatched at most once per prepared video, because
 * shouldReportProgress is cleared when it fires and set again only in onPrepared.
 */
package com.tellatec.albumbusiness.ui

import com.component.videoplayer.callback.PlayCallBackListener
import com.component.videoplayer.videoData.PlayDataEntity
import com.tellatec.uicomponent.utils.WriteErrorUtil
import com.alvobex.videoliveui.CommonVideoPlayerUi
import com.alvobex.videoliveui.state.State
import com.alvobex.videoliveui.state.StateManagerFactory
import app.event.EventMessage
import component.event.EventDispatcher

class VideoPlayCallBack(
    val videoUi: CommonVideoPlayerUi,
    val playListener: PlayListener
) : PlayCallBackListener {

    //标记上报课程学习进度
    private var shouldReportProgress = true

    /**
     * 创建状态
     */
    override fun onIdle(entity: PlayDataEntity?) {
        videoUi.setPlayState(false)
    }

    /**
     * 播放错误
     */
    override fun onPlayError(entity: PlayDataEntity?) {
        // The UI is marked as stopped before the listener is told, so the listener sees the
        // stopped state.
        videoUi.setPlayState(false)
        playListener.onPlayError()
    }

    /**
     * 播放结束
     */
    override fun onPlayComplete(entity: PlayDataEntity?) {
        // Completion sends the same state value as onPause.
        StateManagerFactory.getStateManager().notifyState(
            State(
                5
            )
        )
    }

    /**
     * 准备中
     */
    override fun onPreparing(entity: PlayDataEntity?) {
    }

    /**
     * 准备完成
     */
    override fun onPrepared(entity: PlayDataEntity?) {
        videoUi.setPlayState(true)

        // The same state value as onPlaying.
        StateManagerFactory.getStateManager().notifyState(
            State(
                6
            )
        )
        // Re-arms the progress report so each newly prepared video can report once.
        shouldReportProgress = true
    }

    /**
     * 暂停状态
     */
    override fun onPause(entity: PlayDataEntity?) {
        StateManagerFactory.getStateManager().notifyState(
            State(
                5
            )
        )
    }

    /**
     * 播放进度回调
     */
    override fun onProgress(
        entity: PlayDataEntity?,
        currentPosition: Long,
        videoDuration: Long,
        videoBufferedPosition: Long
    ) {
        videoUi.getControlView().getOperationStateView()
            .updateProgress(currentPosition, videoDuration, videoBufferedPosition)

        // The ratio is computed as a float. For example, 81000 of 100000 gives 0.81, which
        // reports, while exactly 0.8 does not.
        if (shouldReportProgress && currentPosition * 1f / videoDuration > 0.8) { //播放进度80以上上报
            // The flag is cleared before dispatching, so later ticks past the threshold do not
            // send the event again.
            shouldReportProgress = false
            EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
        }
    }

    /**
     * 出错，记录错误信息
     */
    override fun onError(entity: PlayDataEntity?, info: String?) {
        // The error text is logged asynchronously before the UI is marked stopped and the error
        // state is sent.
        WriteErrorUtil.writeLogAsync(info)
        videoUi.setPlayState(false)
        StateManagerFactory.getStateManager().notifyState(
            State(
                10
            )
        )
    }


    /**
     * 播放中
     */
    override fun onPlaying(entity: PlayDataEntity?) {

        StateManagerFactory.getStateManager().notifyState(
            State(
                6
            )
        )

    }

}
