package app.refresh

/**
 * Told when its page is refreshed, so that it shows the reloaded content once more.
 */
interface RefreshCallback {
    fun onRefresh()
}
