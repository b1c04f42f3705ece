package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger

/**
 * ZH: 本地广播日志回调。
 * EN: Log callback for local broadcast.
 */
internal class LocalBroadcastLogger : (String) -> Unit {

    /**
     * ZH: 输出本地广播消息日志。
     * EN: Print local broadcast message log.
     */
    override fun invoke(message: String) {
        // The message is logged unchanged under the telteRex tag.
        Logger.d("telteRex", message)
    }
}
