/*
 * Lets the user pick one video, preview it, compress it, upload it with a cover image and submit
 * the resulting file id, while also showing up to three earlier uploads for the same lesson task.
 * initView injects the ids, then wires listeners and LiveData observers before it requests the
 * history. The upload chain runs in this order: videoCompress, then getVideoPath, then the
 * signature observer, then uploadVideo, then submitVideo, and finally the upLoadFileId observer,
 * which opens the results screen. videoPath is shared by every step and is swapped for the
 * compressed file once compression returns. isVideoCompress and isVideoUpload block the back key
 * while work is running.
 */
package com.tellatec.talnonor.sports.ui

import android.Manifest
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.bumptech.glide.request.RequestOptions
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadRounded
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivitySportsUploadBinding
import com.tellatec.talnonor.sports.data.model.TelveTixResponse
import com.tellatec.talnonor.sports.videoupload.TXUGCPublish
import com.tellatec.talnonor.sports.videoupload.impl.TVCNetWorkStateReceiver
import com.tellatec.talnonor.sports.vm.TelveTixUploadViewModel
import com.hw.videoprocessor.VideoProcessor
import component.imagepicker.PickerContract
import component.imagepicker.model.PickerConfigBean
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import app.permission.PermissionSettingsDialog
import permission.request.PermissionRequester
import permission.request.ExplainScope as ReasonDialogScope
import permission.request.ForwardScope as SettingsDialogScope
import handler.PermissionCallback
import com.tellatec.helper.ImageLoader
import publish.PublishListener
import publish.PublishParams
import publish.PublishResult
import app.router.Router
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callers at this route pass course_id, lesson_id, lesson_task_id and fromType as int extras, and
 * Router.inject in initView copies them into the fields below.
 */
@Route(path = "/study/trainingVideo")
class TelveTixUploadActivity : BaseVMActivity<TelveTixUploadViewModel>(), PermissionCallback {
    private lateinit var binding: ActivitySportsUploadBinding

    /**
     * Course, lesson and lesson task ids go as strings into every view model request, and as int
     * extras to the results screen.
     */
    @JvmField
    @Autowired(name = "course_id")
    var courseId: Int = 0

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId: Int = 0

    @JvmField
    @Autowired(name = "lesson_task_id")
    var lessonTaskId: Int = 0

    @JvmField
    @Autowired(name = "fromType")
    var fromType: Int = 0

    /**
     * Created and registered once in initView and unregistered in onDestroy. The null check in
     * registerNetReceiver stops a second registration.
     */
    private var mNetWorkStateReceiver: TVCNetWorkStateReceiver? = null

    //文件压缩
    private var isVideoCompress = false

    //文件上传
    private var isVideoUpload = false

    //选择的视频
    private var videoPath: String = ""

    /**
     * Only the first picked path is used. The size is whole megabytes by integer division, so a
     * 1,536,000-byte file counts as 1 MB. A file at or over the limit is rejected with a toast and
     * videoPath stays unchanged. A null or empty result does nothing.
     */
    private val pickerLauncher =
        registerForActivityResult(PickerContract()) {
            if (!it.isNullOrEmpty()) {
                val size = File(it[0]!!).length() / 1024 / 1024
                if (size >= getMaxVideoSize()) {
                    ToastUtils2.show("视频过大，请重新选择")
                } else {
                    // The thumbnail drawn here is the bitmap that getImgFile later saves as the
                    // upload cover.
                    setThumbnailFromVideo(it[0])
                    videoPath = it[0]!!
                }
            }
        }

