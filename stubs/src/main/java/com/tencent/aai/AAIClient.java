package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Stand-in for Tencent Cloud ASR's real-time client. It recognises nothing from the microphone:
 * whoever plays the speaker (a test, a run) hands the running task the text it heard through
 * {@link #hear}. A started task reports that recording started; stopping it reports that recording
 * stopped and then the heard text as its result, or, with nothing heard, a failure naming the
 * unreachable recognition server; cancelling ends it quietly. A client made with an empty secret id
 * or key starts no task: it reports a failure for missing credentials.
 */
public class AAIClient {
    private static volatile AAIClient recording;

    private AudioRecognizeRequest request;
    private String heard;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;
    private final boolean signed;

    public AAIClient(Context context, int appId, int projectId, String secretId, String secretKey, String token) {
        signed = secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }

    /** The older SDK's form, with the secret key in a credential provider. */
    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
        this(context, appId, projectId, secretId, credentialProvider == null ? null : credentialProvider.secretKey, null);
    }

    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
            AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        if (!signed) {
            if (resultListener != null) resultListener.onFailure(request, new ClientException(-1, "missing credentials"), null, null);
            return;
        }
        this.request = request;
        this.resultListener = resultListener;
        this.stateListener = stateListener;
        heard = null;
        recording = this;
        if (stateListener != null) stateListener.onStartRecord(request);
    }

    /**
     * For a test or run playing the speaker: the running task hears this text. False when no task
     * is running.
     */
    public static boolean hear(String text) {
        AAIClient client = recording;
        if (client == null) return false;
        synchronized (client) {
            if (client.request == null) return false;
            client.heard = text;
            return true;
        }
    }

    /** Ends the running task with the heard text, or with the failure the unreachable server gives. */
    public void stopAudioRecognize() {
        AudioRecognizeRequest ended;
        AudioRecognizeResultListener results;
        String text;
        synchronized (this) {
            ended = request;
            results = resultListener;
            text = heard;
            if (!finish()) return;
        }
        if (results == null) return;
        if (text != null) results.onSuccess(ended, text);
        else results.onFailure(ended, null, new ServerException(-1, "recognition server not reachable"), null);
    }

    /** Ends the running task without a result; true if there was one. */
    public synchronized boolean cancelAudioRecognize() {
        return finish();
    }

    public synchronized void release() {
        finish();
        resultListener = null;
        stateListener = null;
    }

    private boolean finish() {
        if (request == null) return false;
        AudioRecognizeRequest ended = request;
        request = null;
        if (stateListener != null) stateListener.onStopRecord(ended);
        return true;
    }
}
