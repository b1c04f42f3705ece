/*
 * Singleton holding shared mutable settings: credentials pair, allowed host list, fallback URL.
 */
package com.tellatec.webservice

object WebServiceManager {
    var credentials : Pair<String, String>? = null
    val allowedHosts = ArrayList<String>()
    var fallbackUrl = ""
}
