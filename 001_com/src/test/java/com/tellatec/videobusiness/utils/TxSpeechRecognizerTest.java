/*
 * Runs a TxSpeechRecognizer real-time session with saveAudio on, hands one buffer of samples
 * straight to its state listener, stops it and checks the files left in the SDK's cache folder on
 * external storage. The callback adds each event in order to a thread-safe list, since the
 * recorder's callbacks may arrive off the test thread. The latch makes the test wait until
 * recording has started before any audio is fed.
 */
package com.tellatec.videobusiness.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TxSpeechRecognizerTest {

    // VIDEO-051 (no caller in the tree): a real-time session that saves its audio keeps the
    // recorded samples as PCM and, when stopped, turns them into a WAV file beside it; the
    // recognition server can't be reached (ASR stand-in), which the caller hears as "fail".
    @Test
    public void aSavedSessionLeavesItsSamplesAsWavWhenStopped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownLatch started = new CountDownLatch(1);
        List<String> heard = new CopyOnWriteArrayList<>();
        TxSpeechRecognizer recognizer = new TxSpeechRecognizer();
        // Set before the session starts, so the recorded samples are written to a PCM file.
        recognizer.saveAudio = true;
        recognizer.startRealtimeRecognize(activity, new TxSpeechRecognizer.QCloudRealtimeRecognize() {
            @Override public void onFailure2(String msg) { heard.add(msg); }
            @Override public void onSegment(String text) { heard.add(text); }
            @Override public void onSlice(String text) { heard.add(text); }
            @Override public void onRecording(boolean isRecording) {
                heard.add("recording " + isRecording);
                if (isRecording) started.countDown();
            }
            @Override public void onSuccess(String msg) { heard.add(msg); }
        });
        recognizer.start2();
        assertTrue(started.await(5, TimeUnit.SECONDS));

        // the SDK's recorder hands each buffer of samples to the state listener
        recognizer.stateListener.onNextAudioData(new short[] {0x0102, -2, 7}, 3);
        recognizer.stop();

        File dir = new File(Environment.getExternalStorageDirectory(), "tencent_audio_sdk_cache");
        File wav = null;
        // The WAV may appear after stop() returns, so the loop polls for up to 5 s until a .wav of
        // 50 bytes is there: a 44-byte header plus the six data bytes.
        for (int i = 0; i < 500 && wav == null; i++) {
            File[] found = dir.listFiles((d, name) -> name.endsWith(".wav"));
            if (found != null && found.length > 0 && found[0].length() == 50) wav = found[0];
            else Thread.sleep(10);
        }
        assertNotNull(wav);
        byte[] bytes = Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        // Samples are stored little-endian: 0x0102 gives 2, 1; -2 (0xFFFE) gives 0xFE, 0xFF; and 7
        // gives 7, 0.
        assertArrayEquals(new byte[] {2, 1, (byte) 0xfe, (byte) 0xff, 7, 0}, Arrays.copyOfRange(bytes, 44, 50));
        assertTrue(new File(dir, wav.getName().replace(".wav", ".pcm")).exists());
        assertFalse(recognizer.recording);
        // The session reports recording on, then off, then the failure message, because no
        // recognition result came back.
        assertEquals(Arrays.asList("recording true", "recording false", "fail"), heard);
    }
}
