package cast

/** What the live room hears of a screen cast: its start, state, stop and failure. */
interface ThrowScreenListener {
    fun onStart()

    fun onStateChange(state: Int)

    fun onStop()

    fun onError()
}
