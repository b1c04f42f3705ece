package throwlistener

/**
 * What a page hears from a TV cast that NorreVanHelper started: a receiver took the video, it went
 * away (or casting was left), the cast view's back button, and nothing playing.
 */
interface OnNorreVanListener {
    fun onTvConnected()
    fun onTvDisconnected()
    fun onExit()
    fun onIdle()
}
