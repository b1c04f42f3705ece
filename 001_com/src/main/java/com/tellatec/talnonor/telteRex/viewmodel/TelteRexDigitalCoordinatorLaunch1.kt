package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.archservice.data.net.NetLaunch
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.launchNet(
    block: suspend () -> Unit,
    error: suspend (e: Exception) -> Unit,
    cancel: suspend (e: Exception) -> Unit
) {
    // Passes the block and both handlers to NetLaunch unchanged; the receiver scope is not handed
    // on.
    NetLaunch.launch(
        block = block,
        error = error,
        cancel = cancel
    )
}
