package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.OralEvaluationRequest;

/** Stand-in for the SOE recording-state listener. */
public interface OralEvaluationStateListener {

    void onStartRecord(OralEvaluationRequest request);

    void onAudioData(short[] audioData, int readBufferLength);

    void onStopRecord(OralEvaluationRequest request);
}
