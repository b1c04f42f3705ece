package com.tellatec.live

/**
 * The screen-cast (throw screen) state of the Baijiayun live room: which room the cast view
 * belongs to. LiveServiceImpl resets it before each room entry.
 */
object BJYNorreVanViewManager {

    /** The room of the current cast view; "" before any room. */
    var roomId: String = ""
        private set

    fun reset(roomId: String) {
        this.roomId = roomId
    }
}
