package com.tellatec.talnonor.telteRex.viewmodel

import com.sydetra.busi.digital.bean.DigitalStartResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class TelteRexDigitalCoordinatorAwaitBroadcasterServerStartSuccessCallback(
    private val continuation: CancellableContinuation<DigitalStartResponse>
) : (DigitalStartResponse) -> Unit {
    override fun invoke(result: DigitalStartResponse) {
        // Resumes only while the continuation is still active, because resuming a cancelled or
        // already resumed continuation would throw.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
