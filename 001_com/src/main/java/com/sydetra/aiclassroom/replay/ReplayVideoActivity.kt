package com.sydetra.aiclassroom.replay

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.classroom.util.Logger
import app.classroom.util.ToastHelper
import app.course2.ScreenCastHelper
import app.norrevan.ScreenStateListener
import app.playdata.PlayDataEntity2
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean
import com.sydetra.aiclassroom.replay.bean.ReplayVideoBean
import com.sydetra.aiclassroom.replay.report.ReportAction
import com.sydetra.aiclassroom.replay.report.ReportManager
import com.sydetra.aiclassroom.replay.report.ReportPayloadBuilder
import com.sydetra.aiclassroom.replay.vm.ReplayVideoViewModel
import com.sydetra.component.net.Result
import com.sydetra.component.player.sdk.callback.PlayCallBackListener
import com.sydetra.component.player.sdk.manager.PlayCallBackManager
import com.sydetra.component.player.sdk.manager.PlayControlManager
import com.sydetra.component.player.ui.CommonVideoPlayerUi
import com.sydetra.component.player.ui.listener.OnOperateListener
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The class replay, started by ClassroomManager.enterReplayVideo with the room and subclass ids
 * as the Parcelable extra "data". It keeps the screen on while it is open; without its ids it
 * closes at once. It fetches the replay (ReplayVideoViewModel), plays its video from where the
 * student stopped, shows the replay config's moving watermark, and reports what was watched when
 * the video pauses, is dragged or ends, and when the screen closes. Its top bar's cast button casts
 * the replay to a TV.
 */
class ReplayVideoActivity : AppCompatActivity() {

    var params: EnterReplayParamsBean? = null
        private set

    val viewModel: ReplayVideoViewModel by viewModels()

    lateinit var playerUi: CommonVideoPlayerUi
        private set

    lateinit var watermarkView: DynamicWatermarkView2
        private set

    private var video: ReplayVideoBean? = null

    // The stretch being watched: wall-clock start (s) and video position at its start (ms).
    private var watchStartTime = 0L
    private var videoStartPosition = 0L
    private var position = 0L

    // While the TV plays the replay (push cast, state 1) the phone's player pauses; back on the phone it plays.
    private val castListener = object : ChangeListener {
        override fun onConnect() = PlayControlManager.play()
        override fun onDisconnect() {}
        override fun onStateChanged(state: Int) {
            if (state == 1) PlayControlManager.pause()
        }
        override fun onReset() = PlayControlManager.play()
    }

