package com.tellatec.log;

import static org.junit.Assert.assertEquals;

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
import com.tencentcloudapi.cls.android.producer.common.LogItem;

/**
 * App logs (SHELL-039): a log facade's entry waits in LogReport's queue while no CLS key is
 * valid and asks the backend for temporary keys (purpose 4); once they are decrypted, the queued
 * entry goes to CLS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"signature", "com.tellatec.log"})
public class LogReportTest {

    // COMMON-075: log reporters (AfterClassLogger)
    @Test
    public void entryWaitsForAKeyAndIsSentOnceTheKeyIsDecrypted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Backend backend = TestBackend.startSignedOut();
        Router.init(app);
        int from = AsyncProducerClient.stored("YOUR_TOPIC_ID").size();

        AfterClassLogger.Companion.logDigital("info", "课件加载完成");

        long end = System.currentTimeMillis() + 10_000;
        while (AsyncProducerClient.stored("YOUR_TOPIC_ID").stream().skip(from).noneMatch(i -> "课件加载完成".equals(i.get("detail")))
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("4", backend.last("/common/tencent/getSignature").params.get("purpose"));
        LogItem sent = AsyncProducerClient.stored("YOUR_TOPIC_ID").stream().skip(from)
                .filter(i -> "课件加载完成".equals(i.get("detail"))).findFirst().get();
        assertEquals("info", sent.get("level"));
    }
}
