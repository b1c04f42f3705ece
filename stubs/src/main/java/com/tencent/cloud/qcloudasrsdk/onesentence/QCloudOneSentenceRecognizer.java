package com.tencent.cloud.qcloudasrsdk.onesentence;

import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Tencent Cloud ASR's one-sentence recognizer. Recognition is done by Tencent's
 * servers, which can't be reached here: a request with audio is answered through the callback with
 * an IOException saying so; a request without audio with an IllegalArgumentException.
 */
public class QCloudOneSentenceRecognizer {
    private QCloudOneSentenceRecognizerListener callback;

    public QCloudOneSentenceRecognizer(String appId, String secretId, String secretKey, String token) {}

    /** The older SDK's form. */
    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {}

    public void setCallback(QCloudOneSentenceRecognizerListener callback) { this.callback = callback; }

    public void recognize(QCloudOneSentenceRecognitionParams params) {
        if (callback == null) return;
        if (params.getData() == null || params.getData().length == 0) {
            callback.recognizeResult(this, null, new IllegalArgumentException("no audio data"));
        } else {
            callback.recognizeResult(this, null, new IOException("one-sentence recognition server not reachable"));
        }
    }

    public void clear() { callback = null; }
}
