/*
 * Holds one student's coin reward (receiver, amount and multiple as text, seat and group, names,
 * avatar link, description) and passes it between Android components as a Parcelable.
 * writeToParcel writes the nine fields in declaration order, and CREATOR rebuilds the object by
 * reading them back in that same order.
 */
package com.tellatec.livenew.classroom.bean.parse

import android.os.Parcel
import android.os.Parcelable

data class CommCoinRewardParseBean(
    var student_id: Int,//收获金币的同学id
    var amount: String,//收获代币
    var multiple: String,//代币赠送倍数
    var seat_position: Int,//获奖学生所在的座位号
    var seat_name: String,//获奖学生所在座位组的名称
    var subclass_name: String,
    var student_name: String,
    var student_role_avatar: String, //学生头像链接
    var reward_desc: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommCoinRewardParseBean> =
            object : Parcelable.Creator<CommCoinRewardParseBean> {
                override fun createFromParcel(parcel: Parcel): CommCoinRewardParseBean {
                    // Reads must match the write order exactly, because a Parcel stores bare
                    // values with no field names; every string read uses !!, so a null string in
                    // the parcel throws here.
                    return CommCoinRewardParseBean(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CommCoinRewardParseBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(student_id)
        parcel.writeString(amount)
        parcel.writeString(multiple)
        parcel.writeInt(seat_position)
        parcel.writeString(seat_name)
        parcel.writeString(subclass_name)
        parcel.writeString(student_name)
        parcel.writeString(student_role_avatar)
        parcel.writeString(reward_desc)
    }
}
