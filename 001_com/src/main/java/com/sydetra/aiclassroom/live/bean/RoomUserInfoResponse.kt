/*
 * User profile in a room; the avatar key maps to userAvatar, and studentId stays 0 when absent.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField

class RoomUserInfoResponse {

    var province: String? = null

    @JsonField("real_name")
    var realName: String? = null

    @JsonField("avatar")
    var userAvatar: String? = null

    @JsonField("student_id")
    var studentId: Int = 0

}
