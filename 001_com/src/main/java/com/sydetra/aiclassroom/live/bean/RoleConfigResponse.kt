/*
 * Describes a selectable role and skin, read from JSON by its keys and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order: the int
 * id, six strings, then the choice flag as an int.
 */
package com.sydetra.aiclassroom.live.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class RoleConfigResponse(
    @JsonField("role_id") var roleId: Int = 0,
    @JsonField("role_name") var roleName: String = "",
    @JsonField("avatar_url") var avatarUrl: String = "",
    @JsonField("image_url") var imageUrl: String = "",
    @JsonField("role_code") var roleCode: String = "",
    @JsonField("skin_name") var skinName: String = "",
    @JsonField("skin_code") var skinCode: String = "",
    var isChoose: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roleId)
        out.writeString(roleName)
        out.writeString(avatarUrl)
        out.writeString(imageUrl)
        out.writeString(roleCode)
        out.writeString(skinName)
        out.writeString(skinCode)
        // The flag is stored as 1 or 0, and createFromParcel maps only 1 back to true.
        out.writeInt(if (isChoose) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoleConfigResponse> {
            // Reads in write order; the !! holds because every string was written from a non-null
            // property.
            override fun createFromParcel(p: Parcel) = RoleConfigResponse(
                p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!,
                p.readString()!!, p.readString()!!, p.readString()!!, p.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<RoleConfigResponse>(size)
        }
    }
}
