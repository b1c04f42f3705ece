// Stand-in for the entry into the Baijiayun live room: the vendor's live-room SDK (LiveRoomActivity,
// its view models and BRTC) is not in this build, so no room can be opened here.
package com.tellatec.live

import android.content.Context
import com.alibaba.fastjson.JSONObject

class LiveClient private constructor() {

    /**
     * Answers [callback] with a negative code: -1 when the room id or sign is missing, else -2 as
     * the live room can't be opened without the vendor's SDK.
     */
    fun enterRoom(context: Context?, params: JSONObject, callback: (Int, String) -> Unit) {
        if (params.getString("roomId").isNullOrEmpty() || params.getString("sign").isNullOrEmpty()) {
            callback(-1, "roomId or sign missing")
        } else {
            callback(-2, "live room SDK not available")
        }
    }

    companion object {
        private val client = LiveClient()

        @JvmStatic
        fun getInstance(): LiveClient = client
    }
}
