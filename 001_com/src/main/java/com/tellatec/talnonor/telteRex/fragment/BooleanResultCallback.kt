/*
 * Turns a permission-request callback into a suspended coroutine: the continuation resumes with
 * the granted flag, and both permission lists are ignored.
 */
package com.tellatec.talnonor.telteRex.fragment

import permission.request.RequestCallback as ResultCallback2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BooleanResultCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : ResultCallback2 {
    override fun onResult(granted: Boolean, permissions: List<String>, otherPermissions: List<String>) {
        continuation.resume(granted)
    }
}
