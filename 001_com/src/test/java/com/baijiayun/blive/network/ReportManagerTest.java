package com.baijiayun.blive.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.Backend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.livenew.classroom.ui.activity.LiveClassroomPath;
import com.tellatec.talnonor.SignedIn;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The BLive SDK's token by sign (RetrofitManager) and reports (ReportManager, posted to collection/blive/reports)
 * as the Baijiayun room opened from the classroom's switch of platform enters BLive, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportManagerTest {

    @After
    public void tearDown() throws Exception {
        LiveClassroomPath.leave();
    }

    // LIVE-032: the room's sign is posted to the room server for its token, and the entry is reported;
    // LIVE-033: then each connectivity change is reported with the network it names.
    @Test
    public void theRoomsEntryAndNetworkChangesAreReported() throws Exception {
        Backend backend = TestBackend.start();
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        LiveClassroomPath.openBjyRoom("1");
        TestBackend.idleUntil(() -> sent(backend, from, "enterRoom").size() == 1);
        assertEquals("{\"sign\":\"s\"}", SignedIn.since(backend, from, "/vrm/api/auth/token/blive").body);
        JsonObject entered = sent(backend, from, "enterRoom").get(0);
        assertEquals("42", entered.get("userId").getAsString());

        connect(app, ConnectivityManager.TYPE_WIFI, 0);
        TestBackend.idleUntil(() -> sent(backend, from, "networkChange").size() == 1);
        connect(app, ConnectivityManager.TYPE_MOBILE, 13);
        TestBackend.idleUntil(() -> sent(backend, from, "networkChange").size() == 2);
        List<JsonObject> changes = sent(backend, from, "networkChange");
        assertEquals("wifi", changes.get(0).get("network").getAsString());
        assertEquals("4G", changes.get(1).get("network").getAsString());
    }

    private static void connect(Application app, int type, int subtype) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** This test's reports of the room 5105 with this action, oldest first. */
    private static List<JsonObject> sent(Backend backend, int from, String action) {
        return backend.received().stream().skip(from).filter(r -> r.path.equals("/collection/blive/reports"))
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("reports").get(0).getAsJsonObject())
                .filter(r -> r.get("room").getAsString().endsWith("@5105") && r.get("action").getAsString().equals(action))
                .collect(Collectors.toList());
    }
}
