/*
 * Listener with two no-argument hooks, onPrepare and onStop, for playback.
 */
package com.tellatec.commonservice

interface PlaybackCallback {

    fun onPrepare()

    fun onStop()
}
