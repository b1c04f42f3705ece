/*
 * Holds one seat's data, parsed by Gson with @SerializedName mapping the snake_case keys, plus two
 * locally set fields. It can be passed between Android components through a Parcel, where
 * writeToParcel and createFromParcel must use the same field order.
 */
package com.sydetra.aiclassroom.live.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatInfoResponse (
    var name : String,
    @SerializedName("is_leader")
    var isLeader : Int,
    @SerializedName("seat_id")
    var seatId : Int = 0,
    @SerializedName("role_id")
    var roleId : Int = 0,
    @SerializedName("user_name")
    var userName : String = "",
    @SerializedName("user_avatar")
    var userAvatar : String = "",
    @SerializedName("student_id")
    var studentId : Int = 0,
    @SerializedName("is_pick")
    var isPick : Int = 0,

    //非数据源,通过本地逻辑判断
    var isTmpChoose : Boolean = false,
    //非数据源，图像地址
    var avatarUrl : String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all ten properties in declaration order. createFromParcel reads them back by
     * position, so adding, removing or reordering a field here must be matched there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(isLeader)
        out.writeInt(seatId)
        out.writeInt(roleId)
        out.writeString(userName)
        out.writeString(userAvatar)
        out.writeInt(studentId)
        out.writeInt(isPick)
        // Parcel has no Boolean slot here, so true is written as 1 and false as 0; the reader
        // treats any non-zero value as true.
        out.writeInt(if (isTmpChoose) 1 else 0)
        out.writeString(avatarUrl)
    }

    companion object CREATOR : Parcelable.Creator<SeatInfoResponse> {
        override fun createFromParcel(parcel: Parcel): SeatInfoResponse {
            // The three non-null strings use !!, so a null read for them throws, while avatarUrl
            // stays nullable.
            return SeatInfoResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SeatInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
