/*
 * Holds one answer option, an id and a name, and parcels itself so that AnswerBean can write and
 * rebuild its option list.
 */
package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcel
import android.os.Parcelable

data class AnswerItemBean(
    var option_id: Int = 0,
    var option_name: String = ""
) : Parcelable {
    /** The pick on screen; not parcelled. */
    var isChoose: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(option_id)
        out.writeString(option_name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerItemBean> {
            // isChoose is not restored here, so every rebuilt item starts unchosen, and because it
            // sits outside the constructor it plays no part in equals or hashCode.
            override fun createFromParcel(p: Parcel) = AnswerItemBean(p.readInt(), p.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AnswerItemBean>(size)
        }
    }
}
