/*
 * Holds four nullable sections (business, digital human, interaction and RTC info), so callers
 * must null-check each.
 */
package com.sydetra.busi.digital.bean

class DigitalStartResponse {
    /**
     * 业务返回的信息
     */
    var business_info: DigitalBusinessInfoBean? = null

    /**
     * 数字人信息
     */
    var digital_human_info: DigitalHumanInfoBean? = null

    /**
     * 交互信息
     */
    var interact_info: DigitalInteractInfoBean? = null

    /**
     * 用户Rtc信息
     */
    var rtc_info: DigitalRtcInfoBean? = null
}
