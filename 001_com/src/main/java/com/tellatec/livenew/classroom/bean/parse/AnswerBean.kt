/*
 * Carries an answer card's room, clicker, end second, options and correct-option count, and
 * flattens it into a Parcel; the private constructor reads fields back in exactly the order
 * writeToParcel writes them.
 */
package com.tellatec.livenew.classroom.bean.parse

import android.os.Parcel
import android.os.Parcelable

/**
 * 答题卡
 */

data class AnswerBean(
    var live_room_id: Int = 0,
    var clicker_id: Int = 0,
    var end_second: Int = 0, //结束秒
    var option_lists: MutableList<AnswerItemBean> = arrayListOf(),
    var option_correct_num: Int = 0 //正确选项个数
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        arrayListOf<AnswerItemBean>().apply {
            // The range is built once, so the count is read a single time, e.g. a count of 3 reads
            // three option items.
            for (index in 0 until parcel.readInt()) {
                add(AnswerItemBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(live_room_id)
        parcel.writeInt(clicker_id)
        parcel.writeInt(end_second)
        // The size goes before the options so the reader knows how many items follow.
        parcel.writeInt(option_lists.size)
        option_lists.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(option_correct_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerBean> {
        override fun createFromParcel(parcel: Parcel): AnswerBean {
            return AnswerBean(parcel)
        }

        override fun newArray(size: Int): Array<AnswerBean?> {
            return arrayOfNulls(size)
        }
    }
}
