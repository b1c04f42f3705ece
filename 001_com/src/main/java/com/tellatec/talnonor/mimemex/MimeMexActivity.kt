/*
 * Runs a timed video challenge screen, driven by view-model LiveData. The flow is: routed ids go
 * to the view model for preloading; the preloaded RTC settings start the RTC engine; a successful
 * channel join builds a SurfaceView-backed player, loads subtitles and opens the video. Cloud
 * recording then starts, either directly or after the first-run guide, and its success runs a
 * countdown that starts stream publishing and playback. When playback completes, the screen ends
 * the interaction, stops publishing, reports elapsed seconds and shows a completion dialog. Every
 * step after preloading reads the shared preloadData, which is set only by the success state of
 * the preload observer.
 */
package com.tellatec.talnonor.mimemex

import android.annotation.SuppressLint
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydetra.component.rtc.player.IMediaPlayerListener
import com.sydetra.component.rtc.player.MediaPlayerWrapper
import com.sydetra.core.base.activity.ViewBindingActivity as DsBaseActivity
import com.tellatec.commonservice.UrlConfig
import com.tellatec.dialog.FullLoadingDialog
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityMimeMexBinding
import com.tellatec.talnonor.mimemex.data.model.RTCBean
import com.tellatec.talnonor.mimemex.data.model.MimeMexBusinessBean
import com.tellatec.talnonor.mimemex.dialog.TalkCompleteDialog
import com.tellatec.talnonor.mimemex.util.MimeMexLogger
import com.tellatec.talnonor.mimemex.util.VideoContainerUtils
import com.tellatec.talnonor.mimemex.view.GuideMimeMexView
import com.tellatec.talnonor.mimemex.view.NetworkStatusView
import com.tellatec.talnonor.mimemex.vm.MimeMexViewModel
import com.tellatec.talnonor.utils.AudioPlayer
import com.tellatec.uicomponent.widget.dialog.DBJDialog
import com.tellatec.uicomponent.widget.dialog.DialogButtonListener
import app.core.ToastUtils2
import app.kvstore.KeyValueStore
import app.router.Router
import kotlin.jvm.JvmField

@Route(path = "/study/mimeMex")
class MimeMexActivity : DsBaseActivity<ActivityMimeMexBinding>() {
    companion object {
        private const val TAG = "MimeMexActivity"
    }

    @Autowired(name = "mimeMexId")
    @JvmField
    var mimeMexId: Int = 0

    @Autowired(name = "lessonTaskId")
    @JvmField
    var lessonTaskId: Int = 0

    @Autowired(name = "source")
    @JvmField
    var source: Int = 0

    @Autowired(name = "taskResourceId")
    @JvmField
    var taskResourceId: Int = 0

    /**
     * The view model owns the RTC engine, cloud recording, publishing and reporting, and reports
     * their outcomes through the LiveData observed in startObserve.
     */
    internal val mimeMexViewModel by viewModels<MimeMexViewModel>()
    /**
     * Whether this dialog is still added later decides which branch the cloud-record observer
     * takes.
     */
    private val loadingDialog by lazy { FullLoadingDialog.newInstance() }

    /**
     * Guards onComplete so that ending, unpublishing and reporting run at most once per activity
     * instance; it is never reset, even when setupRenderView replaces the player.
     */
    private var isMediaPlayerComplete = false
    private var mediaPlayerWrapper: MediaPlayerWrapper? = null
    /**
     * Null until preload state 2 arrives, so readers fall back to 0 for ids and "" for channel and
     * video path.
     */
    private var preloadData: MimeMexBusinessBean? = null
    /**
     * Set when guide completion requests cloud recording and cleared by any cloud-record result,
     * so repeated guide-complete callbacks during a pending request send only one request.
     */
    private var guideEndRequesting = false

    /**
     * Stays 0 until the countdown finishes; mimeMexReport measures the elapsed time from it.
     */
    private var interactionStartTime = 0L

    override fun initBinding(): ActivityMimeMexBinding {
        return ActivityMimeMexBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        // Must come before the log and initialData, otherwise both would see the default zeros
        // instead of the routed values.
        Router.getInstance().inject(this)

        MimeMexLogger.log("info", "\u8131\u53e3\u79c0\u6765\u6e90\u6570\u636e mimeMexId:$mimeMexId lessonTaskId:$lessonTaskId source:$source taskResourceId:$taskResourceId")

        mimeMexViewModel.initialData(mimeMexId, source)
    }

