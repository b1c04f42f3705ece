/*
 * Builds a flat string map for reporting a playback network check. It copies the shared common
 * parameters, then adds the HTTP-DNS switch, local and remote IPs, the ping result, the proxy
 * state and chosen proxy, the user id, the failing node, a timestamp and the video identifiers
 * from the VideoCommonBean. Each key is set with a plain put, so a key already present among the
 * common parameters is overwritten by the value set here.
 */
package com.tellatec.report.txbox

import app.core.AppHolder
import app.core.SpHelper
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.commonservice.AppOptions
import com.tellatec.helper.IpHelper
import com.tellatec.manager.AppServiceManager
import java.util.HashMap

object PingReportParams {

    suspend fun buildParams(
        ping: String,
        proxyIp: String,
        mVideoCommonBean: VideoCommonBean,
        errorNode: String
    ): MutableMap<String, String> {
        // Copying into a new HashMap keeps the shared common-parameter map itself untouched by the
        // puts below.
        val reportData = HashMap<String, String>(AppOptions.CommonConfig.getCommonParams())

        // The flag defaults to true when the preference was never written, so a fresh install
        // reports "1".
        if (SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)) {
            reportData["httpDNS"] = "1"
        } else {
            reportData["httpDNS"] = "0"
        }

        //local ip
        val localIp = IpHelper.getLocalIp(AppHolder.getInstance().app)
        reportData["localIp"] = localIp//本地

        //remote ip
        val moniIp = IpHelper.remoteIp
        reportData["remoteIp"] = moniIp

        //ping
        reportData["ping"] = ping

        //是否使用代理
        if (IpHelper.isDirectConnect) {
            reportData["proxy"] = "0" //未使用代理
        } else {
            reportData["proxy"] = "1" //使用代理
        }

        //切换的代理
        reportData["proxyIp"] = proxyIp
        reportData["uid"] = AppServiceManager.getUserInfoService().uid

        reportData["error_node"] = errorNode
        // Whole seconds since the epoch, truncated; for example 5,999 ms becomes "5".
        reportData["time"] = (System.currentTimeMillis() / 1000).toString()
        reportData["uid"] = AppServiceManager.getUserInfoService().uid
        reportData["courseId"] = mVideoCommonBean.courseId
        reportData["lessonId"] = mVideoCommonBean.lessonId
        reportData["taskId"] = mVideoCommonBean.taskId
        reportData["appId"] = mVideoCommonBean.appId
        reportData["fileId"] = mVideoCommonBean.filedId
        reportData["pSign"] = mVideoCommonBean.pSign
        reportData["video_url"] = mVideoCommonBean.video_url
        return reportData
    }
}
