/*
 * Plain holder that Gson fills with RTM login data. When a key is absent, every string stays null
 * and nowTime stays 0. The member id, channel ids and time each accept a snake_case or a camelCase
 * key.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class RtmInfo {
    //rtm用户token
    var token: String? = null

    //AID
    var aid: String? = null

    //平台
    var platform: String? = null

    //rtm登陆用户id
    @SerializedName(value = "rtm_member_id", alternate = ["rtmMemberId"])
    var rtmMemberId: String? = null

    //学生消息通道ID
    @SerializedName(value = "student_channel_id", alternate = ["studentChannelId"])
    var studentChannelId: String? = null

    //小班课公共消息通道ID
    @SerializedName(value = "subclass_channel_id", alternate = ["subclassChannelId"])
    var subclassChannelId: String? = null

    //当前毫秒时间戳
    @SerializedName(value = "now_time", alternate = ["nowTime"])
    var nowTime: Long = 0L
}
