package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep

/**
 * 时间线
 */
@Keep
data class TimeLine(
    var id: String = "",
    var message: String = "",
    var label: String = "",
    var time: Int = 0,
    var time_format: String = "",
    var type: String = "",
    )
