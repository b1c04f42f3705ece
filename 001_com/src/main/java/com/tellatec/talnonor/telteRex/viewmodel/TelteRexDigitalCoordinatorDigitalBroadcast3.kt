package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger

/**
 * Only logs the cancellation; the exception is neither inspected nor rethrown.
 */
private suspend fun digitalBroadcastCanceled(exception: Exception) {
    Logger.d("telteRex", "digitalBroadcast: 已取消")
}
