/*
 * Callback marking the start and end of a gesture on the overlay.
 */
package com.sydetra.aiclassroom.live.ui.view;

public interface GestureOverlayListener {
    void onGestureStart();

    void onGestureEnd();
}
