/*
 * Holds one answer option's id and name, and parcels only those two strings, in a fixed order.
 */
package com.tellatec.livenew.classroom.bean.parse

import android.os.Parcel
import android.os.Parcelable

/**
 * 答题条目
 */

data class AnswerItemBean(
    var option_id: String = "",
    var option_name: String = ""
) : Parcelable {
    /**
     * Strings are read in writeToParcel's order; a null read throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    /**
     * Declared outside the constructor, so equals, copy and the parcel ignore it, and it is false
     * after unparceling.
     */
    var isChoose = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option_id)
        parcel.writeString(option_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerItemBean> {
        override fun createFromParcel(parcel: Parcel): AnswerItemBean {
            return AnswerItemBean(parcel)
        }

        override fun newArray(size: Int): Array<AnswerItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
