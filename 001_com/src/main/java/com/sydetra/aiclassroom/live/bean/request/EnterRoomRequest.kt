/*
 * Immutable data class carrying four integer identifiers: room, class, subclass and scheduled
 * class.
 */
package com.sydetra.aiclassroom.live.bean.request

data class EnterRoomRequest(
    val room_id:Int,
    val class_id:Int,
    val subclass_id:Int,
    val schedule_class_id:Int

)
