/*
 * Shows a lesson's notes in a web page and shares a screenshot of that page to WeChat. A
 * dispatcher event with code 1048659 picks the WeChat scene. The WebView is then drawn to a
 * bitmap, saved as a JPEG in the cache directory, shrunk by ImageCompressor and sent through the
 * WeChat SDK. Every exit from that chain, on success or failure, ends with screenshotComple so the
 * page learns the capture is over.
 */
package com.tellatec.talnonor.note.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityNoteUploadShareBinding
import com.tellatec.talnonor.note.vm.NoteUploadViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.ToastUtils2
import app.compress.ImageCompressor
import app.compress.OnCompressListener
import java.io.File
import java.io.FileOutputStream
import app.event.EventListener2
import app.event.EventMessage
import permission.request.PermissionRequester
import app.permission.PermissionSettingsDialog
import analytics.AnalyticsEvents
import app.router.Router

@Route(path = "/study/note-share")
class NoteUploadShareActivity : BaseVMActivity<NoteUploadViewModel>(), EventListener2 {
    private lateinit var binding: ActivityNoteUploadShareBinding

    /**
     * Built on first access, so the ids must already be injected by then; with course 3, lesson 5
     * and task 7 the share URL gets ?course_id=3&lesson_id=5&lesson_task_id=7 appended.
     */
    private val fragmentWeb: NoteUploadShareWebFragment by lazy {
        NoteUploadShareWebFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "url", UrlConfig.instance.getNoteShareUrl() +
                            "?course_id=$courseId&lesson_id=$lessonId&lesson_task_id=$lessonTaskId"
                )
                putString("title", "")
            }
        }
    }

    /**
     * WeChat scene for the next share, set before screenshot runs and read later in
     * compressionImage's success callback.
     */
    private var mShareType: Int = 0

    private val SHARE_MAX_SIZE = 1024 * 1024 * 25L

    /**
     * Filled by Router.inject in initView from the route extras; stays 0 when the extra is absent.
     */
    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId: Int = 0

    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: Int = 0


    /**
     * "img" yields img followed by the current epoch milliseconds; null yields the milliseconds
     * alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    override fun initView() {
        // Injection must come before initWebView, since fragmentWeb reads the ids when its lazy
        // URL is built.
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        watchResult()
        initTitle()
        initWebView()
        initData()
    }

    private fun initData() {

    }

    /**
     * Requests external storage read and write, with an explanation dialog before asking and a
     * settings dialog for permanently denied ones; the outcome goes to agreeHandlerNext or
     * refuseHandlerNext.
     */
    private fun checkPermission() {
        val permissionMsg = "是否允许" + getString(R.string.app_name) +
                "APP\n\"拍摄笔记\"和\"存储笔记\""
        val listPermission = ArrayList<String>()
        listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionRequester.from(this)
            .permissions(listPermission)
            .explainBeforeRequest()
            .onExplainReason { scope, deniedList, beginRequest ->
                if (beginRequest) scope.showReasonDialog(
                    deniedList,
                    permissionMsg, "确定"
                )
            }
            .onForwardToSettings { scope, deniedList -> scope.showSettingsDialog(PermissionSettingsDialog(this, permissionMsg, deniedList)) }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    agreeHandlerNext()
                } else refuseHandlerNext()
            }
    }

    override fun agreeHandlerNext() {
    }

    override fun refuseHandlerNext() {

    }

    private fun initWebView() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.flFragment.id, fragmentWeb, "NoteUploadShareWebFragment")
        }.commitAllowingStateLoss()
    }

    private fun initTitle() {
        binding.noteHeaderView.backView.setOnClickListener { onBackPressed() }
        binding.noteHeaderView.tvTitle.text = "我的笔记"

        binding.noteHeaderView.tvRight.text = "重新上传"
        binding.noteHeaderView.tvRight.textSize = 12f
        // Makes the right header text a 70x28 dp button pinned right with a 15 dp margin, outlined
        // by ViewOutlineUtil.setCircleOutline.
        binding.noteHeaderView.tvRight.layoutParams =
            RelativeLayout.LayoutParams(DensityUtils2.dp2px(70f), DensityUtils2.dp2px(28f)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.CENTER_VERTICAL)
                rightMargin = DensityUtils2.dp2px(15f)
            }
        binding.noteHeaderView.tvRight.setTextColor(Color.WHITE)
        binding.noteHeaderView.tvRight.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        ViewOutlineUtil.setCircleOutline(binding.noteHeaderView.tvRight)
        binding.noteHeaderView.tvRight.setOnClickListener {
            AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailReuploadClick)
            // Reopens the note screen for the same course, lesson and task with fromType 1.
            Router.getInstance().build("/study/note")
                .withInt("course_id", courseId)
                .withInt("lesson_id", lessonId)
                .withInt("lesson_task_id", lessonTaskId)
                .withInt("fromType", 1)
                .navigation()
        }

        // These buttons only record the scene and ask for storage access; the screenshot itself
        // starts from onEvent.
        binding.tvShareWx.setOnClickListener {
            mShareType = SendMessageToWX.Req.WXSceneSession
            checkPermission()
        }
        binding.tvSharePyq.setOnClickListener {
            mShareType = SendMessageToWX.Req.WXSceneTimeline
            checkPermission()
        }
    }

    /**
     * 截图
     */
    private fun screenshot() {
        var bitmap: Bitmap? = null
        try {
            // The picture covers the whole page because the fragment enables whole-document
            // drawing, and the bitmap takes its full width and height.
            val capturePicture: Picture = fragmentWeb.getPrivateWebView().capturePicture()
            bitmap =
                Bitmap.createBitmap(
                    capturePicture.width,
                    capturePicture.height, Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            capturePicture.draw(canvas)
            // Fixed name, so each share overwrites the previous screenshot.
            val path: String = AppHolder.getInstance().app.cacheDir.path +
                    "/dbj_webview_share_jietu.jpg"
            val fos = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            fos.close()
            val pathFile = File(path)
            compressionImage(pathFile)
        } catch (ex: Exception) {
            ex.printStackTrace()
            fragmentWeb.screenshotComple()
            ToastUtils2.showToast("分享图片保存失败")
        } finally {
            // Recycling here is possible because compression reads the saved file, not this
            // bitmap.
            if (bitmap != null) bitmap.recycle()
        }
    }

    //图片压缩
    private fun compressionImage(pathFile: File) {
        // Shrinks the saved JPEG with maxSize 400 and compressLevel 4; success shares the result
        // with the scene in mShareType, and an error notifies the page and shows a toast.
        ImageCompressor.with(this, pathFile)
            .maxSize(400)
            .compressLevel(4)
            .start(object :
                OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    shareWeChat(mShareType, file)
                }

                override fun onError(e: Throwable) {
                    fragmentWeb.screenshotComple()
                    ToastUtils2.showToast("图片过大")
                }
            })
    }

    private fun shareWeChat(shareType: Int = 0, bitmapFile: File) {
        try {
            // The image is sent as the raw bytes of the compressed file inside a WXImageObject
            // wrapped in a WXMediaMessage.
            val api = WXAPIFactory.createWXAPI(
                this,
                "YOUR_WECHAT_APP_ID", false
            )
            //初始化一个 WXImageObject 对象
            val imgObj = WXImageObject(bitmapFile.readBytes())
            //初始化一个 WXMediaMessage 对象
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //构造一个Req
            val req: SendMessageToWX.Req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            //发送到聊天界面 — WXSceneSession
            //发送到朋友圈 — WXSceneTimeline
            //添加到微信收藏 — WXSceneFavorite
            req.scene = shareType
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not sendReq threw, telling the page half a second later that the
            // share flow has ended.
            binding.noteHeaderView.postDelayed(Runnable { fragmentWeb.screenshotComple() }, 500)
        }
    }

    /**
     * 功能描述: 横向拼接两张图
     */
    private fun splitHorizontal(left: Bitmap, right: Bitmap): Bitmap {
        // Output is as wide as both inputs and as tall as the taller; 100x50 and 80x70 give
        // 180x70, with the right image drawn from x=100 and the uncovered area left transparent.
        val newBitmap =
            Bitmap.createBitmap(
                left.width + right.width,
                Math.max(left.height, right.height),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(left, 0f, 0f, null)
        canvas.drawBitmap(right, left.width.toFloat(), 0f, null)
        return newBitmap
    }

    /**
     * Finishes without calling super, then broadcasts event 1048673 with no data.
     */
    override fun onBackPressed() {
        finish()
        EventDispatcher.getInstance().dispatch(EventMessage(1048673, null))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailPage)
    }

    override fun getVMClass(): Class<NoteUploadViewModel> {
        return NoteUploadViewModel::class.java
    }

    override fun getLayout(): View {
        // binding is assigned only here, so initTitle and initWebView would hit an uninitialized
        // lateinit if run before this.
        binding = ActivityNoteUploadShareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onEvent(event: EventMessage?) {
        // Only Int data is acted on: 0 selects the chat scene, a value equal to WXSceneTimeline
        // selects the timeline, and anything else is ignored; the work is posted 500 ms later.
        if (event?.code == 1048659) {
            val shareType = event.data
            binding.noteHeaderView.postDelayed(Runnable {
                when {
                    shareType is Int && shareType == 0 -> {
                        AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailShareWechatClick)
                        mShareType = SendMessageToWX.Req.WXSceneSession
                        screenshot()
                    }
                    shareType is Int && SendMessageToWX.Req.WXSceneTimeline == shareType -> {
                        AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailShareWechatFriendClick)
                        mShareType = SendMessageToWX.Req.WXSceneTimeline
                        screenshot()
                    }
                }
            }, 500)
        }
    }

    private fun watchResult() {
        EventDispatcher.getInstance().register(1048659, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048659, this)
    }
}
