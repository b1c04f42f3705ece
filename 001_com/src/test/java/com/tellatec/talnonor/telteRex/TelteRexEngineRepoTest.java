/*
 * Tests that the engine fetched for project type "3" equals the text the backend serves at the
 * engine path, and that the dispatch request carries that project type. It also checks that a
 * second fetch makes no further request for the engine file. The helper engine() drives the
 * suspending downloadEngineConfig to completion and returns its string, so the test can call it
 * twice in a row.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.telteRex.repo.TelteRexEngineRepo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-085: the courseware's JS engine named by the server is downloaded, checked against its MD5
 * and kept; the next page with the same MD5 reads the kept copy without downloading again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelteRexEngineRepoTest {
    private static final String DISPATCH = "/course/v1/common/app/jscript/dispatch";
    private static final String ENGINE = "/media/engine/homework.umd.js";

    private static String engine() throws Exception {
        // runBlocking runs on a common-pool thread, not the test thread; the test thread only
        // polls isDone through PassServices.await.
        CompletableFuture<String> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> TelteRexEngineRepo.INSTANCE.downloadEngineConfig("3", c));
            } catch (InterruptedException e) {
                // A Supplier cannot throw the checked InterruptedException, so it is wrapped;
                // done.get() then reports it as an ExecutionException.
                throw new RuntimeException(e);
            }
        });
        PassServices.await(done::isDone);
        // done has already completed here, so get() returns at once or rethrows the failure.
        return done.get();
    }

    @Test
    public void engineIsDownloadedCheckedAndThenReadFromTheKeptCopy() throws Exception {
        Backend backend = SignedIn.as("t-8");
        // The homework courseware's engine (project type 3), as the backend serves it.
        String js;
        try (InputStream served = new URL(backend.url() + ENGINE).openStream()) {
            js = new String(served.readAllBytes(), StandardCharsets.UTF_8);
        }

        assertEquals(js, engine());
        assertEquals("3", backend.last(DISPATCH).params.get("project_type"));
        // This is the number of engine requests after the first fetch; the assertion below
        // requires the second fetch to add none.
        long downloads = backend.received().stream().filter(r -> r.path.equals(ENGINE)).count();
        assertEquals(js, engine());
        assertEquals(downloads, backend.received().stream().filter(r -> r.path.equals(ENGINE)).count());
    }
}
