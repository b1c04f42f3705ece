/*
 * Estimates download speed in KB/s from the device-wide received-byte counter by comparing it with
 * the previous call's sample. The last sample is shared module state, so the first call measures
 * against a zero baseline.
 */
package com.sydetra.component.player.ui.utils

import android.net.TrafficStats

/**
 * 网络速度获取工具类
 */
object NetSpeedUtils {
    /**
     * Timestamp and KB count from the previous getNetSpeed call, updated on every call that
     * succeeds.
     */
    @JvmStatic
    private var lastTimeStamp: Long = 0
    @JvmStatic
    private var lastTotalRxBytes: Long = 0

    @JvmStatic
    fun getNetSpeed(): Int {
        return try {
            val nowTotalRxBytes = totalRxBytes
            val nowTimeStamp = System.currentTimeMillis()
            //毫秒转换
            var timeStamp = nowTimeStamp - lastTimeStamp + 1
            //防止为0的情况出现
            if (timeStamp == 0L) {
                timeStamp = 1L
            }
            //换算为每秒
            val speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / timeStamp
            lastTimeStamp = nowTimeStamp
            lastTotalRxBytes = nowTotalRxBytes
            speed.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 提供友好的方式给用户查看
     */
    @JvmStatic
    fun speedFormat(speed: Int): String {
        // Input is KB/s; e.g. 1536 gives 1 MB with a 512 KB remainder, and 512 * 10 / 1024 gives "1.5
        // MB/s".
        return if (speed > 1024) {
            val value = speed / 1024
            val floatValue = speed - value * 1024
            "$value." + floatValue * 10 / 1024 + " MB/s"
        } else if (speed < 0) {
            "0 KB/s"
        } else {
            "$speed KB/s"
        }
    }

    @JvmStatic
    val totalRxBytes: Long
        get() = TrafficStats.getTotalRxBytes() / 1024 / 1.toLong() //转为KB
}
