/*
 * Process-wide flags read by the state handlers and set by DefaultStateManager. Only setFullscreen
 * has a side effect: turning fullscreen on while autoSwitch is true pushes a type-4 State through
 * the manager from StateManagerFactory.
 */
package com.alvobex.videoliveui.state;

public class ConflictStateManager {

    public static final ConflictStateManager INSTANCE = new ConflictStateManager();

    public static ConflictStateManager getInstance(){
        return INSTANCE;
    }

    public boolean locked = false;

    /**
     * Starts false, and reset leaves it alone, so it changes only through setRightVisible.
     */
    public boolean rightVisible = false;

    public boolean autoSwitch = true;

    /**
     * Assigning this public field directly skips the state push that setFullscreen performs.
     */
    public boolean fullscreen = false;

    public boolean hidden = false;

    public boolean playing = false;

    private ConflictStateManager(){}

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    public boolean isRightVisible(){
        return rightVisible;
    }

    /**
     * 初始化方法
     */
    public void reset() {
        // Restores defaults for every flag except rightVisible. setFullscreen(false) here never
        // triggers the push.
        getInstance().setPlaying(false);
        getInstance().setLocked(false);
        getInstance().setAutoSwitch(true);
        getInstance().setFullscreen(false);
        getInstance().setHidden(false);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // The flag is stored before the push, so anything reading isFullscreen during it sees
        // true. Each repeated call with true pushes again.
        if(fullscreen && autoSwitch){
            StateManagerFactory.getStateManager().setState(new State(4));
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public void setRightVisible(boolean visible){
        this.rightVisible = visible;
    }
}
