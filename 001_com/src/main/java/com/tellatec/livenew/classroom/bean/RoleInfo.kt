/*
 * Describes a role that Gson fills from JSON, where each annotated field accepts both its
 * snake_case and its camelCase key, and that can be passed through an Android Parcel. Parcelling
 * carries a single int, which createFromParcel reads back before it builds a new instance.
 */
package com.tellatec.livenew.classroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RoleInfo : Parcelable {
    @SerializedName(value = "role_id", alternate = ["roleId"])
    var roleId: String = ""
    @SerializedName(value = "role_code", alternate = ["roleCode"])
    var roleCode: String? = null
    @SerializedName(value = "role_name", alternate = ["roleName"])
    var roleName: String? = null
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"])
    var avatarUrl: String = ""
    @SerializedName(value = "image_url", alternate = ["imageUrl"])
    var imageUrl: String = ""
    @SerializedName(value = "skin_code", alternate = ["skinCode"])
    var skinCode: String? = null
    @SerializedName(value = "skin_name", alternate = ["skinName"])
    var skinName: String? = null
    /**
     * isChoose has no serialized name, so Gson matches it by its own property name; when the key
     * is absent it stays false.
     */
    var isChoose: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is written; the properties are not parcelled
        parcel.apply {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoleInfo> {
        override fun createFromParcel(parcel: Parcel): RoleInfo {
            // Reads the one int that writeToParcel wrote, so the parcel position stays aligned for
            // whatever is read next.
            parcel.readInt()
            return RoleInfo()
        }

        override fun newArray(size: Int): Array<RoleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
