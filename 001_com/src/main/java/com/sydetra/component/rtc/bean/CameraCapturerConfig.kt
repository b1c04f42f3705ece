/*
 * Immutable camera capture setting whose only flag defaults to true, so a changed copy comes from
 * copy().
 */
package com.sydetra.component.rtc.bean

data class CameraCapturerConfig(
    /**
     * 是否采集摄像头画面后根据编码分辨率重置采集分辨率
     * 如果本地推流准确，禁用本属性。 如果本地推流出现异常分辨率，则启动本属性
     * 修复可能出现的分辨率问题。
     */
    val followEncodeDimensionRatio: Boolean = true,
)
