/*
 * Describes a seat that Gson parses from snake_case or camelCase keys and that is passed as a
 * Parcelable. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor. writeToParcel and createFromParcel must list all ten fields in the same order and
 * with the same types, so adding a field means editing both.
 */
package com.tellatec.livenew.classroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 座位信息
 */
data class SeatInfo(
    var name: String = "",
    @SerializedName(value = "is_leader", alternate = ["isLeader"])
    var isLeader: Int = 0,
    @SerializedName(value = "seat_id", alternate = ["seatId"])
    var seatId: String = "",
    @SerializedName(value = "role_id", alternate = ["roleId"])
    var roleId: String = "",
    @SerializedName(value = "user_name", alternate = ["userName"])
    var userName: String = "",
    @SerializedName(value = "user_avatar", alternate = ["userAvatar"])
    var userAvatar: String = "",
    @SerializedName(value = "student_id", alternate = ["studentId"])
    var studentId: Int = 0,
    @SerializedName(value = "is_pick", alternate = ["isPick"])
    var isPick: Int = 0,
    var isTmpChoose:Boolean = false,
    var avatarUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeInt(isLeader)
            writeString(seatId)
            writeString(roleId)
            writeString(userName)
            writeString(userAvatar)
            writeInt(studentId)
            writeInt(isPick)
            // isTmpChoose is stored as an int, 1 for true and 0 for false; createFromParcel turns
            // any nonzero value back into true.
            writeInt(if (isTmpChoose) 1 else 0)
            writeString(avatarUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<SeatInfo> {
        override fun createFromParcel(parcel: Parcel): SeatInfo = with(parcel) {
            // Each readString() is asserted non-null. The string fields default to empty strings,
            // so a seat built through the constructor writes no nulls and reads back intact.
            SeatInfo(
                readString()!!,
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readInt() != 0,
                readString()!!)
        }

        override fun newArray(size: Int): Array<SeatInfo?> {
            return arrayOfNulls(size)
        }
    }
}
