package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Property names double as JSON keys, so renaming one changes the wire format.
 */
@Parcelize
data class AnswerBean(
    var live_room_id: Int = 0,
    var clicker_id: Int = 0,
    var end_second: Int = 0,
    var option_lists: List<AnswerItemBean> = mutableListOf(),
    var option_correct_num: Int = 0
) : Parcelable
