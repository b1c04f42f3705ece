/*
 * Holds the parameters for joining a bjy live room, filled by Gson from the snake_case keys in the
 * annotations; any field whose key is absent stays null.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

data class BjyLiveParams(
    @SerializedName("room_id")
    var roomId: String?,
    @SerializedName("user_role")
    var userRole: String?,
    @SerializedName("user_name")
    var userName: String?,
    @SerializedName("user_avatar")
    var userAvatar: String?,
    @SerializedName("group_id")
    var groupId: String?,
    @SerializedName("sign")
    var sign: String?,
    @SerializedName("private_domain")
    var privateDomain: String?,
    @SerializedName("user_number")
    var userNumber: String?
)
