/*
 * Runs an oral evaluation through the AudioEvaluationManager singleton, with reference text hello
 * world and output files in a temporary folder, and feeds recognised speech in through
 * TAIOralController.hear. Callbacks are logged into one list. The idle helper drains the main
 * looper and sleeps in turns until the list holds the expected number of events. The test checks
 * the event order, the score JSON in the first message, and that the WAV written beside the raw
 * PCM take is exactly 44 bytes longer.
 */
package com.sydetra.component.voice;

import android.os.Looper;

import com.sydetra.component.voice.soe.AudioEvaluationManager;
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig;
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult;
import com.sydetra.component.voice.soe.soeimpl.DefaultAudioEvaluation;
import com.tencent.cloud.soe.TAIOralController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Oral evaluation from the microphone: the take is kept as a WAV file and what was heard is scored against the reference. */
@RunWith(RobolectricTestRunner.class)
public class AudioEvaluationManagerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    /**
     * Set by onComplete to the file it reports and read after release.
     */
    private File wav;

    // CLASSROOM-054
    @Test
    public void recordsTakeToWavAndScoresTheHeardTextAgainstTheReference() throws Exception {
        AudioEvaluationConfig config = new AudioEvaluationConfig();
        config.setRefText("hello world");
        config.setOutputFileDir(dir.getRoot().getPath());
        config.setOutputFileName("take1");
        AudioEvaluationManager<DefaultAudioEvaluation> manager = AudioEvaluationManager.Companion.getInstance();
        manager.startEvaluation(config, new IAudioEvaluationResult() {
            @Override public void onMessage(String msg) { events.add(msg); }
            @Override public void onComplete(File file, int durationTime) { wav = file; events.add("complete"); }
            @Override public void onError(String msg) { events.add(msg); }
            @Override public void onStart() { events.add("start"); }
        });
        // Waits for onStart before any speech is injected.
        idle(1);
        Thread.sleep(100);
        // Hello word matches the reference in its first word only.
        assertTrue(TAIOralController.hear("Hello word"));
        manager.stopEvaluation();
        // By now three events are expected: start, the result message and complete.
        idle(3);
        manager.release();

        assertEquals("start", events.get(0));
        assertTrue(events.toString(), events.contains("complete"));
        JSONObject result = new JSONObject(events.get(1)).getJSONObject("result");
        // One of two words matching gives a SuggestedScore of 50.
        assertEquals(50.0, result.getDouble("SuggestedScore"), 0);
        // Index 1 is the second word, word against world; its MatchTag must be 1.
        assertEquals(1, result.getJSONArray("Words").getJSONObject(1).getInt("MatchTag"));
        assertEquals("take1.wav", wav.getName());
        byte[] bytes = Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        // A WAV file is the PCM data behind a 44-byte header, so its length is the PCM file's
        // length plus 44.
        assertEquals(new File(dir.getRoot(), "take1.pcm").length() + 44, bytes.length);
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms each time, and returns early once the list holds the
     * expected count; it returns quietly on timeout and leaves the failure to the assertions.
     */
    private void idle(int expected) throws InterruptedException {
        for (int i = 0; i < 1000 && events.size() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
