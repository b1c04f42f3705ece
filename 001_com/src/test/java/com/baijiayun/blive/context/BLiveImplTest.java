package com.baijiayun.blive.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import backend.Backend;
import backend.TestBackend;
import com.baijiayun.blive.listener.BLiveListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The BLive facade entering a room through its task queue (the room server's token by sign at the
 * backend stand-in, then the RTC join on the BRTC stand-in) and leaving it when the room server
 * kicks the user out. Nothing in the tree calls BLive.sharedInstance: the tests start from the
 * facade's own entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BLiveImplTest {
    private static final String TOKEN = "/vrm/api/auth/token/blive";
    private final List<Long> entered = new ArrayList<>();
    private final List<Integer> exited = new ArrayList<>();
    private Backend backend;
    private int from;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        from = backend.received().size();
    }

    @After
    public void tearDown() {
        backend.answer(TOKEN, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        BLiveImpl.Companion.destroySharedInstance();
    }

    // LIVE-031 (no caller in the tree): a refused entry (-24) ends at once with its code; a failed
    // request is retried three times and the fourth failure's code ends the entry.
    @Test
    public void aForbiddenEntryQuitsAtOnceAndAFailedOneIsRetriedThreeTimes() throws Exception {
        backend.answer(TOKEN, "{\"code\":-24,\"msg\":\"forbidden\",\"data\":{}}");
        enter();
        waitFor(() -> !entered.isEmpty(), 5000);
        waitFor(() -> tokenRequests() > 1, 2500);
        assertEquals(List.of((long) BLiveError.CODE_ERROR_ENTER_ROOM_FORBIDDEN), entered);
        assertEquals(1, tokenRequests());

        BLiveImpl.Companion.destroySharedInstance();
        entered.clear();
        backend.answer(TOKEN, 500, "{}");
        enter();
        waitFor(() -> !entered.isEmpty(), 15000);
        assertEquals(List.of((long) BLiveError.CODE_ERROR_HTTP), entered);
        assertEquals(1 + 4, tokenRequests());
    }

    // LIVE-031 (no caller in the tree): the room server's kick-out exits the entered room; the
    // listener hears Evicted and the RTC room's exit is reported with that reason.
    @Test
    public void aKickOutExitsTheRoomAndReportsWhy() throws Exception {
        enter();
        waitFor(() -> !entered.isEmpty(), 5000);
        assertTrue(entered.get(0) >= 0);

        BLiveRoomServer.connected().subjectOfKickOut.onNext(true);
        waitFor(() -> report("exitRtcRoom") != null, 5000);

        assertEquals(List.of(BLiveDef.BLiveExitReason.Evicted.getType()), exited);
        assertEquals("Evicted", report("exitRtcRoom").getAsJsonObject("options").get("reason").getAsString());
    }

    private void enter() {
        BLive live = BLiveImpl.Companion.sharedInstance(RuntimeEnvironment.getApplication());
        live.setListener(new BLiveListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
            }

            @Override
            public void onEnterBLiveRoom(long result) {
                entered.add(result);
            }

            @Override
            public void onExitBLiveRoom(int reason) {
                exited.add(reason);
            }
        });
        live.enterRoom(new BLiveDef.BLiveParams("app-1", "room-1", "u-1", "sig-1",
                BLiveDef.BLiveRoleType.BLiveRoleAnchor));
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
