/*
 * Plays a lesson's source audio with synced lyrics, records the learner reading along, uploads the
 * recording and plays it back. Lesson data arrives through the view model's result observer. That
 * observer loads the lyrics file and hands a one-item play list to the shared AudioPlayer, after
 * which playListener enables the buttons, moves the lyrics and reports listening progress.
 * Recording runs through checkPermission, clickRecord, startRecord and clickStopRecord, with a
 * one-second Timer counting seconds. Stopping starts the upload chain: upload parameters from the
 * view model, AudioUploader callbacks on this activity, then a submit whose result shows success
 * or a retry layer. showLayerView swaps three bottom layers, and the lifecycle callbacks pause and
 * later resume whichever player or recorder was active.
 */
package com.tellatec.videobusiness.audio.ui

import android.Manifest
import android.content.Intent
import android.graphics.Outline
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.app.SharedElementCallback
import androidx.core.view.isGone
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.audioplayer.manager.AudioPlayer
import com.component.audioplayer.manager.PlayCallBackManager
import com.component.audioplayer.manager.PlayListManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.setGone
import com.tellatec.helper.loadGifResource
import com.tellatec.helper.setVisible
import com.tellatec.manager.AppServiceManager
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.audio.data.model.AudioListItemEntity
import com.tellatec.videobusiness.audio.view.AudioExitDialog
import com.tellatec.videobusiness.audio.view.AudioPagerAdapter
import com.tellatec.videobusiness.audio.view.AudioPermissionDialog
import com.tellatec.videobusiness.audio.view.LrcParser
import com.tellatec.videobusiness.audio.vm.AudioPlayRecordViewModel
import com.tellatec.videobusiness.databinding.ActivityAudioPlayRecordBinding
import com.tellatec.videobusiness.utils.AudioDownloader
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.ToastUtils2
import app.permission.PermissionRationaleDialog
import permission.request.PermissionRequester
import permission.request.ExplainScope as PermissionRationaleScope
import permission.request.ForwardScope as PermissionDeniedScope
import analytics.AnalyticsEvents
import app.playrecord.PlayRecord
import app.upload2.AudioUploader
import app.upload2.UploadListener
import player.listener.PlayStateListener
import app.router.Router
import app.timeformat.TimeFormatter
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * The activity implements UploadListener so the AudioUploader created in the upDataParam observer
 * reports progress, success and failure straight to onProgress, onSuccess and onFail below.
 */
@Route(path = "/open/audioReading")
class AudioPlayRecordActivity : BaseVMActivity<AudioPlayRecordViewModel>(), UploadListener {

    /**
     * Filled by Router.inject in initView from the route arguments; these three ids go into every
     * request map built here (info, upload parameters, submit, fail report and progress report).
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId = ""

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId = ""

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId = ""

    /**
     * Empty until the result observer runs, so any upload or progress report sent before lesson
     * data arrives carries an empty task_resource_id.
     */
    private var taskResourceId = ""
    /**
     * These three names are only joined into the "detail" values of the analytics events sent by
     * the bottom buttons.
     */
    private var courseName = ""
    private var lessonName = ""
    private var lessonSubName = ""

    private val TAG = "----音频播放跟读录音----"

    /**
     * Time of the last accepted tap, read and written only by isBtnEven; 0 means no tap has been
     * accepted yet.
     */
    var time: Long = 0
    /**
     * Both exit dialogs are created on the first back press that needs them and then reused by
     * later back presses.
     */
    var mAudioExitDialog: AudioExitDialog? = null
    var mAudioExitDialogLoading: AudioExitDialog? = null
    private val mAudioList = mutableListOf<AudioListItemEntity>()
    private lateinit var binding: ActivityAudioPlayRecordBinding
    private lateinit var pagerAdapter: AudioPagerAdapter

    /**
     * Created in startRecord when null and set back to null by stopRecord, so every recording
     * after a stop builds a fresh recorder.
     */
    private var mMediaRecorder: MediaRecorder? = null
    private var isRecording = false
    /**
     * True while a recording is paused on the stop layer, false while it is running or stopped.
     */
    private var isRecordingStop = false
    /**
     * Recorded seconds, increased by the recording Timer and reset to 0 by clickRecord.
     */
    private var recordTime = 0
    private val fileName = "audio_record.aac"
    /**
     * Always the same cache-directory path built from fileName, so each new recording overwrites
     * the previous file; stopRecord clears it when stopping fails.
     */
    private var filePath = ""
    private var mediaPlayer: MediaPlayer? = null
    /**
     * timer counts recording seconds; playTimer polls the playback progress of the learner's
     * recording. stopMediaPlayer cancels both.
     */
    private var timer: Timer? = null
    private var playTimer: Timer? = null
    /**
     * audioFollowUrl keeps the server's follow-read audio from the lesson data; url is what the
     * "mine" button last chose to play.
     */
    private var audioFollowUrl = ""
    private var url = ""
    /**
     * Wall-clock millis of the last progress report that was sent, used by reportProgress to drop
     * calls that come within 400 ms.
     */
    private var timestamp = 0L
    /**
     * Set when a recording is stopped. playMineRecordAudio prefers this local file over
     * audioFollowUrl.
     */
    private var lastLocalRecordFilePath = ""
    /**
     * Upload id from the last success or failure callback; onUploadFail receives it, and getParams
     * puts it into the fail report.
     */
    private var fileId = ""
    /**
     * Report time in seconds of the last progress report. reportProgress sends it as the next
     * listen_start_time, so consecutive reports form contiguous spans.
     */
    private var listen_end_time = 0L
    private var listen_start_time = 0L
    /**
     * isSourcePlaying and isMineRecordPlaying are snapshots taken in onPause and read in onResume
     * to restart the right player. isUploading makes the back press ask before leaving.
     */
    private var isSourcePlaying = false
    private var isMineRecordPlaying = false
    private var isUploading = false

