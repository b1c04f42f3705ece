package com.baijiayun.blive.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.Backend;
import backend.TestBackend;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.livenew.classroom.ui.activity.LiveClassroomPath;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The BLive facade as the Baijiayun room enters through it (the classroom's switch of platform, LiveClient, the
 * SDK's room entry, then BLive.sharedInstance): the room server's token by sign at the backend stand-in, then the
 * teacher's RTC join on the BRTC stand-in; the room closes when its entry is refused or the room server kicks the
 * teacher out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BLiveImplTest {
    private static final String TOKEN = "/vrm/api/auth/token/blive";
    private Backend backend;
    private int from;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        from = backend.received().size();
    }

    @After
    public void tearDown() throws Exception {
        backend.answer(TOKEN, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        LiveClassroomPath.leave();
    }

    // LIVE-031: a refused entry (-24) ends at once and closes the room; a failed request is retried three
    // times and the fourth failure closes it.
    @Test
    public void aForbiddenEntryQuitsAtOnceAndAFailedOneIsRetriedThreeTimes() throws Exception {
        backend.answer(TOKEN, "{\"code\":-24,\"msg\":\"forbidden\",\"data\":{}}");
        LiveRoomActivity room = LiveClassroomPath.openBjyRoom("1");
        waitFor(room::isFinishing, 5000);
        waitFor(() -> tokenRequests() > 1, 2500);
        assertTrue(room.isFinishing());
        assertEquals(1, tokenRequests());

        LiveClassroomPath.leave();
        from = backend.received().size();
        backend.answer(TOKEN, 500, "{}");
        LiveRoomActivity again = LiveClassroomPath.openBjyRoom("1");
        waitFor(again::isFinishing, 15000);
        assertTrue(again.isFinishing());
        assertEquals(1 + 3, tokenRequests());
    }

    // LIVE-031: the room server's kick-out exits the entered room, which closes; the RTC room's exit is
    // reported with that reason.
    @Test
    public void aKickOutExitsTheRoomAndReportsWhy() throws Exception {
        LiveRoomActivity room = LiveClassroomPath.openBjyRoom("1");
        waitFor(() -> report("enterRoom") != null, 5000);
        assertFalse(room.isFinishing());

        BLiveRoomServer.connected().subjectOfKickOut.onNext(true);
        waitFor(() -> report("exitRtcRoom") != null, 5000);

        assertTrue(room.isFinishing());
        assertEquals("Evicted", report("exitRtcRoom").getAsJsonObject("options").get("reason").getAsString());
    }

    private long tokenRequests() {
        return backend.received().stream().skip(from).filter(r -> r.path.equals(TOKEN)).count();
    }

    /** This test's report of the SDK action, or null. */
    private JsonObject report(String action) {
        return backend.received().stream().skip(from).filter(r -> r.path.equals("/collection/blive/reports"))
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("reports").get(0).getAsJsonObject())
                .filter(r -> r.get("type").getAsString().equals("sdkAction") && r.get("action").getAsString().equals(action))
                .findFirst().orElse(null);
    }

    /** Steps the main looper until done holds or ms have passed. */
    private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
