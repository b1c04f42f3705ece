/*
 * Shows a lesson-result web page whose URL is built from three routed ids, and turns it into a
 * shareable screenshot on request. The page signals a share through EventDispatcher code 1048659,
 * which is registered after creation and unregistered in onDestroy. After a 500 ms delay, a
 * payload of 0 or 1 sets mShareType and calls screenshot. screenshot renders the whole scroll
 * content plus the bottom view into one bitmap, writes it as a JPEG in the cache dir and passes
 * that file to compressImageByLuban.
 */
package com.tellatec.talnonor.sports.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.UrlConfig
import com.tellatec.talnonor.R
import com.tellatec.webservice.hybrid.CommonWebActivity
import com.tellatec.webservice.view.WebViewScroll
import component.event.EventDispatcher
import app.core.AppHolder
import app.core.ToastUtils2
import analytics.AnalyticsEvents
import app.web.filechooser.FileChooserWebChromeClient
import app.web.filechooser.HybridWebView
import app.event.EventMessage
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmField

/**
 * Web page with the learning results of a lesson task; the page can be shared as a screenshot.
 */
@Route(path = "/study/trainingVideoAchievements")
class TelveTixShareActivity : CommonWebActivity() {
    @JvmField @Autowired(name = "course_id") var courseId: Int = 0
    @JvmField @Autowired(name = "lesson_id") var lessonId: Int = 0
    @JvmField @Autowired(name = "lesson_task_id") var lessonTaskId: Int = 0

    private var mBottomView: View? = null
    private var mNestScrollView: NestedScrollView? = null

    override fun getLayout(): Any {
        return R.layout.layout_web_video
    }


    override fun getTitleText(): String {
        return "学习成果"
    }

    /**
     * Example: courseId=3, lessonId=7 and lessonTaskId=12 give base +
     * "?course_id=3&lesson_id=7&lesson_task_id=12"; the base is expected to carry no query of its
     * own.
     */
    override fun getUrl(): String {
        return UrlConfig.getShareUrl() +
                "?course_id=${this.courseId}&lesson_id=${this.lessonId}&lesson_task_id=${this.lessonTaskId}"
    }

    override fun initProgressView() {
        mProgressbar = null
    }

    override fun initStateView() {
        mStateLayout = null
    }

    /**
     * Both views are looked up after super.initView; if either is missing, screenshot returns
     * without doing anything.
     */
    override fun initView() {
        super.initView()
        mNestScrollView = findViewById(R.id.mNestedScrollView)
        mBottomView = findViewById(R.id.v_videoWeb_bottomView)
    }

    /**
     * HybridWebView is only created when the layout contains the web view; -1, -1 means
     * MATCH_PARENT for width and height.
     */
    override fun initWebView() {
        webView = findViewById<WebViewScroll>(R.id.wv_videoWeb_content)
        agentWebChromeClient = FileChooserWebChromeClient()
        if (webView != null) {
            mAgentWeb = HybridWebView(webView!!, agentWebChromeClient!!).apply {
                setLoadListener(this@TelveTixShareActivity)
                bindBridge(this@TelveTixShareActivity,this@TelveTixShareActivity)
                webView.layoutParams = LinearLayout.LayoutParams(-1, -1)
            }
        }
    }

  override fun onCreateAfter() {
        super.onCreateAfter()
        // share-image event sent by the web page
        EventDispatcher.getInstance().register(1048659, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048659, this)
    }

