/*
 * Robolectric test of DownloadMusicUtils against a local Backend. Before any download, no local
 * file is found for the URL. The first download fetches the body and reports the URL as done,
 * after which the file is found under a music folder holding the served bytes. A second download
 * is reported done again without another request reaching the backend.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import java.util.List;

import app.core.AppHolder;
import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import component.event.EventDispatcher;

/** A lesson mp3 is downloaded once into the music cache, found again by URL, and reported done. */
@RunWith(RobolectricTestRunner.class)
// DownloadMusicUtils keeps the cache folder of the first Application it sees: a sandbox of its own.
@Config(application = android.app.Application.class, instrumentedPackages = {"app.download"})
public class DownloadMusicUtilsTest {
    private Backend backend;
    private final List<Object> done = new ArrayList<>();
    // Stores each event's data, so done ends up holding one entry per completion report.
    private final EventListener2 listener = event -> done.add(event.getData());

    @Before
    public void setUp() throws Exception {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        backend = new Backend();
        // Registered before any download, so no event under this id is missed; the same listener
        // is removed in tearDown.
        EventDispatcher.getInstance().register(1048626, listener);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().unregister(1048626, listener);
        backend.stop();
    }

    // COMMON-068: DownloadMusicUtils
    @Test
    public void mp3IsDownloadedOnceAndThenServedFromTheCache() throws Exception {
        String url = backend.url() + "/lesson/a1.mp3";
        backend.answer("/lesson/a1.mp3", "{\"audio\":1}");
        // An empty string, not null, means there is no local copy yet.
        assertEquals("", DownloadMusicUtils.INSTANCE.findLocalFile(url));

        DownloadMusicUtils.INSTANCE.download(url);
        // The first download completes later, so the test runs the main looper every 20 ms for up
        // to 10 s until a done event arrives.
        long end = System.currentTimeMillis() + 10000;
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of(url), done);
        String local = DownloadMusicUtils.INSTANCE.findLocalFile(url);
        // The cached path must sit in a music folder and end in .mp3, and the file must hold
        // exactly the served body.
        assertTrue(local, local.contains(File.separator + "music" + File.separator) && local.endsWith(".mp3"));
        assertEquals("{\"audio\":1}", new String(Files.readAllBytes(new File(local).toPath()), StandardCharsets.UTF_8));

        // This time the cached file answers with no waiting: done grows to 2 at once, and the
        // backend has still seen only one request.
        DownloadMusicUtils.INSTANCE.download(url);
        assertEquals(2, done.size());
        assertEquals(1, backend.received().size());
    }
}
