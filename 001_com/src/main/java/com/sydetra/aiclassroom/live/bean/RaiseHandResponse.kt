/*
 * Carries a raise-hand category as an int and an operation string.
 */
package com.sydetra.aiclassroom.live.bean

class RaiseHandResponse {
    /**
     * 举手分类
     */
    var handType: Int = 0

    /**
     * 操作类型
     */
    var operate: String = ""
}
