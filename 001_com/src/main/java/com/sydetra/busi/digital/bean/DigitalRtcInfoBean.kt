/*
 * RTC room and user credentials, each an empty string by default.
 */
package com.sydetra.busi.digital.bean

/**
 * rtc的房间与用户信息
 */
class DigitalRtcInfoBean {
    var app_id: String = ""
    var room_id: String = ""
    var user_sig: String = ""
    var user_id: String = ""
}
