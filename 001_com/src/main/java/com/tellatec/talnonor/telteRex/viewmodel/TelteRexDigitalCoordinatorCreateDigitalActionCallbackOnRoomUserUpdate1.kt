package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import com.sydetra.component.digital.enums.RoomUpdateType
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.DigitalSessionStage
import com.tellatec.talnonor.telteRex.bean.DigitalShowRequest

internal suspend fun TelteRexDigitalCoordinator.handleRoomUserUpdate(
    request: DigitalShowRequest,
    roomIdProvider: () -> String?,
    roomUpdateType: RoomUpdateType,
    roomId: String?
) {
    // Same order as for orders: mark the stage ACTIVE, then return if the session is no longer
    // active.
    setSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
    if (!isSessionActive(request.sessionId)) {
        return
    }
    // 当前房间号
    val currentRoomId = roomIdProvider()
    // Only deleting the room the provider currently reports ends the page session; other rooms and
    // update types are ignored.
    if (roomUpdateType == RoomUpdateType.DELETE && roomId == currentRoomId) {
        Logger.d("telteRex", "数字人房间状态变化 $roomUpdateType  $currentRoomId")
        addLog("info", "数字人房间状态变化 $roomUpdateType  $currentRoomId")
        jsBridge.callback(CallJSData(jsName = "digitalOver"))
    }
}
