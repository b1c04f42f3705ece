package app.operate

/**
 * What the player's control views (CommonVideoPlayerUi and its top, bottom, centre, left and
 * gesture layers) ask of the player screen: play or pause (double tap), full screen toggled,
 * seek by a drag (ms), speed, retry after an error, back, toggle the control bars, and a spare
 * extra action.
 */
interface OnOperateListener2 {
    fun onPlayOrPause()

    fun onFullScreenChanged(isFullScreen: Boolean)

    fun onSeek(timeStamp: Long)

    fun onSpeedChanged(speed: Float)

    fun onRetry()

    fun onBack()

    fun onToggleControls()

    fun onExtraAction()
}
