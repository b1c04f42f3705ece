package com.tencent.cloud.qcloudasrsdk.filerecognize;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import java.io.IOException;

/**
 * Stand-in for Tencent Cloud ASR's flash file recognizer. Recognition is done by Tencent's servers,
 * which can't be reached here: a request with audio is answered through the callback with an
 * IOException saying so; a request without audio with an IllegalArgumentException.
 */
public class QCloudFlashRecognizer {

    /** Receives a request's result: the JSON answer, or the exception that ended it. */
    public interface Callback {
        void onResult(QCloudFlashRecognitionParams params, String json, Exception e);
    }

    private Callback callback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {}

    public void setCallback(Callback callback) { this.callback = callback; }

    public void recognize(QCloudFlashRecognitionParams params) {
        if (callback == null) return;
        if (params.getData() == null || params.getData().length == 0) {
            callback.onResult(params, null, new IllegalArgumentException("no audio data"));
        } else {
            callback.onResult(params, null, new IOException("flash recognition server not reachable"));
        }
    }

    public void clear() { callback = null; }
}
