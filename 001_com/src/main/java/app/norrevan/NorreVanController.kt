/*
 * Interface for starting and stopping NorreVan, toggling the mirror, setting an integer state and
 * asking whether the screen is being thrown.
 */
package app.norrevan

interface NorreVanController {
    fun setScreenMirror(isNorreVanMirror: Boolean)
    fun start()
    fun setNorreVanState(norreVanState: Int)
    fun stop()
    fun isThrowingScreen(): Boolean
}
