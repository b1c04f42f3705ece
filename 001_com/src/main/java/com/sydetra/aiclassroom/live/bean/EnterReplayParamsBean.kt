/*
 * Holds the room and session ids for opening replay and parcels them as two strings.
 */
package com.sydetra.aiclassroom.live.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 进入回放页面需要的参数
 *
 * @property roomId 教室号
 * @property subclassId 场次号
 */
data class EnterReplayParamsBean(val roomId: String, val subclassId: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterReplayParamsBean> = Creator()
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them, so swapping either side
     * would swap roomId and subclassId. The !! throws if a null string is read.
     */
    class Creator : Parcelable.Creator<EnterReplayParamsBean> {
        override fun createFromParcel(parcel: Parcel): EnterReplayParamsBean {
            return EnterReplayParamsBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EnterReplayParamsBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeString(subclassId)
    }
}
