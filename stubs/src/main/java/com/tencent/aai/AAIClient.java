package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Stand-in for Tencent Cloud ASR's real-time client. Recognition runs on Tencent's servers, which
 * can't be reached here: a started task reports that recording started; stopping it reports that
 * recording stopped and then a failure naming the unreachable server; cancelling ends it quietly.
 */
public class AAIClient {
    private AudioRecognizeRequest request;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context, int appId, int projectId, String secretId, String secretKey, String token) {}

    /** The older SDK's form, with the secret key in a credential provider. */
    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {}

    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
            AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        this.request = request;
        this.resultListener = resultListener;
        this.stateListener = stateListener;
        if (stateListener != null) stateListener.onStartRecord(request);
    }

    /** Ends the running task with the failure the unreachable server gives. */
    public void stopAudioRecognize() {
        AudioRecognizeRequest ended;
        AudioRecognizeResultListener results;
        synchronized (this) {
            ended = request;
            results = resultListener;
            if (!finish()) return;
        }
        if (results != null) results.onFailure(ended, null, new ServerException(-1, "recognition server not reachable"), null);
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
