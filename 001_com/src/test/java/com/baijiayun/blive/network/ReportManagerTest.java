package com.baijiayun.blive.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import backend.Backend;
import backend.TestBackend;
import com.baijiayun.blive.bean.ResponModel;
import com.baijiayun.blive.context.BLiveDef;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.talnonor.SignedIn;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The BLive SDK's reports (ReportManager, posted to collection/blive/reports) and its token by
 * sign (RetrofitManager), against the backend stand-in. Their caller, BLiveImpl, is called by
 * nothing in the tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportManagerTest {

    @After
    public void tearDown() {
        ReportManager.destory();
    }

    // LIVE-033 (no caller in the tree): each connectivity change is reported with the network it names;
    // LIVE-032 (no caller in the tree): an audience member's low-level report is dropped at log level 2, yet takes its seq.
    @Test
    public void networkChangesAreReportedAndAnAudienceLowLevelReportIsDropped() throws Exception {
        Backend backend = TestBackend.start();
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        ReportManager reports = ReportManager.getInstance();
        reports.initReport("live-1", "room-1", "u-1", "n-1", BLiveDef.BLiveRoleType.BLiveRoleAudience.getType(),
                backend.url() + "/", 2, app);
        reports.reportRetrofit("action", "enterRoom", 1L, 1, 1L, 1L, "", 200, new JsonObject(), 1);

        connect(app, ConnectivityManager.TYPE_WIFI, 0);
        TestBackend.idleUntil(() -> sent(backend, from).size() == 1);
        connect(app, ConnectivityManager.TYPE_MOBILE, 13);
        TestBackend.idleUntil(() -> sent(backend, from).size() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        List<JsonObject> sent = sent(backend, from);
        assertEquals(2, sent.size());
        assertEquals("networkChange", sent.get(0).get("action").getAsString());
        assertEquals("wifi", sent.get(0).get("network").getAsString());
        assertEquals(1, sent.get(0).get("seq").getAsInt());
        assertEquals("live-1@room-1", sent.get(0).get("room").getAsString());
        assertEquals("u-1", sent.get(0).get("userId").getAsString());
        assertEquals("4G", sent.get(1).get("network").getAsString());
    }

    // LIVE-032 (no caller in the tree): a token asked for by sign is posted to the room server and its answer parsed.
    @Test
    public void aTokenBySignIsPostedToTheRoomServer() throws Exception {
        Backend backend = TestBackend.start();
        int from = backend.received().size();
        RetrofitManager.destroy();
        RequestBody sign = RequestBody.create(MediaType.parse("application/json"), "{\"sign\":\"s-1\"}");

        ResponModel<JsonObject> answer = RetrofitManager.getApiService().getTokenBySign(sign).blockingFirst();

        assertTrue(answer.isSuccess());
        assertEquals("{\"sign\":\"s-1\"}", SignedIn.since(backend, from, "/vrm/api/auth/token/blive").body);
    }

    private static void connect(Application app, int type, int subtype) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The reports this test's own room carries, oldest first (an earlier test's facade may still report its room). */
    private static List<JsonObject> sent(Backend backend, int from) {
        return backend.received().stream().skip(from).filter(r -> r.path.equals("/collection/blive/reports"))
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("reports").get(0).getAsJsonObject())
                .filter(r -> r.get("room").getAsString().equals("live-1@room-1"))
                .collect(Collectors.toList());
    }
}
