/*
 * Hosts a routed web page inside a header, pull-to-refresh container and state layout, and bridges
 * the page to native actions. On create, the router injects the url, title and needRefresh extras,
 * and the activity subscribes to three event codes that each reload the page. Load callbacks,
 * progress updates and timeouts drive the progress bar and the state layout, with isShowContent as
 * the shared flag that keeps the content-or-error decision to once per load. Bridge commands
 * configure the header's right button or share a web page to WeChat, and lifecycle changes are
 * forwarded to the page as JS events. A compressed screenshot file is shared as a WeChat image,
 * and the page is then told the screenshot is done.
 */
package com.tellatec.webservice.hybrid

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.fastjson.JSONObject
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebBinding
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.uicomponent.CommonHeaderView
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import com.tellatec.webservice.net.model.BridgeMessage
import com.tellatec.webservice.utils.WechatShareHelper
import com.tellatec.webservice.view.WebViewScroll
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import app.core.DensityUtils2
import app.core.Logger
import app.core.NetworkUtils2
import app.core.ToastUtils2
import app.webview.WebLoadLogger
import web.bridge.JsBridge
import web.bridge.PageOrientationListener
import app.event.EventListener2
import app.event.EventMessage
import app.compress.ImageCompressor
import app.compress.OnCompressListener
import app.router.Router
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

