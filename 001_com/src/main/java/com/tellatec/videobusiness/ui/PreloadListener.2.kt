package com.tellatec.videobusiness.ui

import b9.AppLogger
import com.tencent.rtmp.downloader.ITXVodPreloadListener

/**
 * Only logs preload results; nothing here waits on these callbacks.
 */
class PreloadListener : ITXVodPreloadListener {
    override fun onComplete(p0: Int, p1: String?) {
        AppLogger.i("onComplete --- p0 = $p0, p1 = $p1")
    }

    override fun onError(
        p0: Int,
        p1: String?,
        p2: Int,
        p3: String?
    ) {
        AppLogger.i("onError --- p0 = $p0, p1 = $p1, p2 = $p2, p3 = $p3")
    }
}
