/*
 * Pushes a video URL to a Lelink receiver and tears down connections. castVideo wraps the URL and
 * target receiver in a player info from createPlayerInfo and asks the SDK singleton to play it,
 * logging and swallowing any exception. disconnectAll disconnects each connection the SDK
 * currently reports.
 */
package com.tellatec.throwscreenservice.impl

import android.util.Log
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class VideoCaster {
    // 创建播放信息
    fun createPlayerInfo(mVideoUrl: String?, serviceInfo: LelinkServiceInfo?): LelinkPlayerInfo {
        val info = LelinkPlayerInfo()
        // mVideoUrl may be null here and is stored as-is, without validation.
        info.url = mVideoUrl
        info.type = 102
        info.lelinkServiceInfo = serviceInfo
        return info
    }

    // 开始视频投屏
    fun castVideo(mVideoUrl: String, info: LelinkServiceInfo) {
        try {
            val playerInfo = createPlayerInfo(mVideoUrl, info)
            LelinkSourceSDK.getInstance().startPlayMedia(playerInfo)
        } catch (e: Exception) {
            Log.d("NorreVan","-------开始推送startThrowScreen视频异常异常--------"  + e.message)
        }
    }

    // 断开所有连接
    fun disconnectAll() {
        // An empty list means nothing is disconnected.
        val connectedList = LelinkSourceSDK.getInstance().connectInfos
        for (connectInfo in connectedList) {
            LelinkSourceSDK.getInstance().disconnect(connectInfo)
        }
    }

    // 设备选择回调
    fun onDeviceSelected(info: LelinkServiceInfo?) {
    }
}
