package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import app.gson.GsonHolder
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.DigitalSessionStage
import com.tellatec.talnonor.telteRex.bean.DigitalShowRequest
import com.tellatec.talnonor.telteRex.bean.DigitalType
import com.google.gson.JsonObject

internal suspend fun TelteRexDigitalCoordinator.sendLlmOrders(
    request: DigitalShowRequest,
    digitalType: Int,
    orderJson: String?
) {
    // The stage is set to ACTIVE first; the check below can still stop delivery for this session.
    setSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
    if (!isSessionActive(request.sessionId)) {
        return
    }
    // Only QA, shadowing and one-by-one types forward orders to the page; other types finish
    // without a callback.
    if (digitalType == DigitalType.QA.type || digitalType == DigitalType.SHADOWING.type
        || digitalType == DigitalType.ONE_BY_ONE.type
    ) {
        Logger.d("telteRex", "数字人指令 $orderJson")
        addLog("info", "数字人指令 $orderJson")
        // orderJson is parsed into a j_2 before being passed as the only argument.
        jsBridge.callback(
            CallJSData(
                jsName = "bridgeTTSCallback",
                args = listOf(GsonHolder.gson.fromJson(orderJson, JsonObject::class.java))
            )
        )
    }
}
