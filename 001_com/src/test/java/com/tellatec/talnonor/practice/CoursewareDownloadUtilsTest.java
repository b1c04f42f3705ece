/*
 * Drives the courseware downloader against the test backend. One zip is served with its real MD5,
 * downloaded and unzipped under root/<md5>/<code>, then requested again without a second fetch. A
 * wrong MD5 makes the download fail, and the MD5 folder is deleted once it is eight days old.
 * Suspend functions are called from Java through run, which runs a blocking coroutine on a pool
 * thread while the test waits. A second test holds the shared Downloader's monitor so that a
 * queueing thread blocks on it, then releases the downloader and expects the queued task to fail.
 */
package com.tellatec.talnonor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import com.sydetra.aiclassroom.download.bean.DownloadTask;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.practice.data.model.CoursewareInfo;
import com.tellatec.talnonor.practice.download.CoursewareDownloadUtils;
import com.tellatec.talnonor.practice.download.DownloadCallback;
import com.tellatec.talnonor.practice.download.Downloader;
import com.tellatec.talnonor.telteRex.CoursewareDownloadManagerTest;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-057: the AI courseware packages are downloaded, checked against their MD5 and unzipped into
 * a folder named by the courseware code; a package already there is not fetched again, a package
 * whose MD5 differs fails, and week-old packages are purged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoursewareDownloadUtilsTest {

    /**
     * call receives the continuation that runBlocking supplies and passes it as the suspend
     * function's last argument. done.get() then returns the result or rethrows a failure wrapped
     * in ExecutionException.
     */
    private static <T> T run(Function<Continuation<? super T>, Object> call) throws Exception {
        CompletableFuture<T> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.apply((Continuation<? super T>) c));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // await polls until the future is done, so the get() that follows returns at once.
        PassServices.await(done::isDone);
        return done.get();
    }

    /**
     * Only three fields are set: the code names the unzip folder, and the MD5 serves both for the
     * check and as the parent folder.
     */
    private static CoursewareInfo courseware(String code, String md5, String url) {
        CoursewareInfo info = new CoursewareInfo();
        info.setCoursewareCode(code);
        info.setPackageMd5(md5);
        info.setPackageUrl(url);
        return info;
    }

    @Test
    public void packagesAreCheckedUnzippedUnderTheirCodeAndPurgedWhenOld() throws Exception {
        Backend backend = SignedIn.as("t-57");
        // md5 hashes the same string that asciiZip returned and the backend serves, so the
        // expected MD5 matches the downloaded bytes.
        String zip = CoursewareDownloadManagerTest.asciiZip("guide7/index.html", "<html>guide</html>");
        String md5 = CoursewareDownloadManagerTest.md5(zip);
        backend.answer("/zip/guide7.zip", zip);
        String root = AppServiceManager.INSTANCE.getStudyService().getCoursewareDownloadPath();
        List<CoursewareInfo> list = List.of(courseware("mind-7", md5, backend.url() + "/zip/guide7.zip"));

        assertTrue(CoursewareDownloadUtilsTest.<Boolean>run(c -> CoursewareDownloadUtils.INSTANCE.downloadCourseware(list, c)));
        // Worked example: with code mind-7, the zip entry guide7/index.html ends up at
        // root/<md5>/mind-7/index.html, so the entry's own top folder is replaced by the code.
        File page = new File(root, md5 + "/mind-7/index.html");
        assertTrue(page.isFile());
        // Counts the zip fetches so far, and the second download must leave this count unchanged.
        long fetched = backend.received().stream().filter(r -> r.path.equals("/zip/guide7.zip")).count();
        assertTrue(CoursewareDownloadUtilsTest.<Boolean>run(c -> CoursewareDownloadUtils.INSTANCE.downloadCourseware(list, c)));
        assertEquals(fetched, backend.received().stream().filter(r -> r.path.equals("/zip/guide7.zip")).count());

        // This MD5 is not the served zip's MD5, so the check fails and the call returns false.
        List<CoursewareInfo> bad = List.of(courseware("mind-8", "0123456789abcdef0123456789abcdef", backend.url() + "/zip/guide7.zip"));
        assertFalse(CoursewareDownloadUtilsTest.<Boolean>run(c -> CoursewareDownloadUtils.INSTANCE.downloadCourseware(bad, c)));

        File old = new File(root, md5);
        // Eight days back is past the week limit, so the purge below removes the whole MD5 folder.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        CoursewareDownloadUtilsTest.<Object>run(c -> CoursewareDownloadUtils.INSTANCE.deleteOldCoursewareInternal(c));
        assertFalse(old.exists());
    }

    // STUDY-057: a task queued while an idle release drops the queue fails instead of staying pending
    @Test
    public void aTaskQueuedAcrossAnIdleReleaseFails() throws Exception {
        // getOrCreate returns the same shared instance that enqueue and release act on.
        Downloader downloader = Downloader.Companion.getOrCreate();
        DownloadTask task = new DownloadTask("https://h5.example/guide9.zip", "/tmp", null, null, null, null);
        CompletableFuture<Throwable> failed = new CompletableFuture<>();
        DownloadCallback callback = new DownloadCallback() {
            @Override public void onStart(DownloadTask t) { }
            @Override public void onSuccess(DownloadTask t) { }
            @Override public void onFailure(DownloadTask t, Throwable e) { failed.complete(e); }
            @Override public void onCancel(DownloadTask t) { }
        };
        // enqueue runs on its own thread so that it can block on the downloader's monitor while
        // the test thread holds it.
        Thread queueing = new Thread(() -> downloader.enqueue(List.of(task), callback));
        synchronized (downloader) {
            queueing.start();
            // The queueing thread has started the downloader and waits for its monitor: the idle release runs now.
            ThreadInfo info;
            // The thread MXBean names the owner of the lock a thread waits for. The loop sleeps
            // until the queueing thread is blocked on the monitor this thread holds.
            while ((info = ManagementFactory.getThreadMXBean().getThreadInfo(queueing.getId())) == null
                    || info.getLockOwnerId() != Thread.currentThread().getId()) {
                Thread.sleep(5);
            }
            // release runs while the queueing thread has started the downloader but has not queued
            // its task.
            downloader.release();
        }
        // join lets enqueue finish, and by then onFailure must have completed the future.
        queueing.join();
        assertTrue(failed.isDone());
    }
}
