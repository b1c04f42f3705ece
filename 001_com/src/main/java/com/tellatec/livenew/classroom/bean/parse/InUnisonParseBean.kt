/*
 * Holds a message text and a count, writes both to an Android Parcel, and rebuilds the object from
 * one through CREATOR.
 */
package com.tellatec.livenew.classroom.bean.parse

import android.os.Parcel
import android.os.Parcelable

data class InUnisonParseBean(
    var message_text: String,
    var count: Int,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message_text)
        out.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InUnisonParseBean> {
            override fun createFromParcel(parcel: Parcel): InUnisonParseBean {
                // Reads the string first and the int second, the same order writeToParcel writes
                // them; the !! throws if the parcel holds a null string.
                return InUnisonParseBean(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<InUnisonParseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
