/*
 * Holds the four Int ids needed to enter a classroom and parcels them.
 */
package com.sydetra.aiclassroom.live.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 进入教室时需要传入的参数
 */
data class EnterRoomParamsBean(val roomId: Int, val classId: Int, val subclassId: Int, val scheduleClassId: Int) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterRoomParamsBean> = Creator()
    }

    /**
     * Combines the four ids with the multiplier 31, over the same fields that equals compares, so
     * equal beans get equal hashes. For example, ids 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
     * 31810. Large ids wrap around without error.
     */
    override fun hashCode(): Int {
        var result = roomId
        result = 31 * result + classId
        result = 31 * result + subclassId
        result = 31 * result + scheduleClassId
        return result
    }

    class Creator : Parcelable.Creator<EnterRoomParamsBean> {
        /**
         * Reads the ints in exactly the order that writeToParcel writes them, so both sides must
         * change together.
         */
        override fun createFromParcel(parcel: Parcel): EnterRoomParamsBean {
            return EnterRoomParamsBean(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EnterRoomParamsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomId)
        out.writeInt(classId)
        out.writeInt(subclassId)
        out.writeInt(scheduleClassId)
    }
}
