/*
 * Callback that is notified when the digital classroom state changes.
 */
package com.sydetra.aiclassroom.live.digital;

public interface DigitalLiveListener {

    /**
     * 数字课堂状态已更新
     */
    void onDigitalUpdate();
}
