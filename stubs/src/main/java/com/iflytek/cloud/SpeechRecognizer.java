package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the iFlytek MSC speech SDK's recognizer (not served by any registry; recognition runs
 * on iFlytek's servers, which can't be reached here). It records no audio and recognises nothing by
 * itself: a session runs from startListening until it is stopped, cancelled or has heard a text,
 * which only a test or run hands it through {@link #hear}. The heard text is delivered on the main
 * looper as the listener is told of a finished utterance: end of speech, one result chunk
 * {"sn":n,"ls":false,"ws":[{"cw":[{"w":text}]}]}, then the last, empty chunk (ls true), which ends
 * the session. The parameters are kept but change nothing.
 */
public class SpeechRecognizer {
    private static SpeechRecognizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {}

    /** The app's one recognizer; the listener is told on the main looper that it is ready (0). */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (instance == null) instance = new SpeechRecognizer();
        if (initListener != null) instance.main.post(() -> initListener.onInit(0));
        return instance;
    }

    /** A null value clears the key. */
    public synchronized boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    /** Starts a session (ending any running one quietly); the listener hears its begin of speech. */
    public int startListening(RecognizerListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        main.post(() -> {
            if (isListening(listener)) listener.onBeginOfSpeech();
        });
        return 0;
    }

    /** Ends the session; nothing was heard, so no result follows. */
    public synchronized void stopListening() {
        listener = null;
    }

    public synchronized void cancel() {
        listener = null;
    }

    /**
     * For a test or run: the listening session hears this text, as if spoken. False when no
     * recognizer is listening.
     */
    public static boolean hear(String text) {
        SpeechRecognizer recognizer;
        synchronized (SpeechRecognizer.class) {
            recognizer = instance;
        }
        if (recognizer == null) return false;
        RecognizerListener session;
        synchronized (recognizer) {
            session = recognizer.listener;
            recognizer.listener = null;
        }
        if (session == null) return false;
        recognizer.main.post(() -> {
            session.onEndOfSpeech();
            session.onResult(new RecognizerResult(chunk(1, false, text)), false);
            session.onResult(new RecognizerResult(chunk(2, true, null)), true);
        });
        return true;
    }

    private synchronized boolean isListening(RecognizerListener session) {
        return listener == session;
    }

    private static String chunk(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            if (text != null) {
                ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text))));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
