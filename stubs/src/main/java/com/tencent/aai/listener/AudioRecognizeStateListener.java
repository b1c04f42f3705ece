package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

/** Stand-in for Tencent Cloud ASR's recording-state callbacks. */
public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onNextAudioData(short[] audioDatas, int readBufferLength);

    void onStopRecord(AudioRecognizeRequest request);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    /** Not in the older SDK's listener, whose users don't implement it. */
    default void onVoiceDb(float decibel) {}

    void onSilentDetectTimeOut();
}
