package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.telteRex.repo.TelteRexEngineRepo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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

    private static String engine() throws Exception {
        CompletableFuture<String> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> TelteRexEngineRepo.INSTANCE.downloadEngineConfig("1", c));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        PassServices.await(done::isDone);
        return done.get();
    }

    @Test
    public void engineIsDownloadedCheckedAndThenReadFromTheKeptCopy() throws Exception {
        Backend backend = SignedIn.as("t-8");
        String js = "\"window.telteRexEngine = 1\"";
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(js.getBytes(StandardCharsets.UTF_8))));
        backend.answer("/js/umd.js", js);
        backend.answer(DISPATCH, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"md5\":\"" + md5
                + "\",\"jscript_url\":\"" + backend.url() + "/js/umd.js\"}}");

        assertEquals(js, engine());
        assertEquals("1", backend.last(DISPATCH).params.get("project_type"));
        long downloads = backend.received().stream().filter(r -> r.path.equals("/js/umd.js")).count();
        assertEquals(js, engine());
        assertEquals(downloads, backend.received().stream().filter(r -> r.path.equals("/js/umd.js")).count());
    }
}
