/*
 * Looks up the new live classroom's service through the router as the ILiveNewService interface
 * and checks what it does. It sets up the IM SDK, switches its app key once the remote config
 * arrives, routes large classroom payloads through SaveInstanceStateManager, and opens the message
 * settings screen on release. The release check follows the opened screen into a running activity
 * and waits for its list to fill from the backend.
 */
package com.tellatec.livenew.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHolder;
import app.core.SpHelper;
import app.router.Router;
import backend.TestBackend;
import cache.SaveInstanceStateManager;
import com.hyphenate.chat.EMClient;
import com.tellatec.config.ConfigManager;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.activity.LiveMsgSettingActivity;
import com.tellatec.serviceinterface.interfacc.ILiveNewService;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new live classroom's provider (/liveNew/liveService) as the app reaches it, through the router;
 * its release opens the pop-up settings (LIVE-022, /liveNew/liveMsgSetting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveServiceImplTest {

    /**
     * A fresh instance of the service is taken from the router before each test in setUp.
     */
    private ILiveNewService service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        // The lookup is made by interface class, so the assertion below also proves which
        // implementation the router maps to it.
        service = Router.getInstance().navigation(ILiveNewService.class);
    }

    // LIVE-023: init sets up IM with the configured app key; the getters' dirs.
    @Test
    public void theProviderSetsUpImWithTheConfiguredAppKey() throws Exception {
        assertTrue(service instanceof LiveServiceImpl);
        // The SDK is already initialised by the time the router hands the provider out, before any
        // other call is made on it.
        assertTrue(EMClient.getInstance().isSdkInited());
        // Before any remote config has been fetched, getLessonId gives the built-in release app
        // key.
        assertEquals("YOUR_HYPHENATE_RELEASE_APP_KEY", service.getLessonId());
        // The remote config, as a tab refreshes it, names the chat room's app key.
        TestBackend.start();
        ConfigManager.INSTANCE.refreshConfig(true);
        // Waits until the refreshed config has been written to the "config" preferences, because
        // the key switch below reads from there.
        TestBackend.idleUntil(() -> !SpHelper.getSp("config").getString("dbj_chatroom_config", "").isEmpty());
        assertEquals("YOUR_HYPHENATE_CHATROOM_APP_KEY", service.getLessonId());
        // The classroom directory is expected to end in a path separator followed by "rtm".
        assertTrue(service.getClassroomId().endsWith(File.separator + "rtm"));
    }

    // LIVE-023: enterLive, the classroom over the Binder limit through the store.
    @Test
    public void onlyAClassroomOverTheBinderLimitGoesThroughTheStore() {
        // Clears any entry left by an earlier run, so the null check below reflects only this
        // call.
        SaveInstanceStateManager.getInstance().remove("classroom");
        service.enterLive("{\"id\":1}", "{}", "{}");
        assertNull(SaveInstanceStateManager.getInstance().get("classroom"));

        // Starts at 10 characters and adds 10 at a time, so the builder stops at exactly 450 ×
        // 1024 = 460,800 characters. The closing quote and brace bring the total to 460,802.
        StringBuilder big = new StringBuilder("{\"notes\":\"");
        while (big.length() < 450 * 1024) big.append("0123456789");
        big.append("\"}");
        service.enterLive(big.toString(), "{}", "{}");
        // The oversized JSON is stored whole under "classroom". The small one above stored nothing
        // there.
        assertEquals(big.toString(), SaveInstanceStateManager.getInstance().get("classroom"));
    }

    // LIVE-023: release opens /liveNew/liveMsgSetting (LIVE-022).
    @Test
    public void releaseOpensThePopUpSettingsWithTheServersTypes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.startSignedOut(app);
        // Points the router's requests at the signed-out backend, so the opened screen loads its
        // types from it.
        TestBackend.pointRouterAt(app);
        service.release();
        // Runs the main-thread work that release posted, so that the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveMsgSettingActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from the exact intent release sent, and setup() takes it through
        // create, start and resume.
        LiveMsgSettingActivity screen = Robolectric.buildActivity(LiveMsgSettingActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_liveMsgSetting_settings);
        // Three rows means the "all" row plus the two types the server sent.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