    /**
     * Must run before anything touches binding, because binding is lateinit and every other method
     * reads it.
     */
    override fun getLayout(): Any {
        binding = ActivityAudioPlayRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTargetView(): View {
        return binding.root
    }

    /**
     * Injection has to precede getData, since the info request is built from the injected ids. The
     * three buttons stay disabled until playListener's onPause callback enables them.
     */
    override fun initView() {
        Router.getInstance().inject(this)

        binding.audioPlayPlayBtn.isEnabled = false
        binding.audioPlayPlayBtn.loadGifResource(R.drawable.icon_audio_play_disable)
        binding.audioPlayRecordBtn.isEnabled = false
        binding.audioPlayMineBtn.isEnabled = false

        initPager()
        initPlayer()
        initListener()
        getData()
    }

    override fun getVMClass(): Class<AudioPlayRecordViewModel> {
        return AudioPlayRecordViewModel::class.java
    }

    private val playListener = object : PlayStateListener {
        // When the player fires this callback the buttons are enabled; "mine" is enabled only when
        // url is non-empty. If the player reports it is playing, a "start" report is sent;
        // otherwise playOrPause is called to start it.
        override fun onPause(playEntity: PlayRecord?) {
            binding.audioPlayPlayBtn.isEnabled = true
            binding.audioPlayPlayBtn.setImageResource(R.drawable.icon_audio_pause)
            binding.audioPlayRecordBtn.isEnabled = true
            binding.audioPlayMineBtn.isEnabled = TextUtils.isEmpty(url).not()
            isSourcePlaying = true
            Logger.e("AudioPlayRecordActivity::onStartPlay")
            val play = AudioPlayer
            if (play.isPlaying() == true) {
                Logger.e("AudioPlayRecordActivity::onStartPlay  true")
                reportProgress(
                    "start",
                    System.currentTimeMillis() / 1000,
                    listen_end_time
                )
            } else {
                Logger.e("AudioPlayRecordActivity::onStartPlay  false")
                play.playOrPause()
            }
        }

        // Shows the play icon and sends a "suspend" report with the current time in seconds.
        override fun onResume(playEntity: PlayRecord?) {
            binding.audioPlayPlayBtn.setImageResource(R.drawable.icon_audio_play)
            Logger.e("AudioPlayRecordActivity::onPause")
            reportProgress(
                "suspend",
                System.currentTimeMillis() / 1000,
                listen_end_time
            )
        }

        // Shows the play icon and sends an "end" report.
        override fun onStop(playEntity: PlayRecord?) {
            binding.audioPlayPlayBtn.setImageResource(R.drawable.icon_audio_play)
            Logger.e("AudioPlayRecordActivity::onComplete")
            reportProgress(
                "end",
                System.currentTimeMillis() / 1000,
                listen_end_time
            )
        }

        override fun onProgress(
            playEntity: PlayRecord?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            // Posted to the lyrics view so the lyric highlight follows the player position even
            // when the callback arrives off the UI thread.
            binding.mLrcView.post { updateLrcPosition(this@AudioPlayRecordActivity, currentPosition) }
        }

        override fun onStart(playEntity: PlayRecord?) {
        }

        override fun onComplete(playEntity: PlayRecord?) {
            Logger.e("AudioPlayRecordActivity::onLoading")
        }

        override fun onError(playEntity: PlayRecord?, errorMsg: String?) {
            Logger.e("AudioPlayRecordActivity::onError")
        }

        override fun onPrepared(playEntity: PlayRecord?) {
            Logger.e("AudioPlayRecordActivity::onPrepare")
        }

        override fun onRelease(playEntity: PlayRecord?) {
        }

        fun updateLrcPosition(activity: AudioPlayRecordActivity, position: Long) {
            activity.binding.mLrcView.updateTime(position)
        }
    }

    private fun prepareTransitions() {
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                bundle?.let {
                    val index = it.getInt("index", 0)
                    val view = pagerAdapter.getCurrentView(index)
                    if (view != null) {
                        sharedElements[index.toString()] = view
                    }
                    bundle = null
                }
            }
        })
    }

    private fun initPager() {
        // The pager keeps a 1.95 width-to-height ratio inside 16 dp side margins. For a 1080 px
        // wide screen at density 3, h = (1080 − 96) / 1.95 ≈ 504.6 px.
        val hp = 195.0f
        val h = (ScreenUtils.getScreenWidth() - DensityUtils2.dp(32f)) / 1.95f
        val layoutParams = binding.audioPlayPager.layoutParams
        layoutParams.height = h.toInt()
        binding.audioPlayPager.layoutParams = layoutParams

        val bgMargin = DensityUtils2.dp(16f)
        // Puts the left background at the same relative height, 140/195 of the pager height, below
        // the top margin; with h ≈ 504.6 and a 48 px margin, bgTop ≈ 48 + 362.3 = 410 px.
        val bgTop = bgMargin + h * 140 / hp

        val mlp: RelativeLayout.LayoutParams =
            binding.audioBgLeft.layoutParams as RelativeLayout.LayoutParams
        mlp.topMargin = bgTop.toInt()

        binding.audioBgLeft.layoutParams = mlp


        pagerAdapter = AudioPagerAdapter()
        binding.audioPlayPager.adapter = pagerAdapter

        // The page indicator is shown and bound only when more than one page arrives; a single
        // page hides it.
        this.mViewModel?.pagers?.observe(this) { pages ->
            pages?.let {
                pagerAdapter.submitList(it)
                if (it.size > 1) {
                    binding.audioPagerIndicator.visibility = View.VISIBLE
                    binding.audioPagerIndicator.setupWithViewPager(binding.audioPlayPager)
                } else {
                    binding.audioPagerIndicator.visibility = View.GONE
                }
            }
        }

        //绘制圆角（通过 ViewOutLineProvider）
        binding.audioPlayPager.outlineProvider = RoundRectOutlineProvider()
        // Without clipToOutline the outline would only shape the shadow, not the pager's drawn
        // content.
        binding.audioPlayPager.clipToOutline = true
    }

    private var bundle: Bundle? = null
    /**
     * Copies the extras returned by the re-entered screen; the exit shared-element callback in
     * prepareTransitions reads "index" from it once and then clears it.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        bundle = Bundle(data.extras)
    }

    /**
     * 绘制圆角（通过 ViewOutLineProvider）
     */
    class RoundRectOutlineProvider : ViewOutlineProvider() {
        /**
         * The outline extends 10 dp below the measured height, so its bottom corners fall outside
         * the view and only the top two corners appear rounded.
         */
        override fun getOutline(view: View, outline: Outline) {
            val padding = DensityUtils2.dp(10f)
            outline.setRoundRect(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight + padding.toInt(),
                DensityUtils2.dp(10f)
            )
        }
    }

    private fun initPlayer() {
        // Registers playListener on the shared callback manager; onDestroy removes it, so
        // callbacks stop reaching this activity once it is gone.
        AudioPlayer.initPlayer(AppHolder.getInstance().app, "audioplayer")
        PlayCallBackManager.addListener(playListener)
    }

    /**
     * 防重复点击
     */
    private fun isBtnEven(): Boolean {
        // Returns true to reject a tap within 500 ms of the last accepted one. A rejected tap does
        // not move the time, e.g. taps at 0, 300 and 600 ms are accepted, rejected and accepted.
        if (time == 0L) {
            time = System.currentTimeMillis()
        } else {
            val curTime = System.currentTimeMillis()
            if ((curTime - time) < 500) {
                return true
            }
        }
        time = System.currentTimeMillis()
        return false
    }

    private fun initListener() {
        // Runs each time the lesson info arrives, including after reloading. It sets up lyrics,
        // stores ids and follow-read urls, and only then builds the player list.
        mViewModel?.result?.observe(this) { resp ->
            Logger.e("AudioPlayRecordActivity::result")
            if (resp == null) return@observe
            binding.mLrcView.setSrtDisplayMode(resp.resourceInfo.srtDisplayMode)
            val lrcUrl = resp.resourceInfo.lrcUrl

            downLoadLrcFile(lrcUrl)
            taskResourceId = resp.resourceInfo.taskResourceId
            binding.audioPlayRecordHeaderView.titleView.text = resp.lessonSubtitle
            audioFollowUrl = resp.followInfo.audioUrl
            url = resp.followInfo.audioUrl

            courseName = resp.courseName
            lessonName = resp.lessonName
            lessonSubName = resp.lessonSubtitle

            val path = mViewModel?.getAudioFileUrl(
                resp.resourceInfo.audioUrl
            )

            // With no local or remote audio path the player is not touched, so the buttons stay
            // disabled.
            if (path.isNullOrEmpty()) return@observe
            // The play list always holds one item. Its saved position from lastTime is multiplied
            // by 1L so the int is widened to a Long.
            val audioList = mutableListOf<PlayRecord>().apply {
                PlayRecord().apply {
                    id = resp.lessonId
                    title = "标题 - " + resp.lessonName
                    url = path
                    playProgressRecord = 1L * resp.resourceInfo.lastTime
                }.also {
                    this.add(it)
                }
            }

            AudioPlayer.run {
                // Stopping first drops any earlier item before the new list replaces it; playAt(0)
                // then starts the only entry.
                stop()
                PlayListManager.run {
                    setPlayList(audioList)
                    setCurrentIndex(0)
                }
                playAt(0)
            }

        }

        mViewModel?.upDataParam?.observe(this) {
            // Null means the upload parameters could not be fetched: the failure layer offers a
            // retry.
            if (it == null) {
                onUploadFail(fileId)
                return@observe
            }
            // Uploads the fixed cache file; the uploader calls back onProgress, onSuccess or
            // onFail on this activity.
            AudioUploader(this, it, this).upload(filePath)
        }


        binding.audioPlayPlayBtn.setOnClickListener {
            // Debounced through isBtnEven. playOrPause toggles the source audio, and the analytics
            // event is sent for either direction.
            if (isBtnEven()) return@setOnClickListener
            AudioPlayer.playOrPause()
            var map = mapOf(
                Pair("source_click_detail", "$courseName-$lessonName-$lessonSubName"),
                Pair("source_click", "音频课_点击原声")
            )
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.eventAudioCourse, map)

        }

        binding.audioPlayRecordBtn.setOnClickListener {
            if (isBtnEven()) return@setOnClickListener
            var map = mapOf(
                Pair("record_click_detail", "$courseName-$lessonName-$lessonSubName"),
                Pair("record_click", "音频课_点击录音")
            )
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.eventAudioCourse, map)
            // Recording starts only from the permission callback, once RECORD_AUDIO is granted.
            checkPermission()
        }

        // This button is not debounced. Any exception from choosing or starting playback is logged
        // and the analytics event is skipped.
        binding.audioPlayMineBtn.setOnClickListener {
            try {
                playMineRecordAudio()
                var map = mapOf(
                    Pair("mine_click_detail", "$courseName-$lessonName-$lessonSubName"),
                    Pair("mine_click", "音频课_点击我的声音")
                )
                AnalyticsEvents.logEventWithParams(AnalyticsEvents.eventAudioCourse, map)
            } catch (e: Exception) {
                Logger.e("-------播放我的录音异常----error----" + e.message)
            }
        }

        binding.audioPlayRecordHeaderView.backView.setOnClickListener {
            onClickBack()
        }

        mViewModel?.submitResult?.observe(this) {
            // Only code 200 counts as success; any other code, or a null result, shows the retry
            // layer through onUploadFail.
            if (it?.code == 200) {
                binding.audioUploadingProgressBar.progress = 100
                binding.audioUploadingProgressTv.text = "100%"
                mAudioExitDialog?.dismiss()
                mAudioExitDialogLoading?.dismiss()
                // After 500 ms with the bar at 100%, the upload layer is hidden, the "mine" button
                // is enabled and the new recording plays at once.
                binding.audioUploadingView.postDelayed({
                    isUploading = false
                    binding.audioUploadingView.isGone = true
                    ToastUtils2.e("恭喜你完成了这段精彩的跟读")
                    binding.audioPlayMineBtn.isEnabled = true
                    playMineRecordAudio()
                }, 500)
            } else {
                onUploadFail(fileId)
            }
        }
    }

    private fun downLoadLrcFile(lrcUrl: String) {
        val audioDownloader = AudioDownloader()
        // A cached path that still contains ".downloading" is treated as an unfinished file and
        // downloaded again. A failed download leaves the lyrics view empty without any message.
        var findCachedFile = audioDownloader.findCachedFile(lrcUrl)
        Logger.e("downloadFile:: 资源文件：" + findCachedFile + " 文件是否存在")
        if (findCachedFile.isNullOrEmpty() || findCachedFile.contains(".downloading")) {
            audioDownloader.downloadFile(lrcUrl, object : AudioDownloader.DownloadListener {
                override fun onSuccess(path: String) {
                    lrcInitDate(path)
                }

                override fun onFailure() {

                }
            })
        } else {
            lrcInitDate(findCachedFile)
        }
    }

    private fun lrcInitDate(filePath: String) {
        // An empty path is ignored, so a missing lyrics file never reaches the parser.
        if (TextUtils.isEmpty(filePath)) return
        val lines = LrcParser.parseFile(File(filePath))
        binding.mLrcView.setLrcData(lines)

        // Dragging the lyric indicator seeks the source audio. Playback is started only if it is
        // paused and no recording is running, so a seek never plays over the microphone.
        binding.mLrcView.setOnPlayIndicatorLineListener { time, text ->
            Logger.e("AudioPlayRecordActivity ::: seekseek")
            var play = AudioPlayer
            play.seek(time)
            if (play.isPlaying() == false && !isRecording) play.playOrPause()

        }
    }

    // 点击返回按钮
    private fun onClickBack() {
        // While recording, and then while uploading, the back press opens a confirm dialog instead
        // of leaving. In both dialogs onConfirm keeps the user here and onCancel finishes the
        // activity.
        if (isRecording) {
            if (mAudioExitDialog == null) {
                mAudioExitDialog = AudioExitDialog(this, "放弃录音", "继续录音")
                mAudioExitDialog!!.setClickListener(object : AudioExitDialog.ClickListener {
                    override fun onConfirm() {
                        mAudioExitDialog?.dismiss()
                    }

                    override fun onCancel(map: HashMap<String, String>?) {
                        finish()
                    }
                })
                mAudioExitDialog!!.show()
            } else {
                mAudioExitDialog!!.show()
            }
        } else if (isUploading) {
            if (mAudioExitDialogLoading == null) {
                mAudioExitDialogLoading = AudioExitDialog(this, "放弃生成", "继续生成")
                mAudioExitDialogLoading!!.setClickListener(object : AudioExitDialog.ClickListener {
                    override fun onConfirm() {
                        mAudioExitDialogLoading?.dismiss()
                    }

                    override fun onCancel(map: HashMap<String, String>?) {
                        finish()
                    }
                })
                mAudioExitDialogLoading!!.show()
            } else {
                mAudioExitDialogLoading!!.show()
            }
        } else {
            finish()
        }
    }

    private fun checkPermission() {
        // Asks for RECORD_AUDIO with an explanation first. The rationale dialog appears only when
        // the callback's flag is true, and source playback is paused before it is shown.
        val multipleRequester = PermissionRequester.with(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
        multipleRequester.explainBeforeRequest()
            .onRationale { scope: PermissionRationaleScope, rationalePermissions: MutableList<String>, always: Boolean ->
                if (always) {
                    AudioPlayer.pause()
                    val rationaleDialog =
                        AudioPermissionDialog(this, "", rationalePermissions)
                    scope.showReasonDialog(rationaleDialog)
                }
            }.onDenied { scope: PermissionDeniedScope, deniedPermissions: MutableList<String> ->
                val rationaleDialog = PermissionRationaleDialog(this, "", deniedPermissions)
                // A denial that must be changed in system settings leads to the settings dialog;
                // nothing else happens in that case.
                scope.showSettingsDialog(rationaleDialog)
            }.request { allGranted: Boolean, grantedPermissions: MutableList<String>, deniedPermissions: MutableList<String> ->
                if (allGranted) {
                    clickRecord()
                }
            }
    }

    private fun clickRecord() {
        // Stops the learner's own playback and pauses the source before the microphone opens, so
        // neither is recorded.
        mediaPlayer?.let { if (it.isPlaying) mediaPlayer?.stop() }
        recordTime = 0
        binding.audioStopRecordTimeTv.text = ""
        AudioPlayer.pause()
        startRecord()
    }

    private fun clickStopRecord() {
        // The pause flag is cleared first so a stopped recording is never seen as paused. The
        // timer is then cancelled so no more ticks arrive.
        isRecordingStop = false
        stopRecord()
        timer?.cancel()
        // An empty path means stopRecord failed and deleted the file, so the UI goes back to the
        // play layer without uploading.
        if (TextUtils.isEmpty(filePath)) {
            Logger.e("filePath 为空")
            showLayerView(0)
            return
        }
        showLayerView(0)
        // The stopped file becomes the one the "mine" button plays; the upload chain then starts.
        lastLocalRecordFilePath = filePath
        uploadRecordFileToTencentCloud(null)
    }

    private fun startRecord() {
        if (mMediaRecorder == null) {
            mMediaRecorder = MediaRecorder()
        }

        try {
            // Records mono microphone audio as ADTS-framed AAC at 16 kHz with 2 channels into the
            // cache file; prepare must follow all setters and start must follow prepare.
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mMediaRecorder?.setAudioSamplingRate(16000)
            mMediaRecorder?.setAudioChannels(2)

            filePath =
                AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + fileName
            Logger.e("filepath = $filePath")
            mMediaRecorder?.setOutputFile(filePath)

            mMediaRecorder?.prepare()
            mMediaRecorder?.start()
            startCalculateTime()
        } catch (e: IllegalStateException) {
            Logger.e("IllegalStateException - call startAmr(File mRecAudioFile) failed!" + e.message)
            // A failed setup goes through the normal stop path, which tears the recorder down and
            // returns the UI to the play layer.
            clickStopRecord()
        } catch (e: IOException) {
            clickStopRecord()
            Logger.e("call startAmr(File mRecAudioFile) failed!" + e.message)
        }
    }

    /**
     * Called once per recording after the recorder starts. It shows the stop layer and wires the
     * center button, which pauses or resumes on API 24+ and stops on older releases.
     */
    private fun startCalculateTime() {
        setRecordingState()

        binding.audioStopCenterBtn.setOnClickListener(View.OnClickListener {
            // 暂停/继续录音的点击事件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Running → paused: the animations stop, the "confirm finish" button appears, the
                // recorder pauses and the seconds timer is cancelled so the count freezes.
                if (isRecording && !isRecordingStop) {
                    binding.audioStopCenterTv.text = "继续录音"
                    binding.audioStopRightTv.text = "确认完成"
                    binding.audioStopLeftBtn.visibility = View.INVISIBLE
                    binding.audioStopRightBtn.visibility = View.INVISIBLE
                    binding.audioStopLeftBtn.stopAnimation()
                    binding.audioStopRightBtn.stopAnimation()
                    binding.audioStopRightFinishBtn.visibility = View.VISIBLE
                    binding.audioStopCenterBtn.setImageResource(R.drawable.icon_audio_record_continue)
                    isRecordingStop = true
                    // 暂停录制的代码
                    mMediaRecorder?.pause()
                    timer?.cancel()
                    // The finish button is wired on every pause. It stops and uploads the
                    // recording even while it is paused.
                    binding.audioStopRightFinishBtn.setOnClickListener {
                        // 确认完成的点击事件
                        clickStopRecord()
                    }
                } else {
                    // 继续录音的代码
                    mMediaRecorder?.resume()
                    // Paused → running: a new timer continues from the kept recordTime, and
                    // setRecordingState restores the running-state UI.
                    isRecordingStop = false
                    startTimer()
                    setRecordingState()
                }

            } else {
                clickStopRecord()
            }
        })

        // Starts the seconds count for the first segment; later segments get their own timer on
        // resume.
        startTimer()
    }

    private fun setRecordingState() {
        // Marks recording on both the activity and the lyrics view, then shows the stop layer with
        // the side animations running.
        setIsRecording(true)
        showLayerView(1)
        binding.audioStopLeftBtn.isGone = false
        binding.audioStopRightBtn.isGone = false
        binding.audioStopRightFinishBtn.isGone = true
        binding.audioStopLeftBtn.startAnimation()
        binding.audioStopRightBtn.startAnimation()
        binding.audioStopCenterBtn.setImageResource(R.drawable.icon_audio_record_stop)
        binding.audioStopRightTv.text = ""
        binding.audioStopCenterTv.text = "停止录音"

        binding.audioStopLeftBtn.setOnClickListener {
            //暂时不需要点击事件
        }
        binding.audioStopRightBtn.setOnClickListener {
            //暂时不需要点击事件
        }
    }

    /**
     * Keeps isRecording and the lyrics view's recording flag in step; every start and stop goes
     * through here.
     */
    private fun setIsRecording(recording: Boolean) {
        isRecording = recording
        binding.mLrcView.setIsRecording(recording)
    }

    /**
     * Ticks every second after a one-second delay. The count is raised on the Timer thread and the
     * label is updated on the UI thread.
     */
    private fun startTimer() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                recordTime++
                runOnUiThread {
                    binding.audioStopRecordTimeTv.text = "$recordTime" + "s"
                    // Recording stops and uploads on its own after 30 × 60 = 1800 seconds.
                    if (recordTime >= 30 * 60) {
                        clickStopRecord()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Type 0 shows the play controls, 1 the recording controls and 2 the playback of the learner's
     * recording. Any other value changes no visibility.
     */
    private fun showLayerView(type: Int) {
        when (type) {
            0 -> {
                binding.audioBottomPlayView.visibility = View.VISIBLE
                binding.audioBottomStopView.visibility = View.GONE
                binding.audioBottomMineView.visibility = View.GONE
            }

            1 -> {
                binding.audioBottomPlayView.visibility = View.GONE
                binding.audioBottomStopView.visibility = View.VISIBLE
                binding.audioBottomMineView.visibility = View.GONE
            }

            2 -> {
                binding.audioBottomPlayView.visibility = View.GONE
                binding.audioBottomStopView.visibility = View.GONE
                binding.audioBottomMineView.visibility = View.VISIBLE
            }
        }

        // The side animations run only on the recording layer, so every other type stops them.
        if (type != 1) {
            binding.audioStopLeftBtn.stopAnimation()
            binding.audioStopRightBtn.stopAnimation()
        }
    }

    private fun stopRecord() {
        // The recording flag is cleared even when there is no recorder, so callers always leave
        // the recording state.
        setIsRecording(false)
        if (mMediaRecorder == null) return
        try {
            mMediaRecorder?.stop()
            mMediaRecorder?.release()
            mMediaRecorder = null
            Logger.e("stopRecord()")
        } catch (e: RuntimeException) {
            Logger.e("$e")
            mMediaRecorder?.reset()
            mMediaRecorder?.release()
            mMediaRecorder = null
            // 删除文件
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            filePath = ""
            Logger.e("stopRecord()   RuntimeException")
        }

    }

    /**
     * Retry hook from the base activity; it requests the lesson info again with the same ids.
     */
    override fun reloading() {
        getData()
    }

    /**
     * The argument is not read. This shows the upload layer at 0%, marks uploading and asks the
     * view model for upload parameters, which the upDataParam observer then consumes.
     */
    private fun uploadRecordFileToTencentCloud(resultStr: String?) {
        binding.audioUploadingView.isGone = false
        binding.audioUploadingProgressView.isGone = false
        binding.audioUploadingTextTv.text = "录音生成中"
        binding.audioUploadingTipTv.isGone = false
        binding.audioUploadingRetryBtn.isGone = true
        binding.audioUploadingProgressBar.progress = 0
        binding.audioUploadingProgressTv.text = "0%"
        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the controls beneath.
        binding.audioUploadingView.setOnClickListener { }
        this.isUploading = true

        // original_name is always the fixed cache file name, not a per-recording name.
        val map = mutableMapOf(
            Pair("course_id", courseId),
            Pair("lesson_id", lessonId),
            Pair("lesson_task_id", lessonTaskId),
            Pair("task_resource_id", taskResourceId),
            Pair("original_name", fileName)
        )
        mViewModel?.getFollowUpAudioUploadParam(map)
    }

    /**
     * Requests the lesson info that feeds the result observer.
     */
    private fun getData() {
        mViewModel?.getAudioInfo(
            hashMapOf(
                Pair("course_id", courseId),
                Pair("lesson_id", lessonId),
                Pair("lesson_task_id", lessonTaskId)
            )
        )
    }

    /**
     * Builds the submit and fail-report map. upload_res is "1" on success and "0" on failure, and
     * error is added only when non-empty.
     */
    private fun getParams(
        result: String,
        fileId: String,
        error: String = ""
    ): MutableMap<String, String> {
        val map = mutableMapOf(
            Pair("course_id", courseId),
            Pair("lesson_id", lessonId),
            Pair("lesson_task_id", lessonTaskId),
            Pair("task_resource_id", taskResourceId),
            Pair("upload_res", result),
            Pair("file_id", fileId)
        )
        if (!TextUtils.isEmpty(error)) {
            map["error"] = error
        }
        return map
    }

    private fun afterRecognize(resultStr: String) {
        Logger.e("---语音识别结果---" + resultStr)
        if (TextUtils.isEmpty(resultStr)) {
            ToastUtils2.e("没有检测到你的声音哦")
        } else {
            lastLocalRecordFilePath = filePath
            uploadRecordFileToTencentCloud(resultStr)
        }
    }

    /**
     * Remembers which player was running and pauses it, so onResume can restart the same one.
     */
    override fun onPause() {
        val play = AudioPlayer
        if (play.isPlaying() == true) {
            play.pause()
            isSourcePlaying = true
        } else {
            isSourcePlaying = false
        }

        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            isMineRecordPlaying = true
            mediaPlayer?.pause()
            playTimer?.cancel()
            binding.audioMinePlayBtn.setImageResource(R.drawable.icon_audio_play)
        } else {
            isMineRecordPlaying = false
        }

        // A running recording is paused by clicking the center button. Below API 24 that click
        // stops the recording and starts the upload instead.
        if (isRecording && !isRecordingStop) {
            binding.audioStopCenterBtn.performClick()
        }
        val audioBigImageView = binding.audioBigImage
        // The big image is hidden here and shown again in onResume.
        audioBigImageView.setGone()
        super.onPause()
    }

    override fun onResume() {
        val audioBigImageView = binding.audioBigImage
        if (audioBigImageView != null && audioBigImageView.visibility == View.GONE) {
            audioBigImageView.setVisible()
        }

        // The source audio takes priority; the learner's recording resumes only when the source
        // was not playing.
        if (isSourcePlaying) {
            AudioPlayer.play()
            Logger.e("AudioPlayRecordActivity:: onResume play")
        } else if (isMineRecordPlaying) {
            startPlayMineRecord()
        }

        super.onResume()
    }

    override fun onDestroy() {
        // Stops and releases the shared AudioPlayer and removes this listener. The local player,
        // both timers and the recorder are then freed.
        with(AudioPlayer) {
            stop()
            release()
        }
        PlayCallBackManager.removeListener(playListener)
        stopMediaPlayer()
        mMediaRecorder?.let { mMediaRecorder?.release() }
        super.onDestroy()
    }

    private fun stopMediaPlayer() {
        // Stop, reset and release in this order, then the field is set to null so playAudio
        // creates a new player next time.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        playTimer?.cancel()
        playTimer = null
        timer?.cancel()
        timer = null
    }

    private fun playMineRecordAudio() {
        // Playback picks the last local recording first, then the server's follow-read url, and
        // otherwise keeps the previous url.
        if (TextUtils.isEmpty(lastLocalRecordFilePath)) {
            if (!TextUtils.isEmpty(audioFollowUrl)) {
                url = audioFollowUrl
            }
        } else {
            url = lastLocalRecordFilePath
        }
        showLayerView(2)
        AudioPlayer.pause()
        // On completion the progress timer stops, and after one second the "mine" layer closes
        // with its labels and bar reset to zero.
        playAudio(url) {
            playTimer?.cancel()
            binding.audioBottomMineView.postDelayed({
                showLayerView(0)
                binding.audioMineProgressbar.progress = 0
                binding.audioMineProgressTv.text = "00:00"
                binding.audioMineTotalTv.text = "00:00"
                binding.audioMinePlayBtn.setImageResource(R.drawable.icon_audio_play)
            }, 1000)
        }
    }

    private fun playAudio(path: String, listener: MediaPlayer.OnCompletionListener) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            // An existing player is stopped and reset before its data source changes, because
            // setDataSource only works on a reset player.
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.prepareAsync()

            // Preparation is async; the total time label and playback start only once the player
            // is ready.
            mediaPlayer?.setOnPreparedListener {
                val duration: Int = it.duration
                binding.audioMineTotalTv.text = TimeFormatter.formatDuration(duration.toLong())
                startPlayMineRecord()
            }

            mediaPlayer?.setOnCompletionListener(listener)

            // Close pauses rather than releases the player, so a later replay reuses it after a
            // reset.
            binding.audioMineCloseBtn.setOnClickListener {
                mediaPlayer?.pause()
                showLayerView(0)
                playTimer?.cancel()
            }

            binding.audioMinePlayBtn.setOnClickListener {
                when {
                    mediaPlayer != null && mediaPlayer!!.isPlaying -> {
                        mediaPlayer?.pause()
                        playTimer?.cancel()
                        binding.audioMinePlayBtn.setImageResource(R.drawable.icon_audio_play)
                    }

                    else -> {
                        startPlayMineRecord()
                    }
                }
            }

            binding.audioMineProgressbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    Logger.e("setOnSeekBarChangeListener :: $progress")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    Logger.e("setOnSeekBarChangeListener :: onStartTrackingTouch")
                }

                // The seek bar runs 0–100. Releasing it seeks to that share of the duration, e.g.
                // 40 with a 5000 ms clip seeks to 2000 ms.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    Logger.e("setOnSeekBarChangeListener :: onStopTrackingTouch " + seekBar.progress / 100.0 * mediaPlayer!!.duration)
                    Logger.e("setOnSeekBarChangeListener :: onStopTrackingTouch " + seekBar.progress / 100.0)
                    Logger.e("setOnSeekBarChangeListener :: onStopTrackingTouch " + seekBar.progress)
                    Logger.e("setOnSeekBarChangeListener :: onStopTrackingTouch " + mediaPlayer!!.duration)
                    mediaPlayer?.let {
                        val progress: Int =
                            (seekBar.progress / 100.0 * mediaPlayer!!.duration).toInt()
                        mediaPlayer?.seekTo(progress)
                        binding.audioMineProgressTv.text = TimeFormatter.formatDuration(progress.toLong())
                    }
                }
            })


        } catch (e: IOException) {
            e.printStackTrace()
            Logger.e("-------播放我的录音异常--playAudio--error----" + e.message)
        }
    }

    /**
     * Called on the playTimer thread every 100 ms; the UI update is posted to the main thread.
     */
    private fun changeMineRecordProgress() {
        val player = mediaPlayer ?: return

        val currentPosition = player.currentPosition
        val wholeTime = player.duration
        Logger.e("---语音识别结果---音频播放进度回调---" + currentPosition + "----" + wholeTime)
        // The position is clamped to the duration before the percent is taken, e.g. 1500 of 6000
        // ms gives 25.
        val progress = currentPosition.takeIf { it <= wholeTime } ?: wholeTime
        runOnUiThread {
            binding.audioMineProgressTv.text = TimeFormatter.formatDuration(progress.toLong())
            binding.audioMineProgressbar.progress =
                (1f * progress / wholeTime * 100).toInt()
        }
        // Set on every tick, so onPause reads the true state from the player, not from this flag.
        isMineRecordPlaying = true
    }

    /**
     * Any earlier poller is cancelled first so only one timer updates the progress; polling starts
     * after 10 ms and repeats every 100 ms.
     */
    private fun startPlayMineRecord() {
        playTimer?.cancel()

        mediaPlayer?.start()
        playTimer = Timer()
        binding.audioMinePlayBtn.setImageResource(R.drawable.icon_audio_pause)
        playTimer?.schedule(object : TimerTask() {
            override fun run() {
                changeMineRecordProgress()
            }
        }, 10, 100)
    }

    /**
     * A null id is ignored. Otherwise the id is kept and the result is submitted through the view
     * model.
     */
    override fun onSuccess(fileId: String?) {
        fileId ?: return
        this.fileId = fileId
        onUploadSuccess(fileId)
    }

    override fun onProgress(uploadId: String?, complete: Long, target: Long) {
        Logger.e("AudioPlayRecordActivity load onSuccess ---- complete = $complete  ---  target = $target")
        // Whole-number percent from long division, e.g. complete 512 of target 2048 gives 25.
        val progress = (100 * complete / target)
        runOnUiThread { onUploadProgressChange(progress.toInt()) }
    }

    override fun onFail(fileId: String?, uploadId: String, error: String) {
        Logger.e("AudioPlayRecordActivity load onFail")
        // Only a non-null id shows the failure layer and sends a fail report with upload_res "0"
        // and the uploader's error text.
        fileId?.let { this.fileId = it
            runOnUiThread{ onUploadFail(it) }
            mViewModel?.reportUploadFail(getParams("0", fileId, error))
        }
    }

    private fun onUploadProgressChange(progress: Int) {
        // Upload progress stops at 90%; only a successful submit moves the bar to 100.
        val value = progress.takeIf { it <= 90 } ?: 90
        binding.audioUploadingProgressBar.progress = value
        binding.audioUploadingProgressTv.text = value.toString() + "%"
    }

    /**
     * The submit answer arrives in the submitResult observer.
     */
    private fun onUploadSuccess(fileId: String) {
        // 提交录音上传结果数据
        mViewModel?.submitAudioUploadParam(getParams("1", fileId))
    }

    private fun onUploadFail(fileId: String) {
        // After one second the layer switches to the failed state. Retry restarts from the
        // parameter request, so the same cache file is uploaded again.
        binding.audioUploadingView.postDelayed({
            binding.audioUploadingView.isGone = false
            binding.audioUploadingProgressView.isGone = true
            binding.audioUploadingTextTv.text = "录音生成失败"
            binding.audioUploadingTipTv.isGone = true
            binding.audioUploadingRetryBtn.isGone = false
            binding.audioUploadingProgressBar.progress = 0
            binding.audioUploadingProgressTv.text = "0%"
            binding.audioUploadingView.setOnClickListener { }
            binding.audioUploadingRetryBtn.setOnClickListener {
                uploadRecordFileToTencentCloud(null)
            }
        }, 1000)
    }


    // 用户观看课程播放数据上报接口
    /**
     * 400 毫秒内只上报一次数据
     */
    fun reportProgress(
        reportType: String,
        time: Long,
        endTime: Long,
    ) {
        // Logs the milliseconds since the last report; time and endTime are in seconds.
        Logger.e("AudioPlayRecordActivity:: reportType = " + (System.currentTimeMillis() - timestamp))
        // Reports within 400 ms of the last one sent are dropped and leave listen_end_time
        // unchanged.
        if (System.currentTimeMillis() - timestamp < 400) {
            return
        }

        timestamp = System.currentTimeMillis()

        // The first report has endTime 0 and uses time as both start and end. For example, a
        // report at 1000 followed by one at 1030 sends start 1000 and end 1030 the second time.
        var map = mutableMapOf<String, String>(
            Pair("course_id", courseId),
            Pair("lesson_id", lessonId),
            Pair("lesson_task_id", lessonTaskId),
            Pair("task_resource_id", taskResourceId),
            Pair(
                "listen_start_time",
                if (endTime == 0L) time.toString() else endTime.toString()
            ),
            Pair("listen_end_time", time.toString()), // 音频观看的结束时间
        )

        map["report_time"] = time.toString()  // 上报时间
        var play = AudioPlayer
        map["duration"] = play.getProgress().toString() // 音频播放的进度
        map["total_duration"] = play.getDuration().toString() //音频总时长
        map["report_type"] = reportType // 上报类型（start 开始 suspend 暂停 end 结束）
        map["user_id"] = AppServiceManager.instance.getUserInfoService().uid
        // The signature is computed only after every other field is in the map, so those fields
        // are covered by it; it is empty when there is no view model.
        val sign = mViewModel?.getSign(map) ?: ""
        map["sign"] = sign
        mViewModel?.reportAudioProgress(
            map
        )

        // Saved so the next report starts where this one ended.
        listen_end_time = time
    }

}
