package app.classroom.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sydetra.aiclassroom.SignedInClassroom;
import com.tellatec.passservice.PassServices;
import com.tencentcloudapi.cls.android.producer.common.LogItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import producer.AsyncProducerClient;

/**
 * COMMON-055: a classroom event (ClassroomLogger) waits in the classroom's LogReport until its keys
 * come (/live/v1/tencent/getSignature, purpose 4) and are decrypted, then goes to CLS under the log
 * topic that the keys name, with the room's ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassroomLoggerTest {

    @Test
    public void anRtcEventGoesToTheTopicTheKeysName() throws Exception {
        SignedInClassroom.start();
        ClassroomLogger.INSTANCE.setLiveRoomId("r-55");
        try {
            ClassroomLogger.INSTANCE.logRtcEvent("rtc joined 55", "info");
            PassServices.await(() -> sent() != null);
            LogItem item = sent();
            assertEquals("RTC", item.get("node"));
            assertTrue(item.get("detail"), item.get("detail").contains("\"liveRoomId\":\"r-55\""));
        } finally {
            ClassroomLogger.INSTANCE.setLiveRoomId("");
        }
    }

    private static LogItem sent() {
        return AsyncProducerClient.stored("YOUR_CLASSROOM_TOPIC_ID").stream()
                .filter(i -> String.valueOf(i.get("detail")).contains("rtc joined 55")).findFirst().orElse(null);
    }
}
