package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerItemBean(
    var option_id: Int = 0,
    var option_name: String = ""
) : Parcelable {
    /**
     * This selection state is never parcelled, so it reads back as false after unparcelling.
     */
    @IgnoredOnParcel
    var isChoose: Boolean = false
}
