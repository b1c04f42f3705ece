/*
 * Shows a lesson's study-results web page and turns share requests from that page into a WeChat
 * image share. The page URL is built from three ids that the router injects. Events from
 * EventDispatcher trigger a delayed screenshot, which joins the scroll content and a bottom view
 * into one bitmap, writes it as a JPEG to the cache, compresses it and sends it to WeChat.
 * Failures in capture or compression, and the end of each share attempt, tell the page through
 * screenshotComple. Codes registered in initDateC are unregistered in onDestroy, and onResume and
 * onPause tell the page when it appears and disappears.
 */
package com.tellatec.talnonor.sports.ui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.webservice.hybrid.BaseWebVideoActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import component.imageselect.upload.callback.UploadCallback
import component.imageselect.uploadnew.model.UploadNewEntity
import app.compress.ImageCompressor
import app.compress.OnCompressListener
import java.io.File
import java.io.FileOutputStream
import s2.ViewExt
import app.core.AppHolder
import r9.DisplayUtils
import app.core.Logger as LogUtils
import app.core.ToastUtils2 as ToastUtils
import x4.DialogHelper
import com.tellatec.router.RouterHelper
import com.tellatec.commonservice.CommonService
import z4.StatisticsUtils
import s5.JsCallback
import s5.HandlerNextListener
import z8.WebPageListener
import app.event.EventMessage

