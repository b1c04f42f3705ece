/*
 * Callbacks for connect, disconnect, integer state changes and reset.
 */
package app.norrevan

interface ScreenStateListener {
    fun onConnect()
    fun onDisconnect()
    fun onStateChanged(state: Int)
    fun onReset()
}