    /**
     * Retry reruns initialData with the same ids, which replays the preload states through
     * preloadLiveData; back finishes the screen. Called from initView, so the dialog is showing
     * before any preload state arrives.
     */
    fun initLoadingDialog() {
        // 设置重试回调
        loadingDialog.setRetryListener {
            MimeMexLogger.log("info", "\u8131\u53e3\u79c0\u521d\u59cb\u5316\u5931\u8d25\u7528\u6237\u70b9\u51fb\u91cd\u65b0\u52a0\u8f7d")
            mimeMexViewModel.initialData(mimeMexId, source)
        }
        loadingDialog.setLoadingDrawable(
            ContextCompat.getDrawable(this, R.drawable.icon_talk_bg),
            ContextCompat.getDrawable(this, R.drawable.icon_talk_back),
            "#FFFFFF",
            ContextCompat.getDrawable(this, R.drawable.icon_loading_error)
        )
        // 设置返回回调
        loadingDialog.setBackClick {
            finish()
        }
        loadingDialog.show(supportFragmentManager)
    }

    override fun initView() {
        super.initView()

        // Keeps the screen awake for the whole session; the flag belongs to this window, so it
        // ends with the activity.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initLoadingDialog()

        binding.mIvBack.setOnClickListener { showBackDialog() }
        // Each track button highlights itself, clears the other and switches the player's audio
        // track; before setupRenderView creates the player, only the highlight changes.
        binding.mViewType1.setOnClickListener {
            binding.mViewType1.setBackgroundResource(R.drawable.bg_talk_show_track_2)
            binding.mViewType2.setBackgroundResource(R.color.translucent)
            mediaPlayerWrapper?.selectAudioTrack(1)
        }
        binding.mViewType2.setOnClickListener {
            binding.mViewType1.setBackgroundResource(R.color.translucent)
            binding.mViewType2.setBackgroundResource(R.drawable.bg_talk_show_track_2)
            mediaPlayerWrapper?.selectAudioTrack(2)
        }
        // 默认选中第二个音轨
        binding.mViewType2.setBackgroundResource(R.drawable.bg_talk_show_track_2)
    }

    /**
     * Release order: player first, then the view model's RTC resources for the channel ("" if
     * preload never succeeded), then the shared AudioPlayer, and only then super.
     */
    override fun onDestroy() {
        MimeMexLogger.log("info", "\u8131\u53e3\u79c0\u6311\u6218\u7ed3\u675f\u91ca\u653e\u8d44\u6e90")
        mediaPlayerWrapper?.release()
        val channelId = preloadData?.rtcBean?.channelId ?: ""
        mimeMexViewModel.release(channelId)

        AudioPlayer.getInstance().release()
        super.onDestroy()
    }

