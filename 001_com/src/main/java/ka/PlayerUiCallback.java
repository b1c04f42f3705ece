package ka;

/**
 * What the bottom bar tells the player UI when full screen is toggled without rotating the
 * screen: true for full screen, false for the portrait size.
 */
public interface PlayerUiCallback {
    void screenState(boolean isFullScreen);
}
