/*
 * Callback for when a live fragment is shown and when it is hidden.
 */
package com.sydetra.aiclassroom.live.ui.fragment;

public interface LiveFragmentListener {
    void onFragmentShow();

    void onFragmentHide();
}