    @SuppressLint("SwitchIntDef")
    override fun startObserve() {
        super.startObserve()

        // State 1 shows loading with an 8000 ms argument, 2 carries the data and 3 shows the error
        // view with retry; any other state is ignored.
        mimeMexViewModel.preloadLiveData.observe(this) {
            when (it.state) {
                1 -> {
                    loadingDialog.showLoading(8000L)
                }

                2 -> {
                    preloadData = it.data

                    // A default RTCBean is used when the data has none, so the engine is still
                    // started; the join outcome comes back through joinChannelResultLiveData.
                    val rtcBean = preloadData?.rtcBean ?: RTCBean()
                    mimeMexViewModel.startRtcEngine(this, rtcBean)

                    preloadData?.let { preload ->
                        VideoContainerUtils.scheduleLayout(
                            binding.playerContainer,
                            binding.videoContentContainer,
                            preload.videoWidth,
                            preload.videoHeight
                        )
                    }
                }

                3 -> {
                    loadingDialog.showError()
                }
            }
        }

        // The result is a pair of success flag and message. A join that succeeded still fails here
        // when interactId is not positive: a successful join with interactId 0 shows the message
        // and the error view.
        mimeMexViewModel.joinChannelResultLiveData.observe(this) {
            val interactId = preloadData?.interactId ?: 0
            MimeMexLogger.log("info", "\u52a0\u5165rtc\u9891\u9053\u7ed3\u679c:${it.first} interactId: $interactId")
            if (!it.first || interactId <= 0) {
                ToastUtils2.show(it.second)
                loadingDialog.showError()
                return@observe
            }
            // The player and its surface must exist before open, and the subtitle data must be set
            // before onPrepare calls beginPlayback.
            setupRenderView()
            renderSubtitleView()
            val videUrl = preloadData?.videoPath ?: ""
            mediaPlayerWrapper?.open(videUrl, false, true)

            // The flag is written only after a cloud-record success in the guide branch, so a
            // failed or abandoned guide is shown again next time. In this branch the loading
            // dialog stays up until the cloud-record result settles it.
            if (KeyValueStore.getBoolean("isShowTalkGuide", false)) {
                // 非首次进入不展示引导页
                mimeMexViewModel.startCloudRecord(interactId)
                return@observe
            }

            // 首次进入展示引导页 并开启录制
            loadingDialog.showSuccess()
            // The guide gets the subtitle, track and treasure views it points at; its listener is
            // attached to the object that setup returns.
            binding.mGuideMimeMexView.setup(
                binding.subtitleView.getCurrentSubtitleView(),
                binding.mLlTypeView,
                binding.subtitleView.getBallView(),
                binding.subtitleView.getBoxView()
            ).onGuideListener = object : GuideMimeMexView.OnGuideListener {
                override fun onGuideComplete() {
                    if (guideEndRequesting) {
                        return
                    }

                    guideEndRequesting = true
                    mimeMexViewModel.startCloudRecord(interactId)
                }

                // Step 2 highlights the first track view and step 3 the second; only the visuals
                // change, not the player's audio track.
                override fun onStepChanged(step: Int) {
                    if (step == 2) {
                        binding.mViewType1.setBackgroundResource(R.drawable.bg_talk_show_track_2)
                        binding.mViewType2.setBackgroundResource(R.color.translucent)
                    }
                    if (step == 3) {
                        binding.mViewType1.setBackgroundResource(R.color.translucent)
                        binding.mViewType2.setBackgroundResource(R.drawable.bg_talk_show_track_2)
                    }
                }
            }
        }

        // With the loading dialog still added, success starts the challenge and failure shows the
        // error view with retry. Otherwise the result came from the guide: success closes the
        // guide, starts the challenge and marks the guide as seen, while failure only shows a
        // toast, so the guide can request recording again because guideEndRequesting was cleared
        // above.
        mimeMexViewModel.cloudRecordResultLiveData.observe(this) {
            guideEndRequesting = false
            if (loadingDialog.isAdded) {
                if (it.first) {
                    loadingDialog.showSuccess()
                    startChallenge()
                } else {
                    loadingDialog.showError()
                }
            } else {
                if (it.first) {
                    binding.mGuideMimeMexView.dismiss()
                    startChallenge()
                    KeyValueStore.putBoolean("isShowTalkGuide", true)
                } else {
                    ToastUtils2.show(it.second)
                }
            }
        }

        // The triple holds a weak-signal flag, a quality value and a description;
        // distinctUntilChanged drops repeats of an equal triple, so the banner and its close
        // listener are not set up again for the same state.
        mimeMexViewModel.networkQualityLiveData.distinctUntilChanged().observe(this) {
            MimeMexLogger.log("info", "rtc\u76d1\u542c\u5230\u7f51\u7edc\u8d28\u91cf:${it.second} desc: ${it.third}")
            if (it.first) {
                binding.netWorkStatus.setStatus(NetworkStatusView.Status.WEAK_SIGNAL)
                binding.netWorkStatus.setVisible()
                binding.netWorkStatus.setOnCloseListener {
                    // Posting a triple whose first flag is false passes the distinct filter and
                    // routes through the else branch, so the banner stays hidden until a new weak
                    // reading arrives.
                    mimeMexViewModel.networkQualityLiveData.value = Triple(false, it.second, it.third)
                    binding.netWorkStatus.setGone()
                }
            } else {
                binding.netWorkStatus.setGone()
            }
        }
    }

