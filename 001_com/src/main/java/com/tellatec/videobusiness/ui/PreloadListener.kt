/*
 * Receives Tencent VOD preload task outcomes and only logs them at debug level: task id and url,
 * plus code and message on failure.
 */
package com.tellatec.videobusiness.ui

import app.core.Logger as AppLogger
import com.tencent.rtmp.downloader.ITXVodPreloadListener

class PreloadListener : ITXVodPreloadListener {

    override fun onComplete(taskId: Int, url: String?) {
        AppLogger.d("onComplete --- p0 = $taskId, p1 = $url")
    }

    override fun onError(taskId: Int, url: String?, code: Int, msg: String?) {
        AppLogger.d("onError --- p0 = $taskId, p1 = $url, p2 = $code, p3 = $msg")
    }
}
