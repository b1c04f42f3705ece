/*
 * Holds component on/off switches, each sent as an Int. Most switches have a helper that turns the
 * Int into a Boolean that is true only when the value is exactly 1. So 0, 2, -1 and a missing key
 * (default 0) all read as off.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * 组件相关配置
 */
class ComponentConfigResponse {
    /**
     * 课件预加载开关
     */
    @SerializedName("courseware_preload")
    var coursewarePreload: Int = 0

    /**
     * Every helper below follows the same rule: only the value 1 enables the feature.
     */
    fun coursewarePreloadEnable(): Boolean {
        return 1 == coursewarePreload
    }

    /**
     * 数字人预加载开关
     */
    @SerializedName("digital_human_preload")
    var digitalHumanPreload: Int = 0

    fun digitalHumanPreloadEnable(): Boolean {
        return 1 == digitalHumanPreload
    }

    /**
     * 我的魔法币开关
     */
    @SerializedName("my_magic_coin_open")
    var myMagicCoinOpen: Int = 0

    /**
     * For example, my_magic_coin_open of 1 returns true, while 2 returns false.
     */
    fun myMagicCoinEnable(): Boolean {
        return 1 == myMagicCoinOpen
    }

    /**
     * 魔法币排行开关
     */
    @SerializedName("magic_coin_rank_open")
    var magicCoinRankOpen: Int = 0

    fun magicCoinRankEnable(): Boolean {
        return 1 == magicCoinRankOpen
    }

    /**
     * 座位列表开关
     */
    @SerializedName("seat_open")
    var seatOpen: Int = 0

    fun seatEnable(): Boolean {
        return 1 == seatOpen
    }

    /**
     * 角色列表开关
     */
    @SerializedName("role_open")
    var roleOpen: Int = 0

    fun roleEnable(): Boolean {
        return 1 == roleOpen
    }

    /**
     * 聊天室开关
     */
    @SerializedName("chat_room_open")
    var chatroomOpen: Int = 0

    /**
     * 直播间开关
     */
    @SerializedName("live_room_open")
    var liveRoomOpen: Int = 0

    /**
     * 视频水印开关
     */
    @SerializedName("video_watermark_open")
    var videoWatermarkOpen: Int = 0

    /**
     * The chat room and live room switches above have no helper, so readers must compare their raw
     * Ints themselves.
     */
    fun videoWatermarkEnable(): Boolean {
        return 1 == videoWatermarkOpen
    }

    /**
     * 投屏开关
     */
    @SerializedName("display_screen_open")
    var displayScreenOpen: Int = 0

    fun displayScreenEnable(): Boolean {
        return 1 == displayScreenOpen
    }
}
