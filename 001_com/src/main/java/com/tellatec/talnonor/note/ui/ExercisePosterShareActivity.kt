/*
 * Hosts a web page whose whole rendered document can be captured as a JPEG for sharing. An event
 * with code 1048659 carrying 0 or 1 schedules, 500 ms later, an analytics log, the mShareType
 * choice and a screenshot. The screenshot draws the WebView's full picture into a bitmap, writes
 * it to a fixed file in the app cache, and passes that file to compressImageByLuban. The listener
 * is registered in onCreateAfter and removed in onDestroy. Course, lesson and lesson task ids
 * arrive as intent extras through @Autowired.
 */
package com.tellatec.talnonor.note.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import app.core.AppHolder
import app.core.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.webservice.hybrid.CommonWebActivity
import component.event.EventDispatcher
import app.event.EventMessage
import analytics.AnalyticsEvents
import java.io.File
import java.io.FileOutputStream

@Route(path = "/study/exercisePosterShare")
class ExercisePosterShareActivity : CommonWebActivity() {

    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: Int = 0

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate creates the WebView; otherwise capturePicture may only
        // hold the visible part of the page.
        android.webkit.WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        EventDispatcher.getInstance().register(1048659, this)
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048659, this)
        super.onDestroy()
    }

    override fun onEvent(msg: EventMessage?) {
        super.onEvent(msg)
        when (msg?.code) {
            1048659 -> {
                val id = msg.data
                // The delay runs on mHeaderView, so nothing happens if it is null. Payloads that
                // are not Int, or Int values other than 0 and 1, are ignored.
                mHeaderView?.postDelayed({
                    when (id) {
                        is Int -> {
                            when (id) {
                                0 -> {
                                    AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailShareWechatClick)
                                    mShareType = 0
                                    screenshot()
                                }
                                1 -> {
                                    AnalyticsEvents.logEvent(AnalyticsEvents.noteDetailShareWechatFriendClick)
                                    mShareType = 1
                                    screenshot()
                                }
                            }
                        }
                    }
                }, 500)
            }
        }
    }

    private fun screenshot() {
        // Returns silently, without a toast, when there is no WebView or no picture.
        if (webView == null) return
        var bitmap: Bitmap? = null
        try {
            // 使用WebView的capturePicture方法获取网页内容的Picture对象
            val p = webView?.capturePicture() ?: return
            // 创建与网页内容尺寸相同的Bitmap对象，并设置颜色配置为ARGB_8888以支持透明度
            //Bitmap.Config.ARGB_8888以每像素32位的方式存储颜色，包含4个独立的8位通道：透明度（Alpha）、红色（Red）、绿色（Green）、蓝色（Blue）。
            bitmap = Bitmap.createBitmap(p.width, p.height, Bitmap.Config.ARGB_8888)
            // 将Picture内容绘制到Bitmap上
            p.draw(Canvas(bitmap))
            //保存位置是应用的缓存目录
            val imageFullPath =
                AppHolder.instance().app.cacheDir.path + "/dbj_webview_share_exercise_poster_jietu.jpg"
            // The file name is fixed, so each capture overwrites the previous one. JPEG has no
            // alpha channel, so any transparency in the ARGB_8888 bitmap is dropped on compress.
            val fos = FileOutputStream(imageFullPath)

            // 将生成的Bitmap以JPEG格式（质量70）保存到文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            // 关闭文件流确保数据完整性
            fos.close()
            compressImageByLuban(File(imageFullPath))
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, screenshotCompleted runs and a toast is shown instead of continuing to
            // compressImageByLuban.
            screenshotCompleted()
            ToastUtils2.e("分享图片保存失败")
        } finally {
            // 确保在此调用，防止内存泄露
            // 同时检查 bitmap 是否为 null
            if (bitmap != null) {
                // 从内存中释放 bitmap
                bitmap.recycle()
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the web history. Only when there is no earlier page does the activity
        // close and dispatch event 1048673.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            finish()
            EventDispatcher.getInstance().dispatch(EventMessage(1048673, null))
        }
    }
}
