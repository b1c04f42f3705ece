/*
 * Holds the parsed seat list, which starts empty when none is given.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.sydetra.aiclassroom.live.bean.SeatInfoResponse

data class SeatParseBean(
    /**
     * 座位列表
     */
    var seat_lists: MutableList<SeatInfoResponse> = mutableListOf()
)
