package com.tellatec.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The BJY room-entry error report (LiveLogReport), uploaded through TxBoxReporter to CLS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveLogReportTest {

    // LIVE-030 (no caller in the tree): an entry error is uploaded with its node, message and room params;
    // err_code -1 leaves out the code, a missing group and role are "0".
    @Test
    public void aRoomEntryErrorIsUploadedWithItsRoomParams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.startSignedOut(app);
        // The reporter's CLS keys: the app's own are hidden, so the test gives its own.
        TxBoxReporter.INSTANCE.setReporter(new ProducerConfig(app, "cls.test", "test-id", "test-key", "", ""));
        try {
            JSONObject params = new JSONObject();
            params.put("err_code", "-1");
            params.put("err_msg", "进入房间失败");
            params.put("roomId", "r-9");
            params.put("sign", "s-1");

            LiveLogReport.INSTANCE.bjyLiveErrorReport("enter_room", params);

            LogItem[] item = {null};
            TestBackend.idleUntil(() -> (item[0] = uploaded("enter_room")) != null);
            assertNotNull(item[0]);
            JSONObject detail = JSON.parseObject(item[0].get("error_detail"));
            assertFalse(detail.containsKey("code"));
            assertEquals("进入房间失败", detail.getString("desc"));
            JSONObject room = detail.getJSONObject("params");
            assertEquals("r-9", room.getString("bjyRoomId"));
            assertEquals("s-1", room.getString("bjySign"));
            assertEquals("0", room.getString("bjyGroupId"));
            assertEquals("0", room.getString("bjyRole"));
            assertEquals("", room.getString("bjyUid"));
            assertEquals("2", item[0].get("sys"));
        } finally {
            TxBoxReporter.INSTANCE.setReporter(null);
        }
    }

    private static LogItem uploaded(String node) {
        for (LogItem item : AsyncProducerClient.stored(CommonConfig2.INSTANCE.getTopicId())) {
            if (node.equals(item.get("error_node"))) return item;
        }
        return null;
    }
}
