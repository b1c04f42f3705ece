/*
 * Carries one clicker question for a live room, with its end time, its options and how many
 * options are correct, and moves it between Android components as a Parcelable.
 */
package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcel
import android.os.Parcelable

data class AnswerBean(
    var live_room_id: Int = 0,
    var clicker_id: Int = 0,
    var end_second: Int = 0,
    var option_lists: MutableList<AnswerItemBean> = mutableListOf(),
    var option_correct_num: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(live_room_id)
        out.writeInt(clicker_id)
        out.writeInt(end_second)
        out.writeTypedList(option_lists)
        out.writeInt(option_correct_num)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerBean> {
            // Fields are read in the same order writeToParcel writes them, so changing one order
            // without the other misreads every later field.
            override fun createFromParcel(p: Parcel) = AnswerBean(
                p.readInt(), p.readInt(), p.readInt(),
                p.createTypedArrayList(AnswerItemBean.CREATOR)!!, p.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AnswerBean>(size)
        }
    }
}
