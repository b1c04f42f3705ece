/*
 * Singleton manager that copies certain state types into ConflictStateManager before observers are
 * notified. Type 1 sets locked, type 2 clears it, and type 12 sets playing.
 */
package com.alvobex.videoliveui.state;

public class DefaultStateManager extends AbsStateManager{

    public static final DefaultStateManager INSTANCE = new DefaultStateManager();

    public static DefaultStateManager getInstance(){
        return INSTANCE;
    }

    private DefaultStateManager(){}

    @Override
    public void onStateChanged(State state) {
        // Other types leave the flags untouched; this class never clears playing, only
        // setPlaying(false) or reset does.
        switch (state.getType()){
            case 1:
                ConflictStateManager.getInstance().setLocked(true);
                break;
            case 2:
                ConflictStateManager.getInstance().setLocked(false);
                break;
            case 12:
                ConflictStateManager.getInstance().setPlaying(true);
                break;
        }
    }
}
