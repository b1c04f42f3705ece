/*
 * Carries a room user's id, name, avatar and province. Gson reads the avatar from any of "avatar",
 * "userAvatar" or "user_avatar", and the object moves between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same order, which is an int id followed by the
 * real name, avatar and province as strings.
 */
package com.tellatec.livenew.classroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomUserInfo(
    @SerializedName(value = "student_id", alternate = ["studentId"])
    var studentId: Int,
    @SerializedName(value = "real_name", alternate = ["realName"])
    var realName: String,
    @SerializedName(value = "avatar", alternate = ["userAvatar", "user_avatar"])
    var userAvatar: String,
    var province: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(studentId)
            it.writeString(realName)
            it.writeString(userAvatar)
            it.writeString(province)
        }

    }

    companion object CREATOR : Parcelable.Creator<RoomUserInfo> {
        override fun createFromParcel(source: Parcel): RoomUserInfo {
            // Reads the values back in exactly the order writeToParcel wrote them. Each
            // readString() is asserted with !!, so a null string slot in the parcel throws
            // NullPointerException here.
            return RoomUserInfo(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
