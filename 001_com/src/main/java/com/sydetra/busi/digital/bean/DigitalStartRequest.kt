/*
 * business_type is required; other fields start at null, 0 or 1.
 */
package com.sydetra.busi.digital.bean

/**
 * Generated equals, hashCode and copy cover only business_type, not body properties.
 */
data class DigitalStartRequest(
    /**
     * 业务类型
     */
    var business_type: Int,
) {
    /**
     * 业务扩展信息
     */
    var business_extend: DigitalBusinessExtend? = null

    /**
     * 业务ID
     */
    var business_id = 0

    /**
     * 数字人提供商
     */
    var digital_human_vendor = 1

    /**
     * 渲染模式
     */
    var render_mode = 1

    /**
     * 设备类型
     */
    var device_type = 1

}
