package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the iFlytek MSC speech SDK's recognizer (not served by any registry; recognition runs
 * on iFlytek's servers, which can't be reached here). It records no audio and recognises nothing by
 * itself: a session runs from startListening until it is stopped, cancelled or has heard a text,
 * which only a test hands it through {@link #hear}. The heard text is delivered on the main
 * looper as the listener is told of a finished utterance: end of speech, one result chunk
 * {"sn":n,"ws":[{"cw":[{"w":text}]}]}, then the last, empty chunk, which ends the session; a cancel
 * or destroy drops what is still to come.
 * The parameters change nothing.
 */
public class SpeechRecognizer {
    private static SpeechRecognizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    /** The session whose heard text is still being delivered; a cancel drops the rest. */
    private RecognizerListener delivering;

    private SpeechRecognizer() {}

    /** The app's one recognizer; the listener is told on the main looper that it is ready (0). */
    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (instance == null) instance = new SpeechRecognizer();
        instance.main.post(() -> initListener.onInit(0));
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Starts a session (ending any running one quietly); the listener hears its begin of speech. */
    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        main.post(() -> {
            if (this.listener == listener) listener.onBeginOfSpeech();
        });
        return 0;
    }

    /** Ends the session; nothing was heard, so no result follows. */
    public void stopListening() {
        listener = null;
    }

    /** Ends the session; what it heard and has not yet delivered is dropped. */
    public void cancel() {
        listener = null;
        delivering = null;
    }

    /** Ends any session; the next createRecognizer makes a new recognizer. */
    public boolean destroy() {
        listener = null;
        delivering = null;
        if (instance == this) instance = null;
        return true;
    }

    /**
     * For a test: the listening session hears this text, as if spoken. False when no
     * recognizer is listening.
     */
    public static boolean hear(String text) {
        SpeechRecognizer recognizer = instance;
        if (recognizer == null) return false;
        RecognizerListener session = recognizer.listener;
        recognizer.listener = null;
        if (session == null) return false;
        recognizer.delivering = session;
        recognizer.main.post(() -> {
            if (recognizer.delivering == session) session.onEndOfSpeech();
            if (recognizer.delivering == session) session.onResult(new RecognizerResult(chunk(1, text)), false);
            if (recognizer.delivering == session) session.onResult(new RecognizerResult(chunk(2, null)), true);
        });
        return true;
    }

    private static String chunk(int sn, String text) {
        try {
            JSONArray ws = new JSONArray();
            if (text != null) {
                ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text))));
            }
            return new JSONObject().put("sn", sn).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
