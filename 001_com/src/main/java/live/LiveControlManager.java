/*
 * Holds the player controls' switches in one eagerly created instance. Six boolean options live
 * here as plain fields and all start false. Lock, playing and hidden are read from
 * ConflictStateManager's singleton on each call, so no copy of them is kept. release resets both
 * sides together.
 */
package live;

import com.alvobex.videoliveui.state.ConflictStateManager;

/**
 * The player controls' shared switches. Lock, playing and hidden are the state that the control
 * handlers keep in ConflictStateManager; the rest are the options the player screen sets.
 */
public class LiveControlManager {

    private static final LiveControlManager INSTANCE = new LiveControlManager();

    private boolean showOperation;
    private boolean liveTimeFlag;
    private boolean smallScreen;
    private boolean smallLockIcon;
    private boolean singleClickDisabled;
    private boolean doubleClickDisabled;

    public static LiveControlManager getInstance() {
        return INSTANCE;
    }

    private LiveControlManager() {
    }

    public boolean isLocked() {
        // Read on each call, so it reflects whatever the control handlers last stored.
        return ConflictStateManager.getInstance().isLocked();
    }

    public boolean isPlaying() {
        return ConflictStateManager.getInstance().isPlaying();
    }

    public boolean isHidden() {
        return ConflictStateManager.getInstance().isHidden();
    }

    public boolean isShowOperation() {
        return showOperation;
    }

    public void setShowOperation(boolean showOperation) {
        this.showOperation = showOperation;
    }

    public boolean isLiveTimeFlag() {
        return liveTimeFlag;
    }

    public void setLiveTimeFlag(boolean liveTimeFlag) {
        this.liveTimeFlag = liveTimeFlag;
    }

    public boolean isSmallScreen() {
        return smallScreen;
    }

    public void setSmallScreen(boolean smallScreen) {
        this.smallScreen = smallScreen;
    }

    public boolean isSmallLockIcon() {
        return smallLockIcon;
    }

    public void setSmallLockIcon(boolean smallLockIcon) {
        this.smallLockIcon = smallLockIcon;
    }

    public boolean isSingleClickDisabled() {
        return singleClickDisabled;
    }

    public void setSingleClickDisabled(boolean singleClickDisabled) {
        this.singleClickDisabled = singleClickDisabled;
    }

    public boolean isDoubleClickDisabled() {
        return doubleClickDisabled;
    }

    public void setDoubleClickDisabled(boolean doubleClickDisabled) {
        this.doubleClickDisabled = doubleClickDisabled;
    }

    /** The player view went away: the controls start unlocked, shown and with every switch off. */
    public void release() {
        // Clears the shared lock, playing and hidden state before turning the local options off.
        ConflictStateManager.getInstance().reset();
        showOperation = false;
        liveTimeFlag = false;
        smallScreen = false;
        smallLockIcon = false;
        singleClickDisabled = false;
        doubleClickDisabled = false;
    }
}
