// Stand-in for the Baijiayun live UI's top-level helpers (liveuibase.utils; the vendor's live-room UI is
// absent) that the room's pieces call.
package com.baijiayun.liveuibase.utils

import com.baijiayun.livecore.context.LiveRoom

/** An admin of the room: a teacher or assistant of the room or of a group. */
fun isAdmin(liveRoom: LiveRoom) = liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant

/** The camera resolutions the room offers. */
fun LiveRoom.getResolutionList(): List<String> = recorder.resolutions
