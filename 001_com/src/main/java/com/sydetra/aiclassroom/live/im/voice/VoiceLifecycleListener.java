/*
 * Callback that is told when a user's voice playback starts and when it stops.
 */
package com.sydetra.aiclassroom.live.im.voice;

public interface VoiceLifecycleListener {

    /**
     *  用户语音开始
     */
    void onVoicePlayStart();

    /**
     * 用户语音结束
     */
    void onVoicePlayStop();
}
