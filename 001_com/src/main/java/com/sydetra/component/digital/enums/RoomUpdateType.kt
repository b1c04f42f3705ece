package com.sydetra.component.digital.enums

/**
 * 房间用户更新动作类型
 */
enum class RoomUpdateType {
    /** 有人进房 */
    ADD,

    /** 有人退房 */
    DELETE,

    /** 未知 */
    UN_KNOWN
}
