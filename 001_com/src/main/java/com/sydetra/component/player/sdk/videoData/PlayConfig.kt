package com.sydetra.component.player.sdk.videoData

/**
 * Settings for a player: the HTTP headers sent with each media request.
 */
class PlayConfig {
    val headers: MutableMap<String, String> = mutableMapOf()

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }
}
