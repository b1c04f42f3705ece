package com.tencent.cloud.soe;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Tencent's spoken-English evaluation (SOE) controller. The recording side runs for
 * real: the configured PCM source is started and read on a worker thread, each chunk's volume is
 * reported (and the chunk itself when the source asks for it), and stop ends the recording. No
 * speech is recognised from the samples: whoever plays the speaker (a test, a run) hands the
 * running take the text it heard through {@link #hear}. A finished take that heard a text is scored
 * against the request's ref_text: each reference word (a Han character, or a run of letters and
 * digits, case aside) counts once if heard, and the share heard, 0 to 100, is the take's
 * SuggestedScore and PronAccuracy, sent with the heard words as one message
 * {"code":0,"final":1,"result":{"SuggestedScore":s,"PronAccuracy":s,"Words":[{"Word":w,"MatchTag":0|1}]}}
 * (MatchTag 1: not in the reference). A take that heard nothing, or has no reference text, ends
 * with a ServerException saying that the evaluation server can't be reached, and no score.
 */
public class TAIOralController {

    private static final int CHUNK = 640;
    private static final Pattern WORD = Pattern.compile("\\p{IsHan}|[\\p{L}\\p{N}'&&[^\\p{IsHan}]]+");
    private static volatile TAIOralController recording;

    private final TAIConfig config;
    private volatile boolean running;
    private volatile boolean cancelled;
    private volatile String heard;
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
        heard = null;
        recording = this;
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
            String result = score(heard, (String) request.params.get("ref_text"));
            if (result != null) listener.onMessage(result);
            if (stateListener != null) stateListener.onStopRecord(request);
            if (result == null) listener.onError(request, null, new ServerException(-1, "evaluation server not reachable"), null);
        }, "TAIOralController");
        worker.start();
    }

    /**
     * For a test or run playing the speaker: the take being recorded hears this text. False when no
     * take is recording.
     */
    public static boolean hear(String text) {
        TAIOralController controller = recording;
        if (controller == null || !controller.running) return false;
        controller.heard = text;
        return true;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(text == null ? "" : text.toLowerCase(Locale.ROOT));
        while (m.find()) words.add(m.group());
        return words;
    }

    /** The result message of a take that heard text against reference; null when there is nothing to score. */
    static String score(String text, String reference) {
        List<String> said = words(text);
        List<String> expected = words(reference);
        if (said.isEmpty() || expected.isEmpty()) return null;
        List<String> unmatched = new ArrayList<>(said);
        int hit = 0;
        for (String word : expected) {
            if (unmatched.remove(word)) hit++;
        }
        double share = Math.round(1000.0 * hit / expected.size()) / 10.0;
        try {
            JSONArray heardWords = new JSONArray();
            for (String word : said) {
                heardWords.put(new JSONObject().put("Word", word).put("MatchTag", expected.contains(word) ? 0 : 1));
            }
            JSONObject result = new JSONObject().put("SuggestedScore", share).put("PronAccuracy", share).put("Words", heardWords);
            return new JSONObject().put("code", 0).put("final", 1).put("result", result).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
