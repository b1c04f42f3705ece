package com.sydetra.aiclassroom.live.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoleConfigResponse(
    @JsonField("role_id") var roleId: Int = 0,
    @JsonField("role_name") var roleName: String = "",
    @JsonField("avatar_url") var avatarUrl: String = "",
    @JsonField("image_url") var imageUrl: String = "",
    @JsonField("role_code") var roleCode: String = "",
    @JsonField("skin_name") var skinName: String = "",
    @JsonField("skin_code") var skinCode: String = "",
    var isChoose: Boolean = false
) : Parcelable
