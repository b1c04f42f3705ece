package com.tellatec.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppHolder;
import app.log.AfterClassLogger;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import producer.AsyncProducerClient;

/**
 * App logs (SHELL-039): a log facade's entry waits in LogReport's queue while no CLS key is
 * valid, and asks the backend for temporary keys (purpose 4); a key that can't be decrypted sends
 * nothing to CLS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"signature", "com.tellatec.log"})
public class LogReportTest {

    // COMMON-075: log reporters (AfterClassLogger)
    @Test
    public void entryWaitsForAKeyAndTheKeyIsAskedFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Backend backend = TestBackend.startSignedOut();
        Router.init(app);
        backend.answer("/common/tencent/getSignature",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"timestamp\":1767225600,\"signature\":\"bm90IGEga2V5\"}}");

        AfterClassLogger.Companion.logDigital("info", "课件加载完成");

        long end = System.currentTimeMillis() + 10_000;
        while (backend.last("/common/tencent/getSignature") == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Backend.Received ask = backend.last("/common/tencent/getSignature");
        assertEquals("4", ask.params.get("purpose"));
        assertTrue(AsyncProducerClient.stored("YOUR_TOPIC_ID").isEmpty());
    }
}