    /**
     * Can run more than once if the join result is delivered again, so it first releases any
     * previous player and removes old SurfaceViews before building a fresh player bound to a new
     * surface.
     */
    private fun setupRenderView() {
        mediaPlayerWrapper?.release()
        // Iterates from the last index down, so removing a child never shifts the indices still to
        // be checked.
        for (i in binding.playerContainer.childCount - 1 downTo 0) {
            if (binding.playerContainer.getChildAt(i) is SurfaceView) {
                binding.playerContainer.removeViewAt(i)
            }
        }
        mediaPlayerWrapper = MediaPlayerWrapper().apply { init() }

        val surfaceView = SurfaceView(this).apply {
            setZOrderMediaOverlay(false)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        binding.playerContainer.addView(surfaceView)
        mediaPlayerWrapper?.setRenderView(surfaceView, 1)
        mediaPlayerWrapper?.setListener(object : IMediaPlayerListener {
            override fun onStartPlay() {
                MimeMexLogger.log("info", "\u5a92\u4f53\u5f00\u59cb\u64ad\u653e")
                binding.subtitleView.startTimer()
            }

            override fun onStop() {
                MimeMexLogger.log("info", "\u5a92\u4f53\u505c\u6b62\u64ad\u653e")
            }

            override fun onPause() {
                MimeMexLogger.log("info", "\u5a92\u4f53\u6682\u505c\u64ad\u653e")
                binding.subtitleView.stopTimer()
            }

            override fun onProgress(position: Long, duration: Long, bufferPosition: Long) {
            }

            override fun onError(errorMsg: String) {
            }

            // Stops the player and resets the subtitles, then ends the interaction and stops
            // publishing, using 0 and "" when preload data is missing, and finally reports.
            override fun onComplete() {
                MimeMexLogger.log("info", "\u5a92\u4f53\u64ad\u653e\u5b8c\u6210")
                if (!isMediaPlayerComplete) {
                    isMediaPlayerComplete = true

                    mediaPlayerWrapper?.stop()
                    binding.subtitleView.resetPlayback()

                    mimeMexViewModel.mimeMexInteractEnd(preloadData?.interactId ?: 0)
                    mimeMexViewModel.stopPublishStream(preloadData?.rtcBean?.channelId ?: "")

                    mimeMexReport()
                }
            }

            // Fires after open; it sets the loop count, applies the default audio track 2 and
            // starts the subtitle playback state, while play itself waits for the countdown.
            override fun onPrepare() {
                MimeMexLogger.log("info", "\u5a92\u4f53\u51c6\u5907\u5b8c\u6210")
                mediaPlayerWrapper?.setLoopCount(0)
                mediaPlayerWrapper?.selectAudioTrack(2)

                binding.subtitleView.beginPlayback()
            }

            override fun onLoading(isLoading: Boolean) {
            }
        })
    }

    /**
     * Passes the subtitle data through even when it is null; the sound effect plays each time the
     * subtitle view fires the treasure trigger.
     */
    private fun renderSubtitleView() {
        binding.subtitleView.setSubtitleData(preloadData?.subtitleData)
        binding.subtitleView.setOnTreasureTriggeredListener {
            // 开宝箱时播放音效
            AudioPlayer.getInstance().play("/assets/audio/mimemex_open_box.mp3")
        }
    }

    /**
     * Confirming finishes the activity and cancelling only closes the dialog; both the back icon
     * and the system back button lead here.
     */
    private fun showBackDialog() {
        val dialog = DBJDialog.DialogConfig().apply {
            titleStr = getString(R.string.talk_show_dialog_title)
            contentStr = getString(R.string.talk_show_dialog_content)
            contentTextSize = 16f
            negativeStr = "\u53d6\u6d88"
            positiveStr = "\u786e\u5b9a"
            listener = object : DialogButtonListener {
                override fun onPositiveClick(dialog: DBJDialog) {
                    dialog.dismiss()
                    finish()
                }

                override fun onNegativeClick(dialog: DBJDialog) {
                    dialog.dismiss()
                }
            }
        }.build(this)

        dialog.show()
    }

    /**
     * Publishing is started with the channel id and the player's id before play is called, and the
     * start time is taken just before play, so the reported time covers playback only.
     */
    private fun startChallenge() {
        binding.subtitleView.resetPlayback()
        binding.talkCountDownView.setVisible()
        binding.talkCountDownView.start {
            MimeMexLogger.log("info", "\u5012\u8ba1\u65f6\u7ed3\u675f \u5f00\u59cb\u64ad\u653e\u89c6\u9891\u5e76\u63a8\u6d41")

            mimeMexViewModel.startPublishStream(
                preloadData?.rtcBean?.channelId ?: "",
                mediaPlayerWrapper?.getMediaPlayerId()
            )
            interactionStartTime = System.currentTimeMillis()
            mediaPlayerWrapper?.play()
        }
    }

    private fun mimeMexReport() {
        binding.loadingView.visibility = View.VISIBLE
        // Whole seconds, truncated: 95400 ms elapsed gives 95.
        val interactionTime = ((System.currentTimeMillis() - interactionStartTime) / 1000).toInt()
        // The loading view stays visible until the callback returns. Success hides the back icon
        // and shows the completion dialog; failure only shows the message, leaving the screen
        // open.
        mimeMexViewModel.mimeMexReport(interactionTime, preloadData?.interactId?:0, source, lessonTaskId, taskResourceId) { success, msg ->
            binding.loadingView.visibility = View.GONE
            if (success) {
                binding.mIvBack.setGone()

                TalkCompleteDialog.create()
                    .setOnCheckResultTapped {
                        // 跳转h5
                        val url = UrlConfig.mimeMexResultUrl + "?mimeMexId=$mimeMexId&taskResourceId=$taskResourceId&lessonTaskId=$lessonTaskId"
                        Router.getInstance().build("/study/mimeMexResult")
                            .withString("url", url)
                            .navigation(this)
                        MimeMexLogger.log("info", "\u6311\u6218\u5b8c\u6210\u5f39\u7a97\uff0c\u7528\u6237\u70b9\u51fb\u67e5\u770b\u6218\u7ee9 url:$url")
                        finish()
                    }
                    .setOnBackTapped {
                        finish()
                    }
                    .show(this)
                MimeMexLogger.log("info", "\u5c55\u793a\u6311\u6218\u5b8c\u6210\u5f39\u7a97")
            } else {
                ToastUtils2.show(msg)
            }
        }
    }

    /**
     * System back asks for confirmation instead of finishing immediately.
     */
    override fun onBackPressed() {
        showBackDialog()
    }
}
