package com.tellatec.live

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.baijiayun.live.ui.LiveRoomEntry
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPUserModel

/** The app's entry into the Baijiayun live room: hands the room and its user to the SDK's room entry. */
class LiveClient private constructor() {

    /**
     * Answers [callback] with the SDK's result, or -1 when the room id (a number) or sign is missing.
     * The params are those the classroom puts: roomId, sign, uid, userName, role and groupId.
     */
    fun enterRoom(context: Context?, params: JSONObject, callback: (Int, String) -> Unit) {
        val roomId = params.getString("roomId")?.toLongOrNull()
        val sign = params.getString("sign")
        if (context == null || roomId == null || sign.isNullOrEmpty()) {
            callback(-1, "roomId or sign missing")
            return
        }
        val number = params.getString("uid") ?: ""
        val type = when (params.getString("role")) {
            "1" -> LPConstants.LPUserType.Teacher
            "2" -> LPConstants.LPUserType.Assistant
            else -> LPConstants.LPUserType.Student
        }
        val user = LPUserModel(number, number, params.getString("userName") ?: "", type,
            params.getString("groupId")?.toIntOrNull() ?: 0)
        LiveRoomEntry.enterRoom(context, roomId, sign, user, callback)
    }

    companion object {
        private val client = LiveClient()

        @JvmStatic
        fun getInstance(): LiveClient = client
    }
}
