package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.util.TelteRexBroadcastNetworkJudge
import app.core.AppHolder

/**
 * ZH: 监控广播场景下的网络质量并输出日志。
 * EN: Monitor broadcast network quality and log each snapshot.
 */
internal suspend fun TelteRexDigitalCoordinator.monitorBroadcastNetwork() {
    // Uses the application context from AppHolder and returns only when keepInspecting returns.
    TelteRexBroadcastNetworkJudge.keepInspecting(
        context = AppHolder.getInstance().app,
        onSnapshot = NetworkSnapshotLogger()
    )
}