    /**
     * The delayed work is posted on mHeaderView, so nothing runs if that view is null. Payloads
     * other than the Int values 0 and 1 are ignored.
     */
    override fun onEvent(event: EventMessage?) {
        super.onEvent(event)
        if (event?.code == 1048659) {
            val data = event.data
            mHeaderView?.postDelayed({
                if (data is Int && data == 0) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailShareWechatClick)
                    mShareType = 0
                    screenshot()
                } else if (data is Int && data == 1) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailShareWechatFriendClick)
                    mShareType = 1
                    screenshot()
                }
            }, 500)
        }
    }


    /**
     * Fullscreen is reapplied each time the window regains focus in landscape.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val nOrientation = resources.configuration.orientation
            if (nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mBaseFullscreen()
            }
        }
    }

    /**
     * 截图
     */
    private fun screenshot(){
        val actualScrollView: NestedScrollView? = mNestScrollView
        val bottomView: View? = mBottomView
        if (actualScrollView == null || bottomView == null){
            return
        }
        var screenshot: Bitmap? = null
        var fos: FileOutputStream?
        try {
            screenshot = mergeBitmapTopBottomByScrollView(actualScrollView, bottomView)

            // A fixed file name is used, so each share overwrites the previous image.
            val imagePath = AppHolder.getInstance().app.cacheDir.path + "/dbj_webview_share_jietu.jpg"
            fos = FileOutputStream(imagePath)
            // JPEG quality 70 out of 100.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            fos.close()
            //压缩文件
            compressImageByLuban(File(imagePath))
        } catch (e: Exception) {
            // On any failure the share flow is closed through screenshotCompleted and an error
            // toast is shown.
            e.printStackTrace()
            screenshotCompleted()
            ToastUtils2.showError("分享图片保存失败")
        } finally {
            // The merged bitmap is recycled on every path, after compress has written its pixels.
            screenshot?.let {
                it.recycle()
            }
        }
    }

    /**
     * Captures the full scroll content rather than just the visible part by summing the children's
     * heights and forcing the scroll view to lay out at that height. It then stacks the bottom
     * view underneath. Example: a width of 1080, children totalling 2400 and a bottom view
     * 1080x200 give a 1080x2600 bitmap, with the bottom view drawn at y 2400..2600.
     */
    private fun mergeBitmapTopBottomByScrollView(scrollView: NestedScrollView, bottomView: View): Bitmap {
        val scrollViewWidth = scrollView.width
        val buttonLayoutWidth = bottomView.width
        val buttonLayoutHeight = bottomView.height

        var scrollChildHeight = 0

        val childCount = scrollView.childCount
        var i = 0
        while (i < childCount) {
            scrollChildHeight += scrollView.getChildAt(i).height
            // Painting each child white means areas the child leaves undrawn come out white in the
            // capture.
            scrollView.getChildAt(i).setBackgroundColor(resources.getColor(R.color.white))
            i++
        }
        val bitmapTop = Bitmap.createBitmap(scrollViewWidth, scrollChildHeight, Bitmap.Config.RGB_565)
        val bitmapTopCanvas = Canvas(bitmapTop)
        bitmapTopCanvas.drawColor(Color.WHITE)
        // Temporarily lays out the scroll view at full content height so that draw renders
        // everything, not only the viewport.
        scrollView.layout(0, 0, scrollViewWidth, scrollChildHeight)
        scrollView.draw(bitmapTopCanvas)

        val bitmapButton = Bitmap.createBitmap(buttonLayoutWidth, buttonLayoutHeight, Bitmap.Config.RGB_565)
        val bitmapButtonCanvas = Canvas(bitmapButton)
        bitmapButtonCanvas.drawColor(Color.WHITE);
        bottomView.layout(0, 0, buttonLayoutWidth, buttonLayoutHeight)
        bottomView.draw(bitmapButtonCanvas)
        val mergeHeight = scrollChildHeight + buttonLayoutHeight
        val bitmap = Bitmap.createBitmap(scrollViewWidth, mergeHeight, Bitmap.Config.RGB_565)
        val bitmapCanvas = Canvas(bitmap)

        val rectTop = Rect(0, 0, scrollViewWidth, scrollChildHeight)
        val rectTopSrc = Rect(0, 0, buttonLayoutWidth, buttonLayoutHeight)
        // The destination width is the bottom view's width and is not scaled to the scroll view's
        // width.
        val rectTopDst = Rect(0, scrollChildHeight, buttonLayoutWidth, mergeHeight)

        bitmapCanvas.drawBitmap(bitmapTop, rectTop, rectTop, null)
        bitmapCanvas.drawBitmap(bitmapButton, rectTopSrc, rectTopDst, null)

        // The intermediate bitmaps are freed once their pixels have been copied into the merged
        // bitmap.
        bitmapTop.recycle()
        bitmapButton.recycle()

        // Undoes the forced full-height layout so the scroll view returns to its normal size on
        // screen.
        scrollView.requestLayout()


        return bitmap
    }

    /**
     * A load timeout is deliberately ignored on this page.
     */
    override fun onLoadTimeout(url: String?) {

    }
}
