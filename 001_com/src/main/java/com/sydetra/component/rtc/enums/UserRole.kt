package com.sydetra.component.rtc.enums

/**
 * 通道成员角色
 */
enum class UserRole {
    /**
     * 主播
     */
    ANCHOR,

    /**
     * 观众
     */
    AUDIENCE
}
