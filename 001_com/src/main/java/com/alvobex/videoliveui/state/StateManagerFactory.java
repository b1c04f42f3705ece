package com.alvobex.videoliveui.state;

/** The state manager that the player's controls share. */
public class StateManagerFactory {

    public static AbsStateManager getStateManager() {
        return DefaultStateManager.getInstance();
    }
}
