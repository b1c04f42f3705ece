/*
 * Robolectric test of KSDownloadResourceUtils against a Backend started for the test. setUp points
 * AppHolder at the test application and registers two listeners, on event ids 1048626 and 1048627,
 * that collect each event's data into done and failed; tearDown removes them and stops the
 * backend. The test downloads three urls, polls until two are done and one failed or ten seconds
 * pass, then checks the cached files by type, a repeat request served from the cache, and the
 * lesson record.
 */
package com.tellatec.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.AppHolder;
import app.event.EventListener2;
import backend.Backend;
import com.tellatec.download.room.model.LessonResourceBean;
import component.event.EventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A lesson's resources (no caller in the tree): its mp3 and image are downloaded into the music
 * and image caches and reported done, a missing one reported failed, and the finished lesson
 * recorded. KSDownloadResourceUtils keeps the cache folders of the first Application it sees: a
 * sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = {"com.tellatec.download"})
public class KSDownloadResourceUtilsTest {
    private Backend backend;
    // Filled by the listeners; per the assertions each event's data is the url it concerns.
    private final List<Object> done = new ArrayList<>();
    private final List<Object> failed = new ArrayList<>();
    private final EventListener2 onDone = event -> done.add(event.getData());
    private final EventListener2 onFailed = event -> failed.add(event.getData());

    @Before
    public void setUp() throws Exception {
        // Set first, since the utility takes its cache folders from the application it sees.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        backend = new Backend();
        // The listener instances live in fields so tearDown can unregister the very same objects.
        EventDispatcher.getInstance().register(1048626, onDone);
        EventDispatcher.getInstance().register(1048627, onFailed);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().unregister(1048626, onDone);
        EventDispatcher.getInstance().unregister(1048627, onFailed);
        backend.stop();
    }

    // SHELL-033: KSDownloadResourceUtils (no caller in the tree)
    @Test
    public void lessonResourcesAreCachedByTypeAndTheLessonRecorded() throws Exception {
        String mp3 = backend.url() + "/lesson/k1.mp3", png = backend.url() + "/lesson/k1.png";
        String missing = backend.url() + "/lesson/gone.mp3";
        backend.answer("/lesson/k1.mp3", "{\"audio\":1}").answer("/lesson/k1.png", "{\"image\":1}");
        // A 404 answer makes this url the one expected in failed.
        backend.answer("/lesson/gone.mp3", 404, "{}");

        KSDownloadResourceUtils.INSTANCE.downloadFiles(Arrays.asList(mp3, png, missing));
        // Ten-second deadline; each pass drains the main looper so posted events reach the
        // listeners, and the 20 ms sleep gives the download threads time.
        long end = System.currentTimeMillis() + 10000;
        while ((done.size() < 2 || failed.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Downloads finish in any order, so done is sorted first; the mp3 url sorts before the png
        // because 'm' precedes 'p'.
        assertEquals(Arrays.asList(mp3, png), done.stream().sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals(Arrays.asList(missing), failed);
        String audio = KSDownloadResourceUtils.INSTANCE.findLocalFile(mp3);
        // The path is the failure message, so a wrong location shows in the report.
        assertTrue(audio, audio.contains(File.separator + "music" + File.separator) && audio.endsWith(".mp3"));
        assertEquals("{\"audio\":1}", new String(Files.readAllBytes(new File(audio).toPath()), StandardCharsets.UTF_8));
        assertTrue(KSDownloadResourceUtils.INSTANCE.findLocalFile(png).contains(File.separator + "image" + File.separator));

        // Asked again, the cached mp3 is reported done without a request.
        int asked = backend.received().size();
        KSDownloadResourceUtils.INSTANCE.downloadFile(mp3);
        // The third done event arrives without idling the looper, so a cached file is reported at
        // once, and the request count shows nothing was fetched.
        assertEquals(3, done.size());
        assertEquals(asked, backend.received().size());

        LessonResourceBean lesson = new LessonResourceBean();
        lesson.courseLessonId = "5_7";
        lesson.download = true;
        // Not recorded before saveLessonRecord, recorded after it, under the courseLessonId "5_7".
        assertFalse(KSDownloadResourceUtils.INSTANCE.isLessonDownloaded("5_7"));
        KSDownloadResourceUtils.INSTANCE.saveLessonRecord(lesson);
        assertTrue(KSDownloadResourceUtils.INSTANCE.isLessonDownloaded("5_7"));
    }
}
