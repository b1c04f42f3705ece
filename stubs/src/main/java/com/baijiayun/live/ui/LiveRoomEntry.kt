// Stand-in for the Baijiayun live UI SDK's room entry (the vendor's live-room SDK is absent): opens the pad
// live room's stand-in, LiveRoomActivity, with the room, its sign and the user, and answers 0 once it is opened.
package com.baijiayun.live.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.liveuibase.base.LiveRoomActivity

object LiveRoomEntry {
    const val EXTRA_ROOM_ID = "roomId"
    const val EXTRA_SIGN = "sign"
    const val EXTRA_USER = "user"

    fun enterRoom(context: Context, roomId: Long, sign: String, user: LPUserModel, listener: (Int, String) -> Unit) {
        val intent = Intent(context, LiveRoomActivity::class.java).putExtra(EXTRA_ROOM_ID, roomId)
            .putExtra(EXTRA_SIGN, sign).putExtra(EXTRA_USER, user)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        listener(0, "room $roomId opened")
    }
}
