package com.sydetra.aiclassroom.manager;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.IntentCompat;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.TestBackend;

import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean;
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean;
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity;
import com.sydetra.aiclassroom.log.LocalUploadLogManager;
import com.sydetra.aiclassroom.replay.ReplayVideoActivity;
import com.sydetra.aiclassroom.setting.LiveSettingActivity;
import com.sydetra.aiclassroom.viewmodel.TokenManager;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-001: the SDK facade opens the rooms only once initialised and logged in; init fetches the SDK token. */
@RunWith(RobolectricTestRunner.class)
// Fresh TokenManager statics: a token request that an earlier test started (and whose answer the
// cleared main looper dropped) would leave it marked as requesting.
@Config(application = Application.class, instrumentedPackages = {"com.sydetra.aiclassroom.viewmodel"})
public class ClassroomManagerTest {

    private Application app;
    private Backend backend;
    private final ClassroomManager manager = ClassroomManager.Companion.getInstance();

    @Before
    public void init() throws Exception {
        backend = TestBackend.startWithProviders();
        app = RuntimeEnvironment.getApplication();
        manager.init(app, false, option -> {
            option.setBasicOption(basic -> {
                basic.setAppId("app-1");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        manager.login("1001", backend.accounts().signIn("13800000000"));
        // init's token request answers on the main looper: it is let finish within the test that
        // made it (the looper's queue is cleared between tests).
        TestBackend.idleUntil(() -> !TokenManager.getToken().isEmpty());
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void enterLiveRoomStartsTheClassroomWithItsIds() {
        EnterRoomParamsBean ids = new EnterRoomParamsBean(11, 12, 13, 14);
        manager.enterLiveRoom(app, ids);
        Intent intent = nextStarted();
        assertEquals(DsLiveBootActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ids, IntentCompat.getParcelableExtra(intent, "data", EnterRoomParamsBean.class));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void replayAndSettingsOpenTheirScreens() {
        manager.enterReplayVideo(app, new EnterReplayParamsBean("r-1", "s-1"));
        Intent replay = nextStarted();
        assertEquals(ReplayVideoActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("s-1", IntentCompat.getParcelableExtra(replay, "data", EnterReplayParamsBean.class).getSubclassId());
        manager.enterLiveSetting(app);
        assertEquals(LiveSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void invalidIdsOrNoUserOpenNothing() {
        manager.enterLiveRoom(app, new EnterRoomParamsBean(11, 0, 13, 14));
        manager.enterReplayVideo(app, new EnterReplayParamsBean("", "s-1"));
        assertNull(nextStarted());
        manager.logout();
        assertThrows(IllegalArgumentException.class,
                () -> manager.enterLiveRoom(app, new EnterRoomParamsBean(11, 12, 13, 14)));
    }

    // CLASSROOM-047: TokenManager fetches and keeps the SDK token
    @Test
    public void initFetchesTheSdkTokenForTheAppId() {
        assertEquals("sdk-token-1", TokenManager.getToken());
        assertEquals("app-1", backend.last("/live/v1/auth/sdk/token/get").params.get("app_id"));
        // Kept for its expire_second from the server's stamp, so the next call needs no new token.
        assertFalse(TokenManager.isTokenExpired());
    }

    /** CLASSROOM-045: the SDK's logs are zipped and put in COS with the keys the backend hands out; the zip is then removed. */
    @Test
    public void uploadSdkLogPutsTheZippedLogsInCos() throws Exception {
        File log = new File(ClassroomLogPathOption.INSTANCE.getLocalLogPath(), "sdk.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "entered room 11".getBytes());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        manager.uploadSdkLog(activity, new IUploadCallBack() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onFail(String msg) { events.add("fail " + msg); }
        });
        TestBackend.idleUntil(() -> events.size() >= 2);
        assertEquals(List.of("start", "success"), events);
        String zip = backend.last("/live/v1/tencent/getCosCredential").params.get("file_name");
        assertTrue(zip.endsWith(".zip"));
        // Under the key the backend names for the signed-in user and the file asked for.
        assertTrue(new File(activity.getFilesDir(), "cos/ap-beijing/classroom-logs/sdk-log/1001/" + zip).exists());
        assertNull(LocalUploadLogManager.Companion.getInstance().getZipFile());
    }
}
