/*
 * Holds chat room credentials read by Gson; the room id and token expiry accept snake_case or
 * camelCase keys, and the other fields use their own names.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class ChatroomInfo {
    @SerializedName(value = "chat_room_id", alternate = ["chatRoomId"])
    var chatRoomId: String? = null
    var token: String? = null
    var aid: String? = null
    var platform: String? = null
    @SerializedName(value = "token_expire", alternate = ["tokenExpire"])
    var tokenExpire: String? = null
}
