package com.tellatec.talnonor.telteRex.bean

/**
 * args defaults to empty, so a name alone gives a no-argument call.
 */
data class CallJSData(val jsName: String, val args: List<Any> = emptyList()) {

    // Wraps a single optional argument; a null one gives no arguments
    constructor(jsName: String, extra: String?) : this(jsName, extra?.let { listOf(it) } ?: emptyList())
}