    /**
     * inject must run before getData so that the ids it sends are already filled. The max of 100
     * matches the percent from updateUploadProgress.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        registerNetReceiver()
        initTitle()
        initClickListener()
        initObserve()
        getData()
        binding.mProgressBar.setMax(100)
    }

    /**
     * Asks for storage and camera access and shows an explanation before the system prompt.
     * Permanently denied permissions lead to a settings dialog.
     */
    private fun checkPermission() {
        val permission = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        val tips = "是否允许示例App申请相机权限、存储权限用于拍摄视频"
        PermissionRequester.with(this)
            .permissions(permission)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { call: ReasonDialogScope, deniedList: List<String>, shouldShow: Boolean ->
                if (shouldShow) call.showReasonDialog(deniedList, tips, "确定")
            }
            .onForwardToSettings { call: SettingsDialogScope, deniedList: List<String> ->
                call.showSettingsDialog(
                    PermissionSettingsDialog(this, tips, deniedList)
                )
            }
            .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                if (allGranted) {
                    // The picker opens only when every requested permission is granted.
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Requests the lesson requirement text and upload history. The reply comes through
     * telveTixResult, which initObserve has already observed by this point.
     */
    private fun getData() {
        val params = mutableMapOf<String, String>()
        params["course_id"] = this.courseId.toString()
        params["lesson_id"] = this.lessonId.toString()
        params["lesson_task_id"] = this.lessonTaskId.toString()
        mViewModel?.getSubmitVideo(params)
    }

    /**
     * Limit in megabytes. 1024 is used when the config string is empty, when parseObject returns
     * null, when the key is missing, or when parsing throws.
     */
    private fun getMaxVideoSize(): Int {
        return try {
            // The limit is read again on every pick. With {"fullScoreMaxVideoSize":200}, files of
            // 200 MB or more are rejected.
            val config = SpHelper.getInstance("config").getString("dbj_android_app_config")
            if (TextUtils.isEmpty(config)) {
                1024
            } else {
                JSON.parseObject(config)?.getInteger("fullScoreMaxVideoSize") ?: 1024
            }
        } catch (e: Exception) {
            e.printStackTrace()
            1024
        }
    }

    /**
     * 获取视频上传签名
     */
    private fun getVideoPath() {
        // Asks for an upload signature using the same three ids. The signature observer receives
        // the answer and starts uploadVideo.
        val params = mutableMapOf<String, String>()
        params["course_id"] = this.courseId.toString()
        params["lesson_id"] = this.lessonId.toString()
        params["lesson_task_id"] = this.lessonTaskId.toString()
        mViewModel?.getSignature(params)
    }

    //自适应布局
    private fun historyViewAdaptive(size: Int) {
        // Runs after the tiles are filled. One video gets a different play icon and marks the
        // second tile invisible, two or three use the standard icon, and other sizes change
        // nothing.
        when (size) {
            1 -> {
                binding.mImageViewHistoryPlay1.setImageResource(R.drawable.icon_sports_upload_video_play_2)
                ViewOutlineUtil.setInvisible(binding.mRlHistoryView2)
            }
            2 -> {
                binding.mImageViewHistoryPlay1.setImageResource(R.drawable.icon_sports_upload_video_play)
            }
            3 -> {
                binding.mImageViewHistoryPlay1.setImageResource(R.drawable.icon_sports_upload_video_play)
            }
        }
    }

    //点击事件
    private fun initClickListener() {
        //处理理压的时候事件穿透问题
        binding.mFrameLayoutProVideoBar.setOnClickListener {

        }
        //上传视频
        binding.noteHeaderView.tvRight.setOnClickListener {
            // The tap is ignored until a video has been picked.
            if (TextUtils.isEmpty(videoPath)) return@setOnClickListener
            videoCompress()
        }
        //选择或预览视频
        binding.mImageViewVideo.setOnClickListener {
            // With no video, the tap goes through permissions to the picker. With one chosen, the
            // same tap plays the local file full screen.
            if (TextUtils.isEmpty(videoPath)) {
                checkPermission()
            } else {
                Router.getInstance().build("/open/fullScreenVideoPlayer")
                    .withString("url", videoPath)
                    .navigation()
            }
        }
        // Clearing videoPath turns the preview tap back into picking and disables upload. The
        // placeholder, hidden icons and pale button color undo setThumbnailFromVideo.
        binding.mImageViewVideoDel.setOnClickListener {
            //删除视频
            videoPath = ""
            ImageLoader.with(this)
                .load(R.drawable.icon_sports_upload_video)
                .into(binding.mImageViewVideo)
            ViewOutlineUtil.setInvisible(binding.mImageViewVideoDel)
            ViewOutlineUtil.setInvisible(binding.mImageViewVideoPlay)
            binding.noteHeaderView.tvRight.setBackgroundColor(
                resources.getColor(
                    R.color.color_EFE3FF
                )
            )
        }
    }

    /**
     * Observers for the upload chain are set here, so they exist before getData or any upload
     * request can emit.
     */
    private fun initObserve() {
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        //视频压缩，获取地址
        mViewModel?.compressVideoResult?.observe(this) {
            // Replacing videoPath makes the upload send the compressed file rather than the
            // original.
            videoPath = it
            val params = mutableMapOf<String, String>()
            params["course_id"] = this.courseId.toString()
            params["lesson_id"] = this.lessonId.toString()
            params["lesson_task_id"] = this.lessonTaskId.toString()
            //获取视频上传签名
            mViewModel?.getSignature(params)
        }
        //历史数据回调
        mViewModel?.telveTixResult?.observe(this) {
            telveTixResult(it)
        }
        //上传签名回调
        mViewModel?.signature?.observe(this) {
            //开始上传
            uploadVideo(it.sign)
        }
        //提交完成
        mViewModel?.upLoadFileId?.observe(this) {
            // Fires after submitVideo succeeds. It opens the results screen with the same ids and
            // finishes this one, so back does not return to the form.
            Router.getInstance().build("/study/trainingVideoAchievements")
                .withInt("course_id", this.courseId)
                .withInt("lesson_id", this.lessonId)
                .withInt("lesson_task_id", this.lessonTaskId)
                .navigation()
            finish()
        }
    }

    /**
     * The right header button is 60 x 28 dp, right-aligned and vertically centered with a 15 dp
     * margin. It starts pale, and setThumbnailFromVideo switches it to the primary color.
     */
    private fun initTitle() {
        binding.noteHeaderView.ivBack.setOnClickListener {
            finish()
        }
        binding.noteHeaderView.tvTitle.text = "上传训练视频"
        binding.noteHeaderView.tvTitle.setOnClickListener {
        }
        binding.noteHeaderView.tvRight.text = "上传"
        val show = RelativeLayout.LayoutParams(
            DensityUtils2.dp2px(60f),
            DensityUtils2.dp2px(28f)
        )
        show.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        show.addRule(RelativeLayout.CENTER_VERTICAL)
        show.rightMargin = DensityUtils2.dp2px(15f)
        binding.noteHeaderView.tvRight.layoutParams = show
        binding.noteHeaderView.tvRight.setTextColor(Color.WHITE)
        binding.noteHeaderView.tvRight.setBackgroundColor(
            resources.getColor(
                R.color.color_EFE3FF
            )
        )

        ViewOutlineUtil.setCircleOutline(binding.noteHeaderView.tvRight)
    }

    private fun registerNetReceiver() {
        if (mNetWorkStateReceiver == null) {
            mNetWorkStateReceiver = TVCNetWorkStateReceiver()
            val intent = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // Listens for connectivity broadcasts for as long as the activity lives.
            registerReceiver(mNetWorkStateReceiver, intent)
        }
    }

    private fun selectImage() {
        try {
            val imagePickerConfig = PickerConfigBean()
            // The picker returns at most one item, which matches pickerLauncher reading only index
            // 0.
            imagePickerConfig.maxNum = 1
            imagePickerConfig.mediaType = 1
            imagePickerConfig.cameraType = 2
            pickerLauncher.launch(imagePickerConfig)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun setThumbnailFromVideo(videoPath: String?) {
        // A null or empty path leaves the preview and button unchanged.
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        // Glide decodes the frame at time 0, center-cropped. That bitmap becomes the cover in
        // getImgFile.
        ImageLoader.with(this)
            .applyDefaultRequestOptions(RequestOptions().frame(0).centerCrop())
            .load(videoPath)
            .into(binding.mImageViewVideo)
        ViewOutlineUtil.setRoundCorners(binding.mImageViewVideo, 12f.toPixels())
        ViewOutlineUtil.setVisible(binding.mImageViewVideoDel)
        ViewOutlineUtil.setVisible(binding.mImageViewVideoPlay)
        binding.noteHeaderView.tvRight.setBackgroundColor(
            resources.getColor(
                R.color.colorPrimary
            )
        )
    }

    //历史数据回调
    private fun telveTixResult(telveTixResponse: TelveTixResponse?) {
        // A null response changes nothing. The hint text is posted to the view's queue rather than
        // set immediately.
        telveTixResponse?.let { telveTix ->
            binding.mTextViewHint.post {
                binding.mTextViewHint.text = telveTix.lesson_demand
            }
            val videoList = telveTix.video_list
            if (videoList.isNullOrEmpty()) {
                ViewOutlineUtil.setGone(binding.mLinearLayoutHistory)
            } else {
                ViewOutlineUtil.setVisible(binding.mLinearLayoutHistory)
                val size = videoList.size
                // Only indexes 0 to 2 have tiles. Later entries fall through the when without
                // effect.
                for (index in 0 until size) {
                    when (index) {
                        0 -> {
                            ViewOutlineUtil.setVisible(binding.mRlHistoryView1)
                            ViewOutlineUtil.setVisible(binding.mTextViewDate1)
                            binding.mTextViewDate1.text = videoList[index].upload_date
                            // An empty cover_url shows the error placeholder instead of loading an
                            // image.
                            if (TextUtils.isEmpty(videoList[index].cover_url)) {
                                binding.mImageViewHistoryBg1.setImageResource(R.drawable.icon_audio_history_error)
                            } else {
                                binding.mImageViewHistoryBg1.loadRounded(
                                    videoList[index].cover_url,
                                    24
                                )
                            }
                            binding.mRlHistoryView1.setOnClickListener {
                                // The tile opens the player only for entries whose status equals
                                // 3. Other taps do nothing.
                                if (videoList[index].status == 3) {
                                    Router.getInstance().build("/open/fullScreenVideoPlayer")
                                        .withString(
                                            "url",
                                            videoList[index].video_file_url
                                        )
                                        .navigation()
                                }
                            }
                        }
                        1 -> {
                            ViewOutlineUtil.setVisible(binding.mRlHistoryView2)
                            ViewOutlineUtil.setVisible(binding.mTextViewDate2)
                            binding.mTextViewDate2.text = videoList[index].upload_date
                            if (TextUtils.isEmpty(videoList[index].cover_url)) {
                                binding.mImageViewHistoryBg2.setImageResource(R.drawable.icon_audio_history_error)
                            } else {
                                binding.mImageViewHistoryBg2.loadRounded(
                                    videoList[index].cover_url,
                                    24
                                )
                            }
                            binding.mRlHistoryView2.setOnClickListener {
                                if (videoList[index].status == 3) {
                                    Router.getInstance().build("/open/fullScreenVideoPlayer")
                                        .withString(
                                            "url",
                                            videoList[index].video_file_url
                                        )
                                        .navigation()
                                }
                            }
                        }
                        2 -> {
                            ViewOutlineUtil.setVisible(binding.mRlHistoryView3)
                            ViewOutlineUtil.setVisible(binding.mTextViewDate3)
                            binding.mTextViewDate3.text = videoList[index].upload_date
                            if (TextUtils.isEmpty(videoList[index].cover_url)) {
                                binding.mImageViewHistoryBg3.setImageResource(R.drawable.icon_audio_history_error)
                            } else {
                                binding.mImageViewHistoryBg3.loadRounded(
                                    videoList[index].cover_url,
                                    24
                                )
                            }
                            binding.mRlHistoryView3.setOnClickListener {
                                if (videoList[index].status == 3) {
                                    Router.getInstance().build("/open/fullScreenVideoPlayer")
                                        .withString(
                                            "url",
                                            videoList[index].video_file_url
                                        )
                                        .navigation()
                                }
                            }
                        }
                    }
                }
                // Called after all tiles are set so its icon change overrides the first tile's
                // default.
                historyViewAdaptive(size)
            }

        }
    }


    private fun unRegisterNetReceiver() {
        // Nothing is unregistered if registration never happened.
        mNetWorkStateReceiver?.let {
            unregisterReceiver(it)
        }
    }

    //视频上传
    private fun uploadVideo(signature: String) {
        // A new publisher is built for each upload.
        val publisher = TXUGCPublish(this, "independence_android")
        publisher.setListener(object : PublishListener {
            override fun onPublishComplete(result: PublishResult) {
                Logger.e("TelveTixUploadActivity ----- onPublishComplete  $result")
                // Code 0 submits the returned videoId with the three ids. Any other code only
                // shows a failure toast.
                if (result.code == 0) {
                    val params = mutableMapOf<String, String>()
                    params["course_id"] = courseId.toString()
                    params["lesson_id"] = lessonId.toString()
                    params["lesson_task_id"] = lessonTaskId.toString()
                    params["file_id"] = result.videoId
                    mViewModel?.submitVideo(params)
                } else {
                    ToastUtils2.show("上传失败")
                }
                // Runs for both outcomes, so the back key works again and the progress overlay is
                // hidden.
                isVideoUpload = false
                binding.mFrameLayoutProBar.let {
                    ViewOutlineUtil.setGone(it)
                }
            }

            override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                Logger.e("TelveTixUploadActivity  onPublishProgress  ----- $uploadBytes  ----  uploadBytes$")
                // Posting moves the bar update onto the main thread whichever thread reports
                // progress.
                binding.mProgressBar.post {
                    updateUploadProgress(uploadBytes, totalBytes, this@TelveTixUploadActivity)
                }
            }
        })

        val params = PublishParams().apply {
            this.signature = signature
            this.videoPath = this@TelveTixUploadActivity.videoPath
            // getImgFile writes the current thumbnail to disk here. If that fails, the cover path
            // is an empty string.
            this.coverPath = this@TelveTixUploadActivity.getImgFile()
        }
        // The returned status is only logged. The flag and overlay are set after the call returns.
        val result = publisher.publishVideo(params)
        Logger.e("TelveTixUploadActivity  static ==  ----- $result")
        isVideoUpload = true
        ViewOutlineUtil.setVisible(binding.mFrameLayoutProBar)
    }

    /**
     * 将视频封面保存为图片文件
     *
     * @return 图片文件路径，失败时为空字符串
     */
    fun getImgFile(): String {
        val drawable = binding.mImageViewVideo.drawable as BitmapDrawable
        val bitmap = drawable.bitmap
        var fos: FileOutputStream? = null
        // Every call overwrites the same image.png in the app's external files directory.
        val file = File(getExternalFilesDir(null), "image.png")
        try {
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            // Returned before finally runs, but the stream is still closed.
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    private fun updateUploadProgress(
        currentSize: Long,
        totalSize: Long,
        activity: TelveTixUploadActivity
    ) {
        // Multiplying before dividing keeps the precision. 3,000,000 of 12,000,000 bytes gives
        // 300,000,000 / 12,000,000 = 25.
        val progress = (currentSize * 100 / totalSize).toInt()
        activity.binding.mProgressBar.current = progress
    }

    // 阻止返回键
    override fun onBackPressed() {
        // Back is swallowed while compression or upload is running.
        if (isVideoCompress || isVideoUpload) {

        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerNetReceiver in initView.
        unRegisterNetReceiver()
    }

    override fun getLayout(): View {
        binding = ActivitySportsUploadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<TelveTixUploadViewModel> =
        TelveTixUploadViewModel::class.java

    override fun getToken(): String {
        return ""
    }

    override fun agreeHandlerNext() {
        // Called when every permission is granted and opens the single-item picker.
        selectImage()
    }

    private fun frameLayoutProVideoBarShow(show: Boolean) {
        // Visibility and isVideoCompress are both set inside the posted block. The back key is
        // therefore blocked from when the main thread runs it, not from the call.
        binding.mFrameLayoutProVideoBar.post {
            if (show) {
                ViewOutlineUtil.setVisible(binding.mFrameLayoutProVideoBar)
            } else {
                ViewOutlineUtil.setGone(binding.mFrameLayoutProVideoBar)
            }
            isVideoCompress = show
        }
    }

    /**
     * 视频压缩
     */
    private fun videoCompress() {
        // Compression runs in a coroutine on a background dispatcher that is not tied to the
        // activity lifecycle.
        GlobalScope.launch {
            try {
                // 显示视频压缩进度
                frameLayoutProVideoBarShow(true)
                // Output goes to a sports1 folder in the app cache under the source file's name,
                // so two sources with the same name share one output path.
                val outPath = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "sports1"
                val outFilePath = outPath + "/" + File(videoPath).name
                val fileFolder = File(outPath)
                val outFile = File(outFilePath)
                // The empty output file is created ahead of time only when the folder itself was
                // missing.
                if (!fileFolder.exists()) {
                    fileFolder.mkdirs()
                    outFile.createNewFile()
                }
                val retriever = MediaMetadataRetriever()
                // The retriever is released even when reading fails, and the exception still
                // reaches the outer catch.
                val bitrateStr: String? = try {
                    retriever.setDataSource(videoPath)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                } finally {
                    retriever.release()
                }
                // The target is 40% of the source bitrate: 5,000,000 bps gives 2,000,000. Missing
                // metadata gives 0, and a non-numeric value throws into the catch.
                val bitRate = if (!bitrateStr.isNullOrEmpty())
                    (0.4 * (bitrateStr.toInt())).toInt()
                else 0
                Logger.e("VideoProcessorVideoProcessor1111")
                // process runs inline in the coroutine, so the lines after it run only once it
                // returns.
                VideoProcessor.processor(baseContext)
                    .input(videoPath)
                    .output(outFilePath)
                    .bitrate(bitRate)
                    .progressListener { progress ->
                        binding.mTextViewCompress.post {
                            // progress is a fraction, so 0.37 shows 37%.
                            val percent = (progress * 100).toInt()
                            binding.mTextViewCompress.text = "视频处理中，请稍后\n${percent}%"
                        }
                    }
                    .process()
                Logger.e("VideoProcessorVideoProcessor22222")
                // Only now does videoPath switch to the compressed file. Before this, it still
                // names the original.
                videoPath = outFilePath
                // 隐藏视频压缩过程
                frameLayoutProVideoBarShow(false)
                // 获取上传签名
                getVideoPath()
            } catch (e: Exception) {
                //压缩失败直接上传原文件
                Logger.e("视频压缩失败")
                // On any failure videoPath still names the original file, so the signature request
                // uploads it unchanged.
                frameLayoutProVideoBarShow(false)
                getVideoPath()
                // Only DException messages reach the user. Other failures are only logged.
                if (e is DException) {
                    ToastUtils2.show(e.msg)
                }
            }

        }
    }
}