    private val playListener = object : PlayCallBackListener {
        override fun onPrepare(playEntity: PlayDataEntity2?) {}
        override fun onStartPlay(playEntity: PlayDataEntity2?) = startStretch()
        override fun onLoading(playEntity: PlayDataEntity2?) {}
        override fun loadingEnd(playEntity: PlayDataEntity2?) {}
        override fun onComplete(playEntity: PlayDataEntity2?) = report(ReportAction.END)
        override fun onError(playEntity: PlayDataEntity2?, code: Int, errorMsg: String?) {
            Logger.logWarn(TAG, "回放播放失败 code=$code $errorMsg")
            ToastHelper.showToast(errorMsg)
        }

        override fun onProgress(playEntity: PlayDataEntity2?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {
            position = currentPosition
            playerUi.getControlView()?.getOperationStateView()?.setProgress(currentPosition, wholeTime, bufferTime)
        }

        override fun onPause(playEntity: PlayDataEntity2?) = report(ReportAction.PAUSE)
        override fun onStop(playEntity: PlayDataEntity2?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = IntentCompat.getParcelableExtra(intent, "data", EnterReplayParamsBean::class.java)
        if (params == null) {
            Logger.logWarn(TAG, "回放参数为空")
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.ds_activity_live_player)
        val container = findViewById<FrameLayout>(R.id.rl_videoPlayer_playerContainer)
        val videoView = TXCloudVideoView(this)
        playerUi = CommonVideoPlayerUi(this)
        container.addView(playerUi)
        playerUi.init(videoView, false, false, true, false)
        playerUi.setOperateListener(object : OnOperateListener() {
            override fun onPlayOrPause() = PlayControlManager.playOrPause()
            override fun onFullScreenClick() {}
            override fun onBackClick() = finish()
            override fun onErrorClick() = play()
            override fun onPlayListClick() {}
            override fun onSeekTo(timeStamp: Long) {
                report(ReportAction.SEEK)
                PlayControlManager.seek(timeStamp)
                videoStartPosition = timeStamp
            }

            override fun onSpeedChange(speed: Float) = PlayControlManager.setRate(speed)
            override fun onPlayerSizeChange(isFullScreen: Boolean) {}
        })
        // The top bar's cast button; the replay's cast address is asked for once a TV is chosen.
        findViewById<View>(R.id.top_view_norre_van).setOnClickListener {
            ScreenCastHelper.bindScreenShareAction(this)
            ScreenCastHelper.startScreenCast(this, container, 2, video?.screen_cast_type?.toString() ?: "",
                releaseList = { viewModel.getNorreVanUrl(params!!.roomId) }, changeListener = castListener)
        }
        watermarkView = DynamicWatermarkView2(this)
        container.addView(watermarkView)
        PlayControlManager.useTencentSuperPlayer(this, videoView)
        PlayCallBackManager.addListener(playListener)

        viewModel.replayVideoLiveData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    video = result.data
                    play()
                }
                is Result.Error -> ToastHelper.showToast(result.msg)
            }
        }
        viewModel.replayConfigLiveData.observe(this) { result ->
            val config = (result as? Result.Success)?.data?.video_watermark_config ?: return@observe
            watermarkView.setData(DynamicWaterConfig().apply {
                dynamicWatermarkTip = video?.watermark
                videoWatermarkTextColor = config.video_watermark_text_color
                videoWatermarkTextFontSize = config.video_watermark_text_font_size
                videoWatermarkAnimationShowTime = config.video_watermark_animation_show_time.toFloat()
                videoWatermarkAnimationDismissTime = config.video_watermark_animation_dismiss_time
                videoWatermarkIntervalMin = config.video_watermark_interval_min
                videoWatermarkIntervalMax = config.video_watermark_interval_max
                videoWatermarkHorizontaLimit = config.video_watermark_horizonta_limit
                videoWatermarkVerticalLimit = config.video_watermark_vertical_limit
            })
        }
        viewModel.getLiveReplayVideo(params!!.roomId)
    }

    /** Plays the replay's Tencent VOD file (signed), from the seconds already watched. */
    private fun play() {
        val bean = video ?: return
        if (position == 0L) position = bean.study_duration * 1000L
        val entity = PlayDataEntity2().apply {
            id = params?.subclassId
            lastPlayProgressRecord = position
            txPlayerVideoData = PlayDataEntity2.TxPlayerVideoData().apply {
                fileId = bean.cloud_file_id
                appId = bean.cloud_app_id
                pSign = bean.cipher_sign
            }
        }
        PlayControlManager.play(entity, true)
    }

    private fun startStretch() {
        watchStartTime = System.currentTimeMillis() / 1000
        videoStartPosition = position
    }

    /** Reports the stretch watched since the last start, then starts the next one. */
    private fun report(action: ReportAction) {
        val bean = video ?: return
        val now = (System.currentTimeMillis() / 1000).toString()
        ReportManager.reportLiveProgress(
            ReportPayloadBuilder.buildReportJson(
                action.ordinal, watchStartTime.toString(), now, now,
                (videoStartPosition / 1000).toString(), (position / 1000).toString(),
                ((position - videoStartPosition) / 1000).toString(), bean.duration.toString(),
                params?.roomId, params?.subclassId, bean.student_id.toString(), ""
            )
        )
        startStretch()
    }

    override fun onDestroy() {
        if (params != null) {
            report(ReportAction.END)
            PlayCallBackManager.removeListener(playListener)
            PlayControlManager.releaseAll()
            watermarkView.setData(null)
            watermarkView.watermarkThread.quitSafely()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /** Told how casting the replay to a TV goes (ScreenCastHelper hands it to the cast service). */
    interface ChangeListener : ScreenStateListener

    companion object {
        private const val TAG = "ReplayVideoActivity"
    }
}
