/*
 * Drives the downloader singleton against the test backend to check that a task lands on disk only
 * when its digest matches. The run helper adds a task with a callback that records whether cancel,
 * success or failure fired and releases a latch. It then waits up to ten seconds, so a missing
 * outcome fails the test instead of hanging it. The test serves a fixed JSON body and computes
 * that body's MD5 from a temporary copy. It then runs one task with a digest that does not match
 * and one with the computed digest.
 */
package com.sydetra.aiclassroom.download;

import android.app.Application;

import backend.Backend;
import backend.TestBackend;

import com.sydetra.aiclassroom.download.bean.DownloadTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CLASSROOM-048/051: a task streams its file to disk under its final name only when the MD5 matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloaderTest {

    /**
     * The served body; its exact bytes are both the expected file content and the input for the
     * digest.
     */
    private static final String PACK = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pack\":1}}";

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private String run(DownloadTask task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> outcome = new AtomicReference<>();
        // Callbacks may arrive on another thread, hence the atomic reference for the outcome and
        // the latch for completion.
        Downloader.Companion.getInstance().addTask(task, new TaskCallback() {
            @Override public void onStart(DownloadTask t) {}
            @Override public void onProgress(DownloadTask t, long downloaded, long total) {}
            @Override public void onCancel(DownloadTask t) { outcome.set("cancel"); done.countDown(); }
            @Override public void onSuccess(DownloadTask t) { outcome.set("success"); done.countDown(); }
            @Override public void onFailure(DownloadTask t, Throwable err) { outcome.set("failure"); done.countDown(); }
        });
        // await returns false after ten seconds without an outcome, which fails this assertion.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return outcome.get();
    }

    // CLASSROOM-048: Downloader; CLASSROOM-051: DownloadRepository streams the file
    @Test
    public void aFileIsKeptOnlyWhenItsMd5Matches() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        backend.answer("/courseware/pack.zip", PACK);
        String url = backend.url() + "/courseware/pack.zip";
        File dir = folder.newFolder("packs");
        // Hashing a file holding exactly the served bytes gives the digest that a matching task
        // needs.
        String md5 = FileExtKt.md5(writeTemp(PACK));

        // A digest that differs from the body's must end in failure.
        assertEquals("failure", run(new DownloadTask(url, dir.getPath(), "0123456789abcdef0123456789abcdef", null, null, null)));
        // After the failed check, no file may be left under the final name.
        assertFalse(new File(dir, "pack.zip").exists());

        // With the matching digest, the file is saved under the URL's last segment and equals the
        // body byte for byte.
        assertEquals("success", run(new DownloadTask(url, dir.getPath(), md5, null, null, null)));
        assertEquals(PACK, new String(Files.readAllBytes(new File(dir, "pack.zip").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Each call makes a new, uniquely named file in the temporary folder, which is removed with
     * that folder after the test.
     */
    private File writeTemp(String content) throws Exception {
        File f = folder.newFile();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }
}
