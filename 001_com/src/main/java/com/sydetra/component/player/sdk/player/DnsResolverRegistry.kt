/*
 * Holds one app-wide lookup from host name to IP strings; resolve returns an empty list when none
 * is registered or after clear.
 */
package com.sydetra.component.player.sdk.player

object DnsResolverRegistry {
    private var resolver: ((String) -> List<String>)? = null

    fun register(resolver: ((String) -> List<String>)?) {
        this.resolver = resolver
    }

    fun resolve(hostName: String): List<String> {
        return resolver?.invoke(hostName) ?: emptyList()
    }

    fun clear() {
        resolver = null
    }
}
