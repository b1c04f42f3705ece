package controllayer

/**
 * A control layer of the live player (top nav, connect state, bottom controller): the player
 * slides the unlocked layers out and in as its controls hide and show.
 */
interface FadingLockable {
    fun slideOut()

    fun slideIn()

    fun setLocked(locked: Boolean)

    fun isLocked(): Boolean
}
