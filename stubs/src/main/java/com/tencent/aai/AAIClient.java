package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.util.UUID;

/**
 * Stand-in for Tencent Cloud ASR's real-time client. It recognises nothing from the microphone:
 * whoever plays the speaker (a test, a run) hands the running task a sentence it heard through
 * {@link #hear}. A started task reports that recording started; each heard sentence comes back while
 * the task runs, as the recognition server sends it: slices of its growing text, then the whole
 * sentence as a segment, under the sentence's index. Stopping the task reports that recording
 * stopped and then all heard sentences as its result, or, with nothing heard, a failure naming the
 * unreachable recognition server; cancelling ends it quietly, and no slice follows. A client made
 * with an empty secret id or key starts no task: it reports a failure for missing credentials.
 */
public class AAIClient {
    private static volatile AAIClient recording;

    private AudioRecognizeRequest request;
    private StringBuilder heard;
    private int sentences;
    private String voiceId;
    private long started;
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
        sentences = 0;
        voiceId = UUID.randomUUID().toString();
        started = System.currentTimeMillis();
        recording = this;
        if (stateListener != null) stateListener.onStartRecord(request);
    }

    /**
     * For a test or run playing the speaker: the running task hears this sentence and reports it as
     * slices and a segment. False when no task is running.
     */
    public static boolean hear(String text) {
        AAIClient client = recording;
        if (client == null) return false;
        AudioRecognizeRequest task;
        int index;
        long from;
        synchronized (client) {
            task = client.request;
            if (task == null) return false;
            if (client.heard == null) client.heard = new StringBuilder();
            client.heard.append(text);
            index = client.sentences++;
            from = System.currentTimeMillis() - client.started;
        }
        for (int end = 0; end < text.length(); ) {
            end = text.offsetByCodePoints(end, 1);
            if (!client.report(task, index, from, text.substring(0, end), false)) return true;
        }
        client.report(task, index, from, text, true);
        return true;
    }

    /** Hands one slice, or the ended sentence as a segment, to the task's listener while the task runs. */
    private boolean report(AudioRecognizeRequest task, int index, long from, String text, boolean segment) {
        AudioRecognizeResultListener results;
        AudioRecognizeResult result;
        synchronized (this) {
            if (request != task) return false;
            results = resultListener;
            result = new AudioRecognizeResult(voiceId, text, from, System.currentTimeMillis() - started, null);
        }
        if (results == null) return true;
        if (segment) results.onSegmentSuccess(task, result, index);
        else results.onSliceSuccess(task, result, index);
        return true;
    }

    /** Ends the running task with the heard text, or with the failure the unreachable server gives. */
    public void stopAudioRecognize() {
        AudioRecognizeRequest ended;
        AudioRecognizeResultListener results;
        String text;
        synchronized (this) {
            ended = request;
            results = resultListener;
            text = heard == null ? null : heard.toString();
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
