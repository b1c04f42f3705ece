package com.tencent.cloud.soe;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

/**
 * Stand-in for Tencent's spoken-English evaluation (SOE) controller. The recording side runs for
 * real: the configured PCM source is started and read on a worker thread, each chunk's volume is
 * reported (and the chunk itself when the source asks for it), and stop ends the recording. The
 * scoring is done by Tencent's evaluation servers, which can't be reached here: once recording ends,
 * the listener gets a ServerException saying so, and no score.
 */
public class TAIOralController {

    private static final int CHUNK = 640;

    private final TAIConfig config;
    private volatile boolean running;
    private volatile boolean cancelled;
    private Thread worker;

    public TAIOralController(TAIConfig config) { this.config = config; }

    public void startOralEvaluation(TAIListener listener, OralEvaluationStateListener stateListener) {
        TAIPcmDataSource source = config.getDataSource();
        OralEvaluationRequest request = new OralEvaluationRequest(config.getApiParams());
        if (running) {
            listener.onError(request, new ClientException(ClientExceptionType.AUDIO_RECORD_MULTIPLE_START), null, null);
            return;
        }
        try {
            source.start();
        } catch (ClientException e) {
            listener.onError(request, e, null, null);
            return;
        }
        running = true;
        cancelled = false;
        if (stateListener != null) stateListener.onStartRecord(request);
        worker = new Thread(() -> {
            short[] buffer = new short[CHUNK];
            while (running) {
                int n = source.read(buffer, CHUNK);
                if (n < 0) break;
                if (n == 0) continue;
                if (stateListener != null && source.isCallbackAudioData()) stateListener.onAudioData(buffer.clone(), n);
                listener.onVolumeDb(volumeDb(buffer, n));
            }
            running = false;
            source.stop();
            if (cancelled) return;
            if (stateListener != null) stateListener.onStopRecord(request);
            listener.onError(request, null, new ServerException(-1, "evaluation server not reachable"), null);
        }, "TAIOralController");
        worker.start();
    }

    static float volumeDb(short[] pcm, int n) {
        double sum = 0;
        for (int i = 0; i < n; i++) sum += (double) pcm[i] * pcm[i];
        double rms = Math.sqrt(sum / n);
        return rms < 1 ? 0f : (float) (20 * Math.log10(rms));
    }

    public void stopOralEvaluation() {
        running = false;
        config.getDataSource().stop();
    }

    public void cancelOralEvaluation() {
        cancelled = true;
        stopOralEvaluation();
    }

    public void release() {
        cancelOralEvaluation();
    }
}
