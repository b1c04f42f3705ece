/*
 * Holds a co-mic message text and count, hand-written as Parcelable.
 */
package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

//连麦
@Keep
data class InUnisonParseBean(var message_text:String,var count:Int):Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the text, then the count; createFromParcel must read them in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message_text)
        out.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InUnisonParseBean> {
            // The !! turns readString's nullable result into the non-null field type.
            override fun createFromParcel(p: Parcel) = InUnisonParseBean(p.readString()!!, p.readInt())

            override fun newArray(size: Int) = arrayOfNulls<InUnisonParseBean>(size)
        }
    }
}
