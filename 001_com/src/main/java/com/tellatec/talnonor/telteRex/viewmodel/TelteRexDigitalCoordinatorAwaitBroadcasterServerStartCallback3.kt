package com.tellatec.talnonor.telteRex.viewmodel

import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.tellatec.archservice.data.net.DException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

private class TelteRexDigitalCoordinatorAwaitBroadcasterServerStartFailureCallback(
    private val continuation: CancellableContinuation<DigitalStartResponse>
) : (Int, String) -> Boolean {
    override fun invoke(code: Int, message: String): Boolean {
        if (continuation.isActive) {
            // Wraps the failure code and message in a DException so the awaiting coroutine throws
            // it.
            continuation.resumeWithException(DException(code, message))
        }
        // Always returns true, whether or not the continuation was still active.
        return true
    }
}
