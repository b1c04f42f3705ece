package com.tencent.cloud.qcloudasrsdk.onesentence;

import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Tencent Cloud ASR's one-sentence recognizer. It recognises nothing from the audio:
 * whoever plays the speaker (a test, a run) tells it what the next request's audio says through
 * {@link #hear}. A request with audio is answered through the callback with that text, as
 * {"Response":{"Result":text,"RequestId":id}}, or, with nothing heard, with an IOException saying
 * that the recognition server can't be reached; a request without audio with an
 * IllegalArgumentException; a recognizer made with an empty secret id or key refuses every request
 * with an IllegalStateException.
 */
public class QCloudOneSentenceRecognizer {
    private static volatile String heard;

    private QCloudOneSentenceRecognizerListener callback;
    private final boolean signed;

    public QCloudOneSentenceRecognizer(String appId, String secretId, String secretKey, String token) {
        signed = secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }

    /** The older SDK's form. */
    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
        this(appId, secretId, secretKey, null);
    }

    /** For a test or run playing the speaker: the next request with audio says this text. */
    public static void hear(String text) {
        heard = text;
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) { this.callback = callback; }

    public void recognize(QCloudOneSentenceRecognitionParams params) {
        if (callback == null) return;
        if (!signed) {
            callback.recognizeResult(this, null, new IllegalStateException("missing credentials"));
        } else if (params.getData() == null || params.getData().length == 0) {
            callback.recognizeResult(this, null, new IllegalArgumentException("no audio data"));
        } else if (heard == null) {
            callback.recognizeResult(this, null, new IOException("one-sentence recognition server not reachable"));
        } else {
            String text = heard;
            heard = null;
            try {
                JSONObject response = new JSONObject().put("Result", text).put("RequestId", UUID.randomUUID().toString());
                callback.recognizeResult(this, new JSONObject().put("Response", response).toString(), null);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void clear() { callback = null; }
}
