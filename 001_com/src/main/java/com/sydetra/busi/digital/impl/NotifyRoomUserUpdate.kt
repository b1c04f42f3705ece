/*
 * Passes a room ID and its RoomUpdateType straight to the delegate's onRoomUserUpdate, as a
 * suspending extension that needs a coroutine scope.
 */
package com.sydetra.busi.digital.impl

import com.sydetra.component.digital.enums.RoomUpdateType
import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifyRoomUserUpdate(
    delegate: OneByOneDigitalCallback,
    roomID: String,
    roomUpdateType: RoomUpdateType
) {
    delegate.onRoomUserUpdate(roomID, roomUpdateType)
}
