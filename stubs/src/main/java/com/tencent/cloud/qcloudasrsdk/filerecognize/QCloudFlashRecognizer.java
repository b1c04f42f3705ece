package com.tencent.cloud.qcloudasrsdk.filerecognize;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import java.io.IOException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Tencent Cloud ASR's flash file recognizer. It recognises nothing from the audio:
 * whoever plays the speaker (a test, a run) tells it what the next request's audio says through
 * {@link #hear}. A request with audio is answered through the callback with that text, as
 * {"request_id":id,"code":0,"flash_result":[{"text":text}]}, or, with nothing heard, with an
 * IOException saying that the recognition server can't be reached; a request without audio with an
 * IllegalArgumentException; a recognizer made with an empty secret id or key refuses every request
 * with an IllegalStateException.
 */
public class QCloudFlashRecognizer {
    private static volatile String heard;

    /** Receives a request's result: the JSON answer, or the exception that ended it. */
    public interface Callback {
        void onResult(QCloudFlashRecognitionParams params, String json, Exception e);
    }

    private Callback callback;
    private final boolean signed;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
        signed = secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }

    /** For a test or run playing the speaker: the next request with audio says this text. */
    public static void hear(String text) {
        heard = text;
    }

    public void setCallback(Callback callback) { this.callback = callback; }

    public void recognize(QCloudFlashRecognitionParams params) {
        if (callback == null) return;
        if (!signed) {
            callback.onResult(params, null, new IllegalStateException("missing credentials"));
        } else if (params.getData() == null || params.getData().length == 0) {
            callback.onResult(params, null, new IllegalArgumentException("no audio data"));
        } else if (heard == null) {
            callback.onResult(params, null, new IOException("flash recognition server not reachable"));
        } else {
            String text = heard;
            heard = null;
            try {
                JSONArray results = new JSONArray().put(new JSONObject().put("text", text));
                callback.onResult(params, new JSONObject().put("request_id", UUID.randomUUID().toString())
                        .put("code", 0).put("flash_result", results).toString(), null);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void clear() { callback = null; }
}