@Route(path = "/study/trainingVideoAchievements")
class TelveTixShareActivity1 : BaseWebVideoActivity(), JsCallback, UploadCallback,
    WebPageListener, HandlerNextListener {
    @Autowired(name = "course_id")
    @JvmField
    var courseId = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId = 0

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId = 0
    /**
     * Set to 0 or 1 in onEvent and read later in the compression callback, which runs after
     * screenshot has returned.
     */
    private var mShareType = 0

    /**
     * Only the value 1 makes onResume reload the page, and never on the first resume.
     */
    @Autowired
    @JvmField
    var needRefresh = 0

    /**
     * Target of the right header button's click, set together with rightCallbackId and
     * rightCallbackFunction by setRightTvParam; a click does nothing while this is null.
     */
    private var rightFlow: JsCallback? = null
    /**
     * Stays true until the first onResume, so that first resume skips the needRefresh reload.
     */
    var firstComing = true

    /**
     * JS function names stored by setFunc; getFunc returns the given default when a key is absent.
     */
    private val mFuncs = HashMap<String, String>()

    override fun getTitleText(): String {
        return "学习成果"
    }

    private var rightCallbackId: String? = ""
    private var rightCallbackFunction: String? = ""

    /**
     * Tags the WeChat request with the type plus the current time in milliseconds, e.g. "img" at
     * 12345 gives "img12345"; a null type gives the time alone.
     */
    private fun buildTransaction(type: String?): String {
        if (type == null) {
            return System.currentTimeMillis().toString()
        }
        return type + System.currentTimeMillis()
    }

    private fun getFunc(key: String, value: String): String {
        val func: String? = mFuncs[key]
        return func ?: value
    }

    fun setFunc(key: String, funcName: String) {
        mFuncs[key] = funcName
    }

    /**
     * An empty or null color, or any string that Color.parseColor rejects, falls back to
     * JS_RIGHT_TITLE_COLOR.
     */
    private fun setRightTitleColor(color: String? = "") {
        if (TextUtils.isEmpty(color)) {
            binding.chvHeader.tvRight.setTextColor(Color.parseColor(JS_RIGHT_TITLE_COLOR))
        } else {
            try {
                binding.chvHeader.tvRight.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                binding.chvHeader.tvRight.setTextColor(Color.parseColor(JS_RIGHT_TITLE_COLOR))
            }
        }
    }

    private fun setRightTitleBgColor(color: String? = "") {
        // Replaces the button's layout params on each call: 28dp tall, wrapping its width,
        // right-aligned and vertically centered, with a 15dp right margin.
        val rightTitleParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtils.dp(28f)
            )
        rightTitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rightTitleParams.addRule(RelativeLayout.CENTER_VERTICAL)
        rightTitleParams.rightMargin = DisplayUtils.dp(15f)
        binding.chvHeader.tvRight.layoutParams = rightTitleParams
        ViewExt.reset(binding.chvHeader.tvRight)
        // The literal "null" counts as empty; it, an empty value and an unparseable color all use
        // the transparent default.
        if (TextUtils.isEmpty(color) || color == "null") {
            binding.chvHeader.tvRight.setBackgroundColor(Color.parseColor(JS_RIGHT_TITLE_BG_COLOR))
        } else {
            try {
                binding.chvHeader.tvRight.setBackgroundColor(Color.parseColor(color))
            } catch (e: Exception) {
                binding.chvHeader.tvRight.setBackgroundColor(Color.parseColor(JS_RIGHT_TITLE_BG_COLOR))
            }
        }
    }

    /**
     * 设置右侧按钮，标题为空时隐藏
     */
    fun setRightTitle(title: String = "", titleColor: String = "", btnColor: String = "") {
        // A title of "null" hides the button just as an empty one does. The listener reads
        // rightFlow and the two callback fields at click time, so setRightTvParam may run before
        // or after this.
        if (!TextUtils.isEmpty(title) && title != "null") {
            ViewExt.show(binding.chvHeader.tvRight)
            binding.chvHeader.tvRight.text = title
            setRightTitleColor(titleColor)
            setRightTitleBgColor(btnColor)
            binding.chvHeader.tvRight.setOnClickListener {
                rightFlow?.onJsCallback(rightCallbackId, rightCallbackFunction, "")
            }
            return
        }
        ViewExt.hide(binding.chvHeader.tvRight)
    }

    fun setRightTvParam(
        jsFlow: JsCallback?,
        callback: String?,
        bridgeFunction: String?
    ) {
        rightFlow = jsFlow
        rightCallbackId = callback
        rightCallbackFunction = bridgeFunction
    }

        /**
         * Only route is used; param and extra are ignored, and a null route does nothing.
         */
        override fun exeRoute(route: String?, param: String?, extra: String?) {
        if (null != route) {
            RouterHelper.open(this, route)
        }
    }

    /**
     * Only closePage is handled, without reading the action payload; any other action is ignored.
     */
    override fun exeAction(bridgeAction: String?, action: JSONObject?) {
        when (bridgeAction) {
            "closePage" -> {
                finish()
            }
        }
    }

    /**
     * Every extra bridge gets an empty string back.
     */
    override fun onExtraBridge(
        bridgeName: String?,
        hashcode: String?,
        backbute: Boolean,
        callback: String?,
        bridgeFunction: String?,
        action: JSONObject?
    ): String {
        return ""
    }

    /**
     * Passes a result to the page's callback; any exception is printed and does not leave this
     * method.
     */
    override fun onJsCallback(
        hashcode: String?,
        bridgeFunction: String?,
        action: String?
    ) {
        try {
            mAgentWeb.callJsFunction(hashcode, bridgeFunction, action, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eventDispatch(bridgeFunction: String?, action: String?, jsCallback: ValueCallback<String?>?) {
        // The action is wrapped in single quotes without escaping, e.g. ("eventDispatchFunction",
        // "onRefreshData") gives javascript:eventDispatchFunction('onRefreshData');, so the action
        // must not contain a quote.
        val js = "javascript:${bridgeFunction}('${action}');"
        // Nothing is sent before the agent and its WebView exist.
        if (mAgentWeb != null && mAgentWeb.webView != null) {
            try {
                mAgentWeb.webView.evaluateJavascript(js, jsCallback)
            } catch (e: Exception) {
                // This fallback loads the same script as a URL, which returns no result to
                // jsCallback.
                mAgentWeb.loadUrl(js)
            }
        }
    }

    override fun afterWebView() {
        mAgentWeb.setActivity(this)
    }

    override fun getToken(): String {
        return AppServiceManager.instance.loginService.token
    }

    override fun getUrl(): String {
        // The ids are appended as query parameters, and unset ids stay 0; e.g. 12, 3 and 7 give
        // ?course_id=12&lesson_id=3&lesson_task_id=7.
        return "${CommonService.instance.studyUrl()}?course_id=$courseId&lesson_id=$lessonId&lesson_task_id=$lessonTaskId"
    }

    override fun uploadSuccess(httpUrl: String?) {
        TODO("Not yet implemented")
    }

    override fun uploadNewSuccess(entity: MutableList<UploadNewEntity>?) {
        TODO("Not yet implemented")
    }

    /**
     * In landscape, back only leaves the fullscreen custom view and keeps the page; in portrait it
     * closes the activity.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            agentWebChromeClient?.onHideCustomView()
        } else {
            finish()
        }
    }

    override fun initDateC() {
        // 分享、弹窗、关闭页面事件
        EventDispatcher.getInstance().register(1048659, this)
        // Each code registered here must also be unregistered in onDestroy.
        EventDispatcher.getInstance().register(1048680, this)
        EventDispatcher.getInstance().register(1048675, this)
    }

    /**
     * For the share code, data is expected to be Int 0 or 1. For the dialog code it must be a
     * non-null Bundle, or the cast throws.
     */
    override fun onEvent(message: EventMessage?) {
        when (message?.code) {
            // 分享
            1048659 -> {
                val type = message.data
                // Runs 500 ms later on the WebView's queue. Any data other than Int 0 or 1 does
                // nothing. The type is also the WeChat scene: 0 for a chat session and 1 for the
                // timeline.
                binding.mWebView.postDelayed({
                    if (type is Int && 0 == type) {
                        // 微信
                        StatisticsUtils.report(StatisticsUtils.SHARE_FRIEND)
                        mShareType = 0
                        screenshot(0)
                    } else if (type is Int && 1 == type) {
                        // 朋友圈
                        StatisticsUtils.report(StatisticsUtils.SHARE_TIMELINE)
                        mShareType = 1
                        screenshot(1)
                    }
                }, 500)
            }
            // 弹窗
            1048680 -> {
                val bundle = message.data as Bundle
                dialog(bundle)
            }
            // 关闭页面
            1048675 -> {
                finish()
            }
        }
    }

    /**
     * 截屏
     */
    private fun screenshot(type: Int) {
        // Writes a JPEG at quality 70 to one fixed cache file, overwriting any earlier capture,
        // then hands it on for compression. On any exception the page is told capture ended and an
        // error toast is shown. The bitmap is recycled in every case, after its bytes are on disk.
        var bitmap: Bitmap? = null
        try {
            bitmap = mergeBitmapTopBottomByScrollView(binding.mNestedScrollView, binding.mView)

            LogUtils.log("screenshot")
            val filePath =
                AppHolder.instance().application.cacheDir.path + "/dbj_webview_share_jietu.jpg"

            val os = FileOutputStream(filePath)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 70, os)

            os.close()
            compressionImage(File(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            screenshotComple()
            ToastUtils.showError("分享图片保存失败")
        } finally {
            bitmap?.recycle()
        }
    }

    /**
     * 通过高度拼接Bitmap
     * @param nestedScrollView NestedScrollView
     * @param bottomView View
     * @return Bitmap
     */
    fun mergeBitmapTopBottomByScrollView(
        nestedScrollView: NestedScrollView,
        bottomView: View
    ): Bitmap {

        val topWidth = nestedScrollView.width
        val bottomWidth = bottomView.width
        val bottomHeight = bottomView.height
        val childCount: Int = nestedScrollView.childCount

        // The height is the sum of all child heights rather than the viewport height, so content
        // scrolled out of view is captured. Each child also gets a white background, which it
        // keeps afterwards.
        var scrollViewHeight = 0
        for (i in 0 until childCount) {
            scrollViewHeight += nestedScrollView.getChildAt(i).height
            nestedScrollView.getChildAt(i).setBackgroundColor(resources.getColor(R.color.white))
        }

        //将顶部 ScrollView 绘制成bitmap，竖直拼接
        val topBitmap = Bitmap.createBitmap(topWidth, scrollViewHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(topBitmap)
        // Filled white first because RGB_565 has no alpha; transparent areas would otherwise show
        // the bitmap's zero fill as black.
        canvas.drawColor(Color.WHITE)
        // Laying the view out at full content height lets draw() render every child, not just the
        // visible part.
        nestedScrollView.layout(0, 0, topWidth, scrollViewHeight)
        nestedScrollView.draw(canvas) //将当前组件绘制到给定的画布上去

        //将底部View 绘制成bitmap
        val bottomBitmap = Bitmap.createBitmap(bottomWidth, bottomHeight, Bitmap.Config.RGB_565)
        val canvas2 = Canvas(bottomBitmap)
        canvas2.drawColor(Color.WHITE)
        bottomView.layout(0, 0, bottomWidth, bottomHeight)
        bottomView.draw(canvas2) //将当前组件绘制到给定的画布上去

        // E.g. content 2000 px tall plus a 300 px bottom view gives a 2300 px bitmap, with the
        // bottom view drawn from y 2000 to 2300.
        var toatalHeight = scrollViewHeight + bottomHeight

        //创建一个总长宽的images，简单来说就是两张图片外加组件所占的长宽
        val baseBitmap =
            Bitmap.createBitmap(topWidth, toatalHeight, Bitmap.Config.RGB_565)
        val canvas3 = Canvas(baseBitmap)

        //拼接区域
        var rec1 = Rect(0, 0, topWidth, scrollViewHeight)
        var rec2 = Rect(0, 0, bottomWidth, bottomHeight)

        // The bottom part is placed below the top at its own width, with no scaling.
        var rec3 = Rect(0, scrollViewHeight, bottomWidth, toatalHeight)

        //这里利用两张Bitmap绘制出新Bitmap
        canvas3.drawBitmap(topBitmap, rec1, rec1, null)
        canvas3.drawBitmap(bottomBitmap, rec2, rec3, null)
        //释放之前的Bitmap内存
        topBitmap.recycle()
        bottomBitmap.recycle()
        return baseBitmap
    }

    /**
     * 压缩图片文件
     */
    private fun compressionImage(file: File) {
        // On success the compressed file, not the original, is shared with the type stored in
        // mShareType; on error the page is told capture ended.
        ImageCompressor.with(this, file)
            .maxSize(400)
            .compressLevel(4)
            .start(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    shareWeChat(mShareType, file)
                }

                override fun onError(e: Throwable) {
                    screenshotComple()
                    ToastUtils.showError("图片过大")
                }
            })
    }

    /**
     * 分享至微信
     */
    private fun shareWeChat(type: Int = 0, file: File) {
        // Sends the file's raw bytes as an image message. Whatever the outcome, screenshotComple
        // runs 500 ms later, once per attempt.
        try {
            val api: IWXAPI =
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            val imageData: ByteArray = file.readBytes()

            var webpage = WXImageObject(imageData)
            val msg = WXMediaMessage().apply {
                mediaObject = webpage
            }

            val req = SendMessageToWX.Req().apply {
                // A fresh timestamp makes each request's transaction distinct.
                transaction = buildTransaction("img")
                message = msg
                scene = type
            }
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            binding.mWebView.postDelayed({
                screenshotComple()
            }, 500)
        }
    }

    /**
     * 完成截屏调用js
     */
    fun screenshotComple() {
        // Sent whether or not the share worked; no reply is awaited.
        eventDispatch("eventDispatchFunction", "screenshotCompleted", null)
    }

    /**
     * Null or empty links are ignored.
     */
    private fun router(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            RouterHelper.open(this, url)
        }
    }

    /**
     * Link and button clicks both open their link through router; closing the dialog also closes
     * the activity.
     */
    private fun dialog(bundle: Bundle?) {
        if (bundle == null) return
        DialogHelper.show(this, bundle, object : DialogHelper.Listener {
            override fun onLinkClick(link: String?) {
                router(link)
            }

            override fun onBtnClick(link: String?) {
                router(link)
            }

            override fun onClose() {
                finish()
            }
        })
    }

    override fun agreeHandlerNext() {

    }

    override fun refuseHandlerNext() {

    }

    override fun onResume() {
        super.onResume()
        // Setup is repeated on every resume. With a null chrome client the check below is false,
        // so the delayed resumeVideo is skipped.
        agentWebChromeClient?.setup(this, this)
        if (agentWebChromeClient?.isCustomViewShowing == false) {
            binding.chvHeader.postDelayed({
                // 防止出现视频有声音无图像
                agentWebChromeClient?.resumeVideo()
            }, 200)
        }
        // 页面页面可见
        eventDispatch("eventDispatchFunction", "onRefreshData", null)
        // webviewAppear goes to the name stored under eventDispatchFunction in mFuncs, while
        // onRefreshData above always uses the literal name.
        eventDispatch(getFunc("eventDispatchFunction", ""), "webviewAppear", null)
        // The first resume only clears the flag; later resumes reload only when needRefresh is 1.
        if (firstComing) {
            firstComing = !firstComing
        } else {
            if (needRefresh == 1) {
                reload()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with webviewAppear in onResume and uses the same stored function name.
        eventDispatch(getFunc("eventDispatchFunction", ""), "webviewDisappear", null)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Fullscreen is applied again whenever the window regains focus in landscape.
        if (hasFocus && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBaseFullscreen()
        }
    }

    /**
     * Portrait restores the white background, hides the landscape back button and passes null to
     * the notch callback. Landscape turns the background black, shows that button wired to leave
     * the fullscreen view, and goes fullscreen.
     */
    override fun onPageOrientationChange(isPortrait: Boolean) {
        if (isPortrait) {
            binding.root?.setBackgroundColor(Color.WHITE)
            binding.webLandBack?.visibility = View.GONE
            onNotchPropertyCallback(null)
        } else {
            binding.root?.setBackgroundColor(Color.BLACK)
            binding.webLandBack?.visibility = View.VISIBLE
            binding.webLandBack?.setOnClickListener {
                agentWebChromeClient?.onHideCustomView()
            }
            mBaseFullscreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same three codes registered in initDateC.
        EventDispatcher.getInstance().unregister(1048659, this)
        EventDispatcher.getInstance().unregister(1048680, this)
        EventDispatcher.getInstance().unregister(1048675, this)
    }

    companion object {
        private const val JS_RIGHT_TITLE_COLOR = "#001834" // 右侧按钮文字颜色
        private const val JS_RIGHT_TITLE_BG_COLOR = "#00000000" // 右侧按钮背景色
    }
}
