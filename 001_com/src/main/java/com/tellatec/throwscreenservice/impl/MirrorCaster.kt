/*
 * Starts screen mirroring through the Lelink source SDK. startMirroring builds a player info for
 * the chosen receiver via createMirrorInfo, with automatic bitrate turned on, and hands it to the
 * SDK singleton. Any exception is logged and swallowed, so callers get no failure signal.
 */
package com.tellatec.throwscreenservice.impl

import android.util.Log
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class MirrorCaster {
    // 创建投屏信息
    fun createMirrorInfo(serviceInfo: LelinkServiceInfo?): LelinkPlayerInfo {
        val info = LelinkPlayerInfo()
        // serviceInfo may be null and is stored without a check.
        info.lelinkServiceInfo = serviceInfo
        info.isAutoBitrate = true // 启动自动码率
        info.bitRateLevel = 4 // 设置码率级别
        info.mirrorAudioType = 2
        return info
    }

    // 启动投屏
    fun startMirroring(info: LelinkServiceInfo) {
        try {
            val playerInfo = createMirrorInfo(info)
            LelinkSourceSDK.getInstance().startMirror(playerInfo)
        } catch (e: Exception) {
            Log.d("NorreVan","-------开始推送startThrowScreen视频异常异常--------"  + e.message)
        }
    }

    // 设备选择回调
    fun onDeviceSelected(info: LelinkServiceInfo?) {
    }
}
