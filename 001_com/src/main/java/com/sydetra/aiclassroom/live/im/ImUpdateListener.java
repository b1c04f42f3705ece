/*
 * Callback that is notified when the IM state has been updated.
 */
package com.sydetra.aiclassroom.live.im;

public interface ImUpdateListener {

    /**
     * IM 状态已更新
     */
    void onImUpdate();
}
