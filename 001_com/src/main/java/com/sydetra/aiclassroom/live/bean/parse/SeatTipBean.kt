/*
 * Pairs a seat-selection tip text with its selection status type.
 */
package com.sydetra.aiclassroom.live.bean.parse

data class SeatTipBean(
    // 提示说明
    var tips: String,
    // 选座状态类型
    var type: String
)
