package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.DigitalShowRequest
import kotlinx.coroutines.delay

/**
 * ZH: 倒计时结束后，若仍是当前会话则更新数字人状态。
 * EN: After the countdown, update digital status if the session is still current.
 */
internal suspend fun runDigitalCountdown(
    countdownSeconds: Int,
    coordinator: TelteRexDigitalCoordinator,
    request: DigitalShowRequest
) {
    // The multiplication is done in Long, so large values cannot overflow Int; for example, 3
    // gives 3000 ms.
    delay(countdownSeconds * 1000L)
    // A newer session may have started during the wait, so a stale countdown must not change
    // status.
    if (!coordinator.isCurrentSession(request.sessionId)) {
        return
    }
    coordinator.updateDigitalStatus(
        req = request.req,
        sessionId = request.sessionId,
        digital = 2
    )
}
