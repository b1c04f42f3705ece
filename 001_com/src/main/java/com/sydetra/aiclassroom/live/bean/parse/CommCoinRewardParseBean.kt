/*
 * Holds one heart-reward event for a student and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel handle the same ten fields in the same
 * order and types, so adding, removing or reordering a field means changing both together. equals
 * and hashCode replace the data-class versions but cover the same ten constructor fields, so equal
 * beans get equal hashes.
 */
package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcel
import android.os.Parcelable

/**
 * @param student_id 学生id
 * @param amount 加爱心后总爱心
 * @param multiple 加爱心总倍率
 * @param seat_name 助教名称
 * @param subclass_name 子班名称
 * @param student_name 学生名称
 * @param student_role_avatar 学生身份头像
 * @param reward_desc 奖励描述
 * @param top_n 小组排名第几
 **/

public data class CommCoinRewardParseBean(
    var student_id: Int,
    var amount: String,
    var multiple: String,
    var seat_position: Int,
    var seat_name: String,
    var subclass_name: String,
    var student_name: String,
    var student_role_avatar: String,
    var reward_desc: String,
    var top_n: Int
):Parcelable{

    /**
     * Writes the ints and strings in constructor order and ignores the flags. Every string field
     * is non-null, which is what lets createFromParcel put !! on each read.
     */
    override fun writeToParcel(parcel: Parcel, flags:Int) {
        parcel.writeInt(student_id)
        parcel.writeString(amount)
        parcel.writeString(multiple)
        parcel.writeInt(seat_position)
        parcel.writeString(seat_name)
        parcel.writeString(subclass_name)
        parcel.writeString(student_name)
        parcel.writeString(student_role_avatar)
        parcel.writeString(reward_desc)
        parcel.writeInt(top_n)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten constructor fields. Strings use ==, so their content decides, not their
     * identity.
     */
    override fun equals(other:Any?): Boolean{
        if (this === other) return true
        if (other !is CommCoinRewardParseBean) return false

        if (student_id != other.student_id) return false
        if (amount != other.amount) return false
        if (multiple != other.multiple) return false
        if (seat_position != other.seat_position) return false
        if(seat_name != other.seat_name) return false
        if (subclass_name != other.subclass_name) return false
        if (student_name != other.student_name) return false
        if (student_role_avatar != other.student_role_avatar) return false
        if (reward_desc != other.reward_desc) return false
        if (top_n != other.top_n) return false

        return true
    }

    /**
     * Folds the fields in constructor order with multiplier 31. Int fields are added as they are,
     * and overflow simply wraps. For student_id 5, the second step gives 31 * 5 +
     * amount.hashCode() = 155 + amount.hashCode().
     */
    override fun hashCode(): Int {
        var result = student_id
        result = 31 * result + amount.hashCode()
        result = 31 * result + multiple.hashCode()
        result = 31 * result + seat_position
        result = 31 * result + seat_name.hashCode()
        result = 31 * result + subclass_name.hashCode()
        result = 31 * result + student_name.hashCode()
        result = 31 * result + student_role_avatar.hashCode()
        result = 31 * result + reward_desc.hashCode()
        result = 31 * result + top_n
        return result
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CommCoinRewardParseBean> {
         override fun createFromParcel(parcel:Parcel):CommCoinRewardParseBean{
             return CommCoinRewardParseBean(
                 parcel.readInt(),
                 parcel.readString()!!,
                 parcel.readString()!!,
                 parcel.readInt(),
                 parcel.readString()!!,
                 parcel.readString()!!,
                 parcel.readString()!!,
                 parcel.readString()!!,
                 parcel.readString()!!,
                 parcel.readInt()
             )
        }

        /**
         * Returns an array of the requested size with every slot null, ready to be filled.
         */
        override fun newArray(size:Int):Array<CommCoinRewardParseBean?>{
            return arrayOfNulls(size)
        }
    }
}
