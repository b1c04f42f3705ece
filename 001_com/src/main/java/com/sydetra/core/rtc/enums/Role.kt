package com.sydetra.core.rtc.enums

/** 主播或者观众角色 */
enum class Role {
    /**
     * ChannelParams starts as AUDIENCE unless its role is set.
     */
    ANCHOR, //主播
    AUDIENCE //观众
}
