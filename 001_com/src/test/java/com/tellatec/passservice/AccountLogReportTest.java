package com.tellatec.passservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import backend.TestBackend;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.commonservice.CommonConfig2;
import com.tellatec.report.txbox.TxBoxReporter;
import com.tencentcloudapi.cls.android.producer.common.LogItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import producer.AsyncProducerClient;
import producer.ProducerConfig;

/** The captcha failure report (AccountLogReport), uploaded through TxBoxReporter to CLS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountLogReportTest {

    // ACCOUNT-019 (no caller in the tree): a captcha failure is uploaded under the captcha node,
    // its four fields in error_detail, beside the common device fields.
    @Test
    public void aCaptchaFailureIsUploadedWithItsFourFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.startSignedOut(app);
        // The reporter's CLS keys: the app's own are hidden, so the test gives its own.
        TxBoxReporter.INSTANCE.setReporter(new ProducerConfig(app, "cls.test", "test-id", "test-key", "", ""));
        try {
            AccountLogReport.INSTANCE.reportFailure("login", "13800000019", "ticket refused", "https://captcha.test/c");

            LogItem[] item = {null};
            TestBackend.idleUntil(() -> (item[0] = uploaded("13800000019")) != null);
            assertNotNull(item[0]);
            assertEquals("图形验证码", item[0].get("error_node"));
            JSONObject detail = JSON.parseObject(item[0].get("error_detail"));
            assertEquals("login", detail.getString("sendFrom"));
            assertEquals("13800000019", detail.getString("phone"));
            assertEquals("ticket refused", detail.getString("reason"));
            assertEquals("https://captcha.test/c", detail.getString("url"));
            assertEquals("2", item[0].get("sys"));
        } finally {
            TxBoxReporter.INSTANCE.setReporter(null);
        }
    }

    private static LogItem uploaded(String phone) {
        for (LogItem item : AsyncProducerClient.stored(CommonConfig2.INSTANCE.getTopicId())) {
            String detail = item.get("error_detail");
            if (detail != null && detail.contains(phone)) return item;
        }
        return null;
    }
}
