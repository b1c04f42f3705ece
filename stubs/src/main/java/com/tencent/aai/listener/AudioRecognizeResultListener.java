package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

/** Stand-in for Tencent Cloud ASR's result callbacks. */
public interface AudioRecognizeResultListener {
    void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId);

    void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId);

    void onSuccess(AudioRecognizeRequest request, String text);

    void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response);
}
