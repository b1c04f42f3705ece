/*
 * Records through RecordAudioManager and checks the file path it picks and the states it
 * publishes. It also checks two order rules. stopRecord throws IllegalStateException when nothing
 * is recording, and startRecord throws it while a recording is running. A successful stop returns
 * the same path that start returned.
 */
package com.tellatec.talnonor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordAudioManagerTest {

    // STUDY-092: a recording goes to a new m4a under the cache's records folder and stops with that
    // path; a second start while recording and a stop with nothing started are refused.
    @Test
    public void recordsToACacheFileAndStopsWithItsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One recorder is used for the whole test, so each assertion depends on the state the
        // earlier calls left behind.
        RecordAudioManager recorder = new RecordAudioManager(app);
        // Stopping before any start is expected to throw rather than return a path.
        assertThrows(IllegalStateException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recorder.stopRecord(c)));

        // A null first argument is accepted. The path returned is under app.getCacheDir()/records,
        // named rec_… with the .m4a extension.
        String path = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recorder.startRecord(null, c));
        File file = new File(path);
        assertEquals(new File(app.getCacheDir(), "records"), file.getParentFile());
        assertTrue(file.getName().startsWith("rec_") && file.getName().endsWith(".m4a"));
        assertEquals(new RecordState.Recording(path), recorder.getState().getValue());
        // A second start while the state is Recording is refused. The first recording stays in
        // progress, so the stop below still returns its path.
        assertThrows(IllegalStateException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recorder.startRecord(null, c)));

        assertEquals(path, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recorder.stopRecord(c)));
        // After the stop, the state keeps the path, now wrapped in Stopped instead of Recording.
        assertEquals(new RecordState.Stopped(path), recorder.getState().getValue());
    }
}
