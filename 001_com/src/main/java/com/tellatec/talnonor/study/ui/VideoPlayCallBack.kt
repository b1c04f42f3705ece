/*
 * Listens to player state callbacks, mirrors them onto the player UI and the event bus, and sends
 * a one-time loading-time analytics event. Progress updates drive the control view. Once per media
 * id past 80%, progress also calls the completion listener and, when the audio check returns true,
 * dispatches an event. The owner sets the click time before play and may install completion,
 * audio-check and start listeners; each stays null and is skipped until set.
 */
package com.tellatec.talnonor.study.ui

import android.view.View
import analytics.AnalyticsEvents
import analytics.DeviceInfo
import app.event.EventBus
import app.event.LiveEvent
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import app.event.EventMessage
import app.player.callback.PlayStateListener
import app.playdata.PlayDataEntity2
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import com.alvobex.videoliveui.CommonVideoPlayerUi
import component.event.EventDispatcher

class VideoPlayCallBack(
    private val videoUi: CommonVideoPlayerUi,
    private val zanView: View,
    private val userInfoService: IUserInfoService
) : PlayStateListener {

    /**
     * Click time in milliseconds, set through setPlayStartTime; if left at 0, the computed
     * difference exceeds 60 s and reportPlayEvents returns without logging.
     */
    private var playStartTime = 0L // 点击播放->开始播放
    /**
     * Compared with each progress entity's id so the 80% step fires once per media item; the
     * initial null lets the first item with a non-null id qualify.
     */
    private var lastPlayId: String? = null // 最后上报的音视频ID
    private var playCompleteListener: ((replay: Boolean) -> Unit)? = null // 当前视频是否播放完成
    private var currentIndexStatus: (() -> Boolean)? = null // 当前索引的状态
    private var startPlayListener: (() -> Unit)? = null // 开始播放回调

    // 耗时
    private var loadingTime = 0

    /**
     * While true, onRelease sends the analytics event; reportPlayEvents clears it after the first
     * loading measurement.
     */
    private var reportLoading = true

    private var playTag = "----播放器----"

    override fun onStart(playEntity: PlayDataEntity2?) {
        Logger.e("${playTag}onLoading")
        EventBus.getInstance().post(LiveEvent(5))
    }

    override fun onPause(playEntity: PlayDataEntity2?) {
        Logger.e("${playTag}onPrepare")
        EventBus.getInstance().post(LiveEvent(5))
    }

    override fun onResume(playEntity: PlayDataEntity2?) {
        Logger.e("${playTag}loadingEnd")
        EventBus.getInstance().post(LiveEvent(6))
    }

    override fun onProgress(
        playEntity: PlayDataEntity2?,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    ) {
        videoUi.controlView.getOperationStateView().updateProgress(currentPosition, wholeTime, bufferTime)

        // 播放进度超过80%时，每个音视频上报一次
        if (lastPlayId != playEntity?.id && currentPosition * 1.0f / wholeTime > 0.8) {
            lastPlayId = playEntity?.id
            // false marks a threshold crossing rather than a replay; VideoPlayerLifecycle maps it
            // to a one-off progress report that leaves its polling loop running.
            playCompleteListener?.invoke(false)
            // 当前TAB是否是音频
            if (currentIndexStatus?.invoke() == true) {
                Logger.e("当前是音频吗：是")
                EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
            } else {
                Logger.e("当前是音频吗：不是")
            }
        }
    }

    override fun onRelease(playEntity: PlayDataEntity2?) {
        VideoWriteErrorUtil.cancelTimer()
        Logger.e("${playTag}onStartPlay")
        // reportPlayEvents checks reportLoading again and clears it, so this runs once unless
        // setReportLoading(true) is called again.
        if (reportLoading) {//开播时上报
            reportPlayEvents(playEntity, true)
        }
        videoUi.setPlayState(true)

        EventBus.getInstance().post(LiveEvent(6))
        startPlayListener?.invoke()
    }

    override fun onReplay(playEntity: PlayDataEntity2?) {
        // true is passed here, which VideoPlayerLifecycle uses to cancel its polling loop before
        // sending one last report.
        playCompleteListener?.invoke(true)
        videoUi.setPlayState(false)
        // 是音频时
        if (currentIndexStatus?.invoke() == true) {
            EventDispatcher.getInstance().dispatch(EventMessage(1048673, null))
        }
    }

    override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {
        VideoWriteErrorUtil.writeError("" + errorMsg, playEntity, "VideoPlayCallBack")
        videoUi.setPlayState(false)
        EventBus.getInstance().post(LiveEvent(10))
    }

    // 上报开播埋点
    fun reportPlayEvents(playBean: PlayDataEntity2?, reportLoadingTime: Boolean) {
        val eventMap = LinkedHashMap<String, Any>()
        //页面-视频请求时长
        if(reportLoadingTime && reportLoading) {
            val loadingTime = System.currentTimeMillis() - playStartTime
            try {
                // Seconds are truncated: 3 500 ms gives loading_int 3 and loading_str "3s".
                eventMap["loading_int"] = (loadingTime / 1000).toInt()
                Logger.e("reportEvents loading_int 秒值  $loadingTime = ${loadingTime / 1000}")
            } catch (e: Exception) {
                eventMap["loading_int"] = 0
            }

            try {
                eventMap["loading_str"] = "${(loadingTime / 1000)}s"
                Logger.e("reportEvents loading_str 秒值  $loadingTime = ${(loadingTime / 1000)}")
            } catch (e: Exception) {
                eventMap["loading_str"] = "error_s"
            }
            // Cleared before the 60 s check, so an overlong first load is neither logged nor
            // measured again.
            reportLoading = false
            if (loadingTime > 60 * 1000) return
        }

        eventMap["uid"] = userInfoService.uid

        eventMap["version"] = DeviceInfo.getVersionName(AppHolder.getInstance().app) ?: ""

        val httpdns = if (SpHelper.getInstance("sp_main").getBoolean("key_app_httpdns", true)) "开启" else "关闭"
        eventMap["httpdns_str"] = httpdns

        val context = AppHolder.getInstance().app.applicationContext
        eventMap["network"] = DeviceInfo.getNetWorkName2(context)

        // Uses the player file id first, then the uri, then an empty string when neither is
        // present or the entity is null.
        eventMap["url"] =  playBean?.txPlayerVideoData?.fileId ?: playBean?.uri ?: ""

        AnalyticsEvents.logEventWithParams(AnalyticsEvents.txPlayerLoadingTime, eventMap)
        Logger.e("reportLoadingTime loadingTime = $loadingTime")
    }

    override fun onSeekComplete(playEntity: PlayDataEntity2?) {

    }

    override fun onRetry(playEntity: PlayDataEntity2?) {
        videoUi.setPlayState(false)
    }

    fun setReportLoading(reportLoading: Boolean) {
        this.reportLoading = reportLoading
    }

    fun setPlayCompleteListener(playComplete: ((replay: Boolean) -> Unit)?) {
        this.playCompleteListener = playComplete
    }

    fun setCurrentIndexStatus(currentIndexStatus: (() -> Boolean)?) {
        this.currentIndexStatus = currentIndexStatus
    }

    fun setStartPlayListener(startPlay: (() -> Unit)?) {
        this.startPlayListener = startPlay
    }

    fun setPlayStartTime(playStartTime: Long) {
        this.playStartTime = playStartTime
    }
}
