package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.util.TelteRexBroadcastNetworkJudge
import app.core.Logger

/**
 * ZH: 广播监控日志回调。
 * EN: Log callback for broadcast monitor.
 */
internal class NetworkSnapshotLogger : (TelteRexBroadcastNetworkJudge.NetworkSnapshot) -> Unit {

    /**
     * ZH: 输出网络快照日志。
     * EN: Print network snapshot log.
     */
    override fun invoke(snapshot: TelteRexBroadcastNetworkJudge.NetworkSnapshot) {
        // Writes one line per snapshot under the NetworkJudge tag; success prints as
        // successCount/sampleCount, for example 3/5.
        Logger.d(
            "NetworkJudge",
            "digitalBroadcast: 网络监测 stage=${snapshot.stage}, speed=${snapshot.speedKbps}kbps, loss=${snapshot.lossPercent}%, success=${snapshot.successCount}/${snapshot.sampleCount}, reason=${snapshot.reason}"
        )
    }
}
