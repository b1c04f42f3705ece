/*
 * Shows a guide video full screen, then opens the route URL taken from the intent. initView reads
 * the extras, sets up the player listener and back button, starts collecting the view model's
 * videoLocalPath flow, initialises the player, asks the view model to prepare the video from
 * videoLoadUrl, and shows a loading dialog tied to the view model's load state. Each path the flow
 * delivers is played, and completion, a player error or an empty path all dispatch routeUrl and
 * finish the page. isPlayingWhenPaused links onPause to onResume, and onDestroy stops and then
 * releases the player.
 */
package com.tellatec.talnonor.telteRex.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ViewReperReadGuideVideoBinding
import com.tellatec.talnonor.telteRex.dialog.TelteRexLoadingDialog
import com.tellatec.talnonor.telteRex.util.enterImmersiveMode
import com.tellatec.talnonor.telteRex.view.TelteRexGuidePlayerView
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexGuideModel
import kotlinx.coroutines.launch

/**
 * 超级泛读引导页：播放引导视频，播放完成或失败后跳转到路由地址
 */
@Route(path = "/study/telteRexGuide")
class TelteRexGuideActivity : BaseVMActivity<TelteRexGuideModel>() {
    companion object {
        const val TAG = "TelteRexGuideActivity"

        const val EXTRA_ROUTE_URL = "extra_route_url" // 跳转路由地址
        const val EXTRA_VIDEO_LOAD_URL = "video_load_url" // 视频加载地址
        const val EXTRA_COURSE_ID = "extra_course_id"
        const val EXTRA_VIDEO_STAGE = "extra_video_stage"
    }


    // 视频播放完成后需要跳转的地址
    private var routeUrl = ""
    /**
     * Used by prepareGuideVideo both on start and when the loading dialog asks for a retry.
     */
    private var videoLoadUrl = ""
    /**
     * courseId and videoStage default to 0 when the extra is absent and are only sent in the
     * completion report.
     */
    private var courseId = 0
    private var videoStage = 0 // 当前超级泛读流程的阶段
    private var courseLoadingDialog: TelteRexLoadingDialog? = null
    /**
     * Set only when onPause actually paused a playing video, so onResume does not start a video
     * that was not running before, for example one still loading.
     */
    private var isPlayingWhenPaused: Boolean = false
    private lateinit var binding: ViewReperReadGuideVideoBinding
    override fun getVMClass(): Class<TelteRexGuideModel> = TelteRexGuideModel::class.java
    override fun getLayout(): Any {
        binding = ViewReperReadGuideVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        enterImmersiveMode(window)
        parseIntentData()
        // The listener is attached before any playUrl call, so completion and error callbacks are
        // in place for the first playback.
        setupMediaPlayer()
        setupActions()
        // The collector is started before initPlayer and prepareGuideVideo, so it is already
        // running when preparation begins.
        initObserver()

        binding.videoView.initPlayer()
        mViewModel?.prepareGuideVideo(videoLoadUrl)
        // The dialog is created last; it gets the view model as load state provider only when
        // mViewModel is non-null.
        initLoadingDialog()
    }

    private fun initLoadingDialog() {
        courseLoadingDialog =
            TelteRexLoadingDialog().apply {
                setCustomConfig(
                    R.drawable.ic_back_homework,
                    "正在加载中...",
                    R.drawable.ds_bg_start_load
                )
                setLoadCallback(object : TelteRexLoadingDialog.LoadCallback {
                    override fun onLoadAnimationEnd() {
                    }

                    // Back from the dialog closes the page without dispatching routeUrl.
                    override fun onBack() {
                        finish()
                    }

                    override fun onRetry() {
                        // Retry repeats preparation with the same URL; any resulting path again
                        // arrives through the collector.
                        mViewModel?.prepareGuideVideo(videoLoadUrl)
                    }
                })
                show(supportFragmentManager, "TelteRexLoadingDialog")
                mViewModel?.let {
                    this.setLoadStateProvider(it)
                }
            }
    }


    private fun parseIntentData() {
        // Missing string extras become empty strings, and missing int extras become 0.
        routeUrl = intent.getStringExtra(EXTRA_ROUTE_URL) ?: ""
        videoLoadUrl = intent.getStringExtra(EXTRA_VIDEO_LOAD_URL) ?: ""
        courseId = intent.getIntExtra(EXTRA_COURSE_ID, 0)
        videoStage = intent.getIntExtra(EXTRA_VIDEO_STAGE, 0)
        mViewModel?.reportApiLog(msg = "引导视频页进入参数  routeUrl == ${routeUrl} :: videoLoadUrl == $videoLoadUrl :: courseId == $courseId :: videoStage == $videoStage")

    }


    /**
     * Internal so GuideVideoPathCollector can call it with each path it accepts.
     */
    internal fun playGuideVideo(playUrl: String?) {
        // Without a URL the video is skipped: the page goes straight to routeUrl and closes.
        if (playUrl.isNullOrEmpty()) {
            AppRouter.dispatchUrl(this@TelteRexGuideActivity, routeUrl)
            finish()
            return
        }
        mViewModel?.reportApiLog(msg = "视频播放：：$playUrl")
        binding.videoView.playUrl(playUrl)
    }

    private fun setupMediaPlayer() {
        binding.videoView.setPlayerListener(object : TelteRexGuidePlayerView.PlayerListener {
            override fun onReady() {

            }

            override fun onCompletion() {
                // The guide status is reported only here, on completion; the error path navigates
                // without reporting it.
                mViewModel?.reportGuideVideoStatus(courseId, videoStage)
                mViewModel?.reportApiLog(msg = "视频播放完成：： 跳转路由=$routeUrl")
                AppRouter.dispatchUrl(this@TelteRexGuideActivity, routeUrl)
                finish()
            }

            // An error leads to the same navigation as completion, so a failed video never blocks
            // the flow; only errorCode is logged.
            override fun onError(errorCode: Int, errorExtra: Int) {
                mViewModel?.reportApiLog(
                    level = "warn",
                    msg = "视频播放失败：： 失败错误码=$errorCode"
                )
                AppRouter.dispatchUrl(this@TelteRexGuideActivity, routeUrl)
                finish()
            }
        })
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope and ends with the activity; when mViewModel is
            // null, nothing is collected.
            mViewModel?.videoLocalPath?.collect(GuideVideoPathCollector(this@TelteRexGuideActivity))
        }
    }


    private fun isPlaying() = binding.videoView.isPlaying()


    private fun pauseVideo() {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pausePlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel?.reportApiLog(msg = "页面暂停时触发 pause")
        // 页面暂停时暂停播放
        if (isPlaying()) {
            pauseVideo()
            isPlayingWhenPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.reportApiLog(msg = "页面恢复时触发 start")
        // 页面恢复时恢复播放
        if (isPlayingWhenPaused) {
            binding.videoView.play()
            isPlayingWhenPaused = false
        }
    }


    private fun setupActions() {
        binding.mGuideIvBack.setOnClickListener {
            // The back button closes the page without reporting the video status or opening
            // routeUrl.
            finish()
        }
    }

    private fun stopVideo() {
        binding.videoView.stopPlayback()
    }

    private fun releasePlayer() {
        binding.videoView.release()
    }

    override fun onDestroy() {
        mViewModel?.reportApiLog(msg = "引导页销毁")
        stopVideo()
        // The flag is cleared before release.
        isPlayingWhenPaused = false
        releasePlayer()
        super.onDestroy()
    }
}
