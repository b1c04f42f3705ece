/*
 * Shares a web page link to WeChat. shareWebToFriend checks that WeChat is installed, downloads
 * the cover image on an IO coroutine through downloadBytes, builds a webpage message with title,
 * description and thumbnail, and sends it to chat or timeline. The API object is created and
 * registered lazily on first use and reused afterwards. Every outcome reaches the optional
 * callback on the main thread, except the not-installed case, which reports on the caller's
 * thread.
 */
package com.tellatec.webservice.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tellatec.banxue.hook.OkHttpUrlFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLConnection

/**
 * 微信分享辅助类：处理图片准备与分享发起
 */
class WechatShareHelper(private val appContext: Context) {
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", true).also {
            it.registerApp("YOUR_WECHAT_APP_ID")
        }
    }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 下载资源到字节数组（带 128KB 限制）
     */
    private fun downloadBytes(url: String): ByteArray? {
        // Throws on a bad URL or a network error; shareWebToFriend turns that into a failure
        // callback.
        val conn = OkHttpUrlFactory.createOkHttpUrlConnectionSafely(URL(url).openConnection()) as URLConnection
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.doInput = true
        val inputStream = conn.getInputStream()
        val bytes = inputStream.use { it.readBytes() }
        // The whole body is read before the size check, and anything over 131072 bytes yields null
        // instead of a truncated image.
        return if (bytes.size <= 128 * 1024) bytes else null
    }

    /**
     * 分享网页到微信
     */
    fun shareWebToFriend(
        webUrl: String,
        coverUrl: String,
        title: String,
        desc: String,
        isTimeline: Boolean,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        if (!wxApi.isWXAppInstalled) {
            callback?.invoke(false, "未安装微信")
            return
        }
        // 下载资源
        GlobalScope.launch(Dispatchers.IO) {
            val thumbBytes = try {
                downloadBytes(coverUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, "封面图加载失败：${e.message}")
                }
                return@launch
            }
            // Null here means the cover exceeded the download limit, and nothing is sent.
            if (thumbBytes == null) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, "封面图超过 32KB 限制")
                }
                return@launch
            }
            val webPageObj = WXWebpageObject().apply { webpageUrl = webUrl }
            val message = WXMediaMessage(webPageObj).apply {
                this.title = title
                description = desc
                thumbData = thumbBytes
            }
            val req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString() + "_wechat_web_share"
                this.message = message
                scene = if (isTimeline) { SendMessageToWX.Req.WXSceneTimeline } else { SendMessageToWX.Req.WXSceneSession }
            }
            val ok = wxApi.sendReq(req)
            // Posted through the handler rather than withContext, so the coroutine ends without
            // waiting for the callback to run.
            mainHandler.post {
                callback?.invoke(ok, if (ok) "分享请求已发送" else "分享请求失败")
            }
        }
    }
}
