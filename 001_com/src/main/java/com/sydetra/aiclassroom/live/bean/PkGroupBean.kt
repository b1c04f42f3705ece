/*
 * Holds one PK session: the PK RTC and sub-room RTM channel ids, the local member, two team
 * rosters, and mic and camera bans as id lists plus global switches.
 */
package com.sydetra.aiclassroom.live.bean

import com.sydetra.aiclassroom.live.bean.parse.TeamMember

/**
 * Team lists start empty, while both blacklists start null.
 */
class PkGroupBean {

    /**
     * PK区域rtc房间号
     */
    var pkRtcChannelId: String = ""

    /**
     * 子房间rtm房间号
     */
    var subRtmChannelId: String = ""

    /**
     * 我自己的信息
     */
    var myself: TeamMember? = null

    /**
     * teamA 信息
     */
    var teamA: MutableList<TeamMember> = ArrayList()

    /**
     * teamB 信息
     */
    var teamB: MutableList<TeamMember> = ArrayList()

    /**
     * 禁麦黑名单id列表
     */
    var micBlackList: MutableList<Int>? = null

    /**
     * 禁摄像头黑名单id列表
     */
    var cameraBlackList: MutableList<Int>? = null

    /**
     * 禁麦总开关
     */
    var micDisable: Boolean = false

    /**
     * 禁摄像头总开关
     */
    var cameraDisable: Boolean = false
}
