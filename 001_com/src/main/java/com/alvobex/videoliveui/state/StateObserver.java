/*
 * Called by notifyObservers with the current State after each setState.
 */
package com.alvobex.videoliveui.state;

public interface StateObserver {
    void update(State state);
}
