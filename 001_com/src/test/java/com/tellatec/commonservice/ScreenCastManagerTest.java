/*
 * Exercises the cast controller against the casting SDK inside a bare FragmentActivity whose whole
 * content is one empty FrameLayout used as the player container. Each test gets a fresh activity
 * and container from setUp, and a listener that logs callbacks as strings in states, so assertions
 * compare the exact callback sequence. The first test starts the SDKs and config, registers one
 * receiver, plays, taps the only row in the picker dialog, then taps the overlay's exit. The
 * second initialises the service with blank credentials and expects play to show nothing.
 */
package com.tellatec.commonservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tellatec.throwscreenservice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHolder;
import app.norrevan.ScreenStateListener;
import backend.TestBackend;
import com.tellatec.banxue.InitManager;
import com.tellatec.config.ConfigManager;
import norrevan.service.NorreVanManager;

/**
 * TV casting from a player (SHELL-030, SHELL-049): the app's start hands the casting SDK its keys,
 * the remote config allows the cast, the device picker lists the TVs a browse finds, picking one
 * casts the video to it and lays the cast overlay over the player; "exit" disconnects and takes
 * the overlay away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenCastManagerTest {
    /**
     * Callback log in call order. Note that onConnect logs "back", not "connect".
     */
    private final List<String> states = new ArrayList<>();
    private final ScreenStateListener listener = new ScreenStateListener() {
        @Override public void onConnect() { states.add("back"); }
        @Override public void onDisconnect() { states.add("disconnect"); }
        @Override public void onStateChanged(int state) { states.add("state " + state); }
        @Override public void onReset() { states.add("reset"); }
    };
    private FragmentActivity activity;
    private FrameLayout player;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the holder's app on every run, so code under test that reads it gets this
        // Robolectric application.
        AppHolder.getInstance().app = app;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        player = new FrameLayout(activity);
        activity.setContentView(player);
    }

    private void play() {
        // Idling the main looper afterwards lets the dialog or overlay that play posts exist
        // before the assertions look for it.
        ScreenCastManager.ScreenCastController.play(activity, player, "https://media.example/v.mp4", listener,
                true, 2, "", null, "", null);
        ShadowLooper.idleMainLooper();
    }

    // SHELL-050: BrowseAdapter lists the TVs (its old-path NorreVanDialog is left out, see README)
    // COMMON-065: NorreVanManager
    @Test
    public void pickingATvCastsTheVideoAndExitTakesTheOverlayAway() throws Exception {
        // The start after consent binds the SDK; the remote config (as a tab refreshes it) allows replay casting.
        TestBackend.startWithProviders();
        InitManager.initSdks(RuntimeEnvironment.getApplication());
        ConfigManager.INSTANCE.refreshConfig(true);
        // The config refresh finishes asynchronously, so this waits until type 2, the same value
        // play passes, is no longer unsupported before playing.
        TestBackend.idleUntil(() -> !LeboUtils.LeboConfig.isUnsupported(2));
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "tv-1", false);
        LelinkSourceSDK.getInstance().addReceiver(tv);
        play();

        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.throw_screen_list);
        // A RecyclerView creates no children until it is measured and laid out, so getChildAt(0)
        // needs this pass. 1000 by 1000 leaves room for the single row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.item_tv_root).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(LelinkSourceSDK.getInstance().getConnectInfos().contains(tv));
        // Connecting yields exactly one callback, a state change to 1, with no connect callback
        // logged.
        assertEquals(List.of("state 1"), states);
        // The overlay is the container's only child and shows the picked receiver's name.
        assertEquals(1, player.getChildCount());
        assertEquals("客厅电视", ((TextView) player.findViewById(R.id.throw_screen_view_tv)).getText().toString());

        player.findViewById(R.id.throw_screen_view_exit).performClick();
        // Exit adds only "reset", then removes both the overlay and the connection.
        assertEquals(List.of("state 1", "reset"), states);
        assertEquals(0, player.getChildCount());
        assertTrue(LelinkSourceSDK.getInstance().getConnectInfos().isEmpty());
        // Removes the receiver so the SDK's receiver list does not keep it for another test.
        LelinkSourceSDK.getInstance().removeReceiver(tv);
    }

    @Test
    public void withoutSdkCredentialsNothingIsShown() {
        NorreVanManager.INSTANCE.setService(new com.tellatec.throwscreenservice.impl.NorreVanServiceImpl());
        // Blank credentials are given here, so the play that follows must neither open the picker
        // nor add the overlay nor report state 1.
        NorreVanManager.INSTANCE.init(activity, "", "", "device-1");
        ShadowLooper.idleMainLooper();
        play();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, player.getChildCount());
        assertFalse(states.contains("state 1"));
    }
}