open class CommonWebActivity : BaseWebActivity(), EventListener2,
    PageOrientationListener {
    companion object {
        private const val TAG = "CommonWebActivity"
    }

    /**
     * Root of the inflated layout, kept so orientation changes can recolour the whole page
     * background.
     */
    var mRootView: ViewGroup? = null
    /**
     * Set on the first pause and never cleared, so every resume after that also sends onPageShow.
     */
    private var mIsPageCovered = false
    /**
     * Gate for the progress callback: false while a load is pending, true once content or an error
     * has been shown for it.
     */
    var isShowContent = false
    var mProgressbar: ProgressBar? = null
    var mSwipeRefreshContainer: SwipeRefreshContainer? = null
    var mStateLayout: StateLayout? = null
    var mHeaderView: CommonHeaderView? = null

    @Autowired(name = "url")
    @JvmField
    var webUrl: String? = null

    @Autowired(name = "title")
    @JvmField
    var title: String? = ""

    @Autowired(name = "needRefresh")
    @JvmField
    var needRefresh: Int = 0
    /**
     * Lets the first onResume, which follows creation and its initial load, skip the needRefresh
     * reload.
     */
    private var firstComing = true

    // 用作分享
    var mShareType = 0

    override fun getLayout(): Any {
        mRootView = LayoutWebBinding.inflate(layoutInflater).root
        return mRootView as RelativeLayout
    }

    /**
     * Order matters: the swipe container needs webView from initWebView to add it as its target,
     * the state layout attaches to that container, and loadUrl runs only after all views exist.
     */
    override fun initView() {
        initHeaderView()
        initWebView()
        initProgressView()
        initSwipeRefreshView()
        initStateView()
        loadUrl()
    }

    override fun getUrl(): String {
        return webUrl ?: ""
    }

    open fun getTitleText(): String {
        return title ?: ""
    }

    open fun initWebView() {
        // Created in code rather than inflated, then handed to the base class through webView for
        // settings and load callbacks.
        val mWebView = WebViewScroll(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        webView = mWebView
        mAgentWeb?.setLoadListener(this)
        webviewSetting(webView)
        agentWebChromeClient?.attachActivity(this, this)
    }

    private fun initHeaderView() {
        mHeaderView = findViewById(R.id.chv_header)

        mHeaderView?.leftIconView?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initSwipeRefreshView() {
        mSwipeRefreshContainer = findViewById(R.id.refresh_container)
        mSwipeRefreshContainer?.apply {
            webView?.let { addTargetView(it) }
            enableRefresh(false)
            enableLoadMore(false)
            // Refresh and load-more are disabled just above, so this listener only resets the
            // content gate if a refresh is started some other way.
            setOnRefreshListener {
                isShowContent = false
            }
        }
    }

    /**
     * 将Bitmap 图片保存到本地路径
     *
     * @param bm:Bitmap 图片
     * @param filePath:Sting 图片本地路径文件名:story.png,story.jpg
     * @return 是否保存成功
     */
    private fun saveBitmapToFile(bm: Bitmap, filePath: String): Boolean {
        try {
            var result: Boolean
            val file = File(filePath) //将要保存图片的路径
            // This only schedules deletion for when the VM exits; the stream below overwrites the
            // file now.
            file.deleteOnExit()
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val bos = BufferedOutputStream(FileOutputStream(file))
            // The format follows the extension, ignoring case: "story.PNG" is written as PNG and
            // any other name as JPEG, both at quality 100.
            result = if (filePath.lowercase(Locale.getDefault()).endsWith(".png")) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, bos)
            } else {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            }
            bos.flush()
            bos.close()
            // Returns the result of Bitmap.compress; either caught IO exception makes the method
            // return false instead.
            return result
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun compressImageByLuban(pathFile: File) {
        ImageCompressor.with(this, pathFile)
            .maxSize(400)
            .compressLevel(4)
            .start(object : OnCompressListener {
                override fun onStart() {}
                // On failure the page is still told the screenshot finished, so it does not keep
                // waiting, and the user sees a toast.
                override fun onError(e: Throwable) {
                    screenshotCompleted()
                    ToastUtils2.show("图片过大")
                }

                override fun onSuccess(file: File) {
                    shareWeChat(mShareType, file)
                }
            })
    }

    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes with a sample
     * size taken from the larger of the two integer size ratios.
     */
    private fun getCompressBitmap(
        srcPath: String,
        maxWidth: Float,
        maxHeight: Float,
        maxFileSize: Int
    ): Bitmap? {
        val newOpts = BitmapFactory.Options()
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth
        val h = newOpts.outHeight
        val widthRatio = (w / maxWidth).toInt()
        val heightRatio = (h / maxHeight).toInt()
        // Example: a 3000x2000 image with limits of 1000x1000 gives ratios 3 and 2, so 3 is used.
        // An image smaller than both limits gives 0, which is raised to 1 below.
        var finalRatio = if (widthRatio < heightRatio) {
            heightRatio
        } else {
            widthRatio
        }
        if (finalRatio <= 0) {
            finalRatio = 1
        }
        // 设置缩放比例
        newOpts.inSampleSize = finalRatio
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设为false了
        val bitmap = BitmapFactory.decodeFile(srcPath, newOpts)
        return compressImage(bitmap, maxFileSize)
    }

    /**
     * Re-encodes as JPEG, lowering quality in steps of 10 from 100 until the byte size in whole KB
     * is no more than maxFileSize, then decodes those bytes back into a Bitmap.
     */
    private fun compressImage(image: Bitmap, maxFileSize: Int): Bitmap? {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var quality = 100
        // Integer division: 409,599 bytes counts as 399 KB, so it passes a limit of 400.
        while (baos.toByteArray().size / 1024 > maxFileSize) {
            baos.reset()
            quality -= 10
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    /**
     * Sends the file bytes as an image message; shareType is used directly as the request scene.
     */
    private fun shareWeChat(shareType: Int = 0, bitmapFile: File) {
        //init
        try {
            val appId = "YOUR_WECHAT_APP_ID"
            val iwxapi =
                WXAPIFactory.createWXAPI(this@CommonWebActivity, appId, false)
            val fileImgByteArr: ByteArray = bitmapFile.readBytes()
//初始化图片对象
            val imgObj = WXImageObject(fileImgByteArr)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
//构造一个req
            val req = SendMessageToWX.Req()
            // A millisecond timestamp keeps each request's transaction id distinct.
            req.transaction = "img" + System.currentTimeMillis() //transaction字段用于唯一标识一个请求
            req.message = msg
            req.scene = shareType //SendMessageToWX.Req.WXSceneSession  WXSceneFavorite  WXSceneTimeline
            iwxapi.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not sending succeeded, telling the page after 500 ms that the
            // screenshot flow is over; nothing is posted if the header view is null.
            mHeaderView?.postDelayed({ screenshotCompleted() }, 500)
        }
    }

    private fun setRightTitle(title: String?, titleColor: String = "", btnColor: String = "") {
        if (mHeaderView == null) {
            Logger.d(TAG, "mHeaderView 为空，无法进行设置");
            return
        }
        // The literal text "null" is treated like a missing title, so the button is hidden.
        if (title.isNullOrEmpty() || title == "null") {
            mHeaderView?.rightTitleView?.let {
                ViewOutlineUtil.setGone(it)
            }
        } else {
            mHeaderView?.rightTitleView?.let {
                ViewOutlineUtil.setVisible(it)
            }
            val titleView: TextView? = mHeaderView?.rightTitleView
            titleView?.setText(title)
            setRightTitleColor(titleColor)
            setRightTitleBgColor(btnColor)
        }
    }

    /**
     * Gives the right title a fixed 28dp height, aligns it right and centred vertically with a
     * 15dp margin, and sets a round outline. The background is transparent when the colour is
     * empty, "null" or cannot be parsed.
     */
    private fun setRightTitleBgColor(colorStr: String = "") {
        val layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils2.dp2px(28f)
            )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.rightMargin = DensityUtils2.dp2px(15f)  // 右边距15
        mHeaderView?.rightTitleView?.layoutParams = layoutParams
        mHeaderView?.rightTitleView?.let {
            ViewOutlineUtil.setCircleOutline(it)
        }
        if (TextUtils.isEmpty(colorStr) || colorStr == "null") {
            mHeaderView?.rightTitleView?.setBackgroundColor(Color.parseColor("#00000000"))
        } else {
            try {
                mHeaderView?.rightTitleView?.setBackgroundColor(Color.parseColor(colorStr))
            } catch (e: Exception) {
                mHeaderView?.rightTitleView?.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
    }

    /**
     * Falls back to #001834 when the colour string is empty or Color.parseColor rejects it.
     */
    private fun setRightTitleColor(colorStr: String = "") {
        if (TextUtils.isEmpty(colorStr)) {
            mHeaderView?.rightTitleView?.setTextColor(Color.parseColor("#001834"))
        } else {
            try {
                mHeaderView?.rightTitleView?.setTextColor(Color.parseColor(colorStr))
            } catch (e: Exception) {
                mHeaderView?.rightTitleView?.setTextColor(Color.parseColor("#001834"))
            }
        }
    }

    open fun initProgressView() {
        mProgressbar = findViewById(R.id.web_progressbar)
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        // Injection fills webUrl, title and needRefresh from the intent before anything reads
        // them.
        Router.getInstance().inject(this)
        // 注册事件回调
        EventDispatcher.getInstance()
            .register(5242881, this)
        EventDispatcher.getInstance().register(2097153, this)
        EventDispatcher.getInstance().register(5242884, this)
    }

    override fun onDestroy() {
        // 销毁事件监听
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            5242881 -> reload()
            2097153 -> reload()
            5242884 -> reload()
        }

    }

    override fun onExecuteCommand(cmd: String, msg: BridgeMessage, extra: JSONObject?) {
        when (cmd) {
            "setNavRightBtn" -> {
                if (mHeaderView == null) {
                    Logger.d(TAG, "mHeaderView 为空，无法进行设置");
                    return
                }
                //动态设置右上角按钮
                val title = msg.params?.getString("title")
                val titleColor = msg.params?.getString("titleColor") ?: ""
                val btnColor = msg.params?.getString("btnColor") ?: ""
                setRightTitle(title, titleColor, btnColor)
                // An empty title leaves any earlier click listener in place on the now hidden
                // button.
                if (!title.isNullOrEmpty()) {
                    mHeaderView?.rightTitleView?.setOnClickListener {
                        onJsCallback(msg.callbackFunction, msg.callbackId, "")
                    }
                }
            }
            "wxShareWebPage" -> {
                // Missing params become empty strings, and only a numeric shareType equal to 1
                // sets the boolean flag; the share result callback is ignored.
                val title = msg.params?.get("title")
                val imgUrl = msg.params?.get("img")
                val url = msg.params?.get("url")
                val content = msg.params?.get("subTitle")
                val shareType = msg.params?.get("shareType")
                WechatShareHelper(this).shareWebToFriend(
                    url as String? ?: "", imgUrl as String? ?: "", title as String? ?: "", content as String? ?: "",
                    (shareType as? Number)?.toLong() == 1L
                ) { success: Boolean, errorMsg: String? -> }
            }
        }

    }

    override fun reload() {
        // Clearing the gate lets onProgressChanged decide between content and error again for the
        // new load.
        isShowContent = false
        mProgressbar?.visibility = View.VISIBLE
        mAgentWeb?.loadUrl(getUrl())
    }

    override fun onReceiveTitle(title: String) {
        val mWebview = webView
        val url = mWebview?.url
        // A title that is part of the current URL is not shown. For example, a URL ending in
        // "page.html" with the title "page.html" leaves the header text as it was.
        if (mWebview != null && url != null && url.contains(title)) {
            return
        }
        mHeaderView?.centerTitleView?.text = title
    }

    override fun onProgressChanged(newProgress: Int, url: String?) {
        mProgressbar?.progress = newProgress
        // Runs once per load: the first progress above 90 hides the bar and shows either the
        // content, clearing the load timeout, or the error view when there is no network.
        if (newProgress > 90 && !isShowContent) {
            isShowContent = true
            mProgressbar?.visibility = View.GONE
            if (NetworkUtils2.isConnected()) {
                mStateLayout?.showContent()
                mAgentWeb?.clearTimeout()
            } else {
                mStateLayout?.showError()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        JsBridge.JsBridgeDefaults.callJsEventDispatchWithDefaults(this, "onPageHide")
        mIsPageCovered = true
    }

    override fun onResume() {
        super.onResume()
        if (mIsPageCovered) {
            JsBridge.JsBridgeDefaults.callJsEventDispatchWithDefaults(this, "onPageShow")
        }
        //每回到当前页面时，需要通知js刷新数据
        JsBridge.JsBridgeDefaults.callJsEventDispatchWithDefaults(this, "onRefreshData")
        if (firstComing) {
            firstComing = false
        } else {
            // Only from the second resume on, and only when needRefresh is 1.
            if (needRefresh == 1) {
                reload()
            }
        }

        // If the permission a file chooser asked for is still not granted, the pending chooser is
        // cancelled 200 ms after resuming.
        agentWebChromeClient?.let {
            if (!it.isPermissionGranted) {
                mHeaderView?.postDelayed({
                    agentWebChromeClient?.cancelFileChooser()
                }, 200)
            }
        }
    }

    // 发送js回调，
    // 通知H5截屏完成
    fun screenshotCompleted() {
        JsBridge.JsBridgeDefaults.callJsEventDispatchWithDefaults(this, "screenshotCompleted")
    }

    /**
     * Portrait restores the white background, hides the landscape back button and passes null to
     * the notch callback. Landscape turns the background black, shows a back button that closes
     * the custom view, and goes fullscreen.
     */
    override fun onPageOrientationChange(isPortrait: Boolean) {
        if (isPortrait) {
            mRootView?.setBackgroundColor(Color.WHITE)
            val backIcon: View? = findViewById(R.id.web_land_back)
            backIcon?.visibility = View.GONE
            onNotchPropertyCallback(null)
        } else {
            mRootView?.setBackgroundColor(Color.BLACK)
            findViewById<View>(R.id.web_land_back)?.let { v ->
                v.visibility = View.VISIBLE
                v.setOnClickListener {
                    agentWebChromeClient?.onHideCustomView()
                }
            }
            mBaseFullscreen()
        }
    }

    open fun initStateView() {
        // retry and loginGuide come from the base class; the state layout wraps the swipe
        // container.
        mStateLayout = StateLayout(this)
            .configure(
                retry = retry,
                loginGuide = loginGuide
            )
            .attachTo(mSwipeRefreshContainer)
    }


    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        if (isFailed) {
            // Setting the gate here stops a later progress update from replacing the error view
            // with content.
            isShowContent = true
            mProgressbar?.visibility = View.GONE
            mStateLayout?.showError()
            // The logged message says whether the network was also unavailable when the load
            // failed.
            val msg = if (NetworkUtils2.isConnected()) "网页加载失败" else "网页加载失败，网络不可用"
            WebLoadLogger.reportWebLoad("warn", msg, url ?: "")
        } else {
            WebLoadLogger.reportWebLoad("info", "网页加载完成", url ?: "")
        }
    }

    override fun onLoadStart(url: String?) {
        WebLoadLogger.reportWebLoad("info", "开始加载网页", url ?: "")
        isShowContent = false
        mProgressbar?.visibility = View.VISIBLE
    }

    /**
     * Handled like a failed load, but the log uses the configured URL rather than the url
     * argument.
     */
    override fun onLoadTimeout(url: String?) {
        isShowContent = true
        mProgressbar?.visibility = View.GONE
        mStateLayout?.showError()
        WebLoadLogger.reportWebLoad("warn", "网页加载超时", getUrl())
    }

}
