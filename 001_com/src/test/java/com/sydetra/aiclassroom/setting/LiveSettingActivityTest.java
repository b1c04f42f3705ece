/*
 * Walks the app from its first launch to the live-message settings screen and checks that
 * switching one row on is posted to the backend and reflected in the first row. The test confirms
 * the splash privacy dialog, reaches the main screen, signs in, opens the mine tab and waits until
 * the remote app config is stored in the "config" preferences, then finds the settings row by its
 * text. Each screen is built from the intent the previous screen recorded as started, so the steps
 * must run in this order. RecyclerView rows are laid out by hand before any child view is looked
 * up.
 */
package com.sydetra.aiclassroom.setting;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SpHelper;
import backend.Backend;
import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydetra.aiclassroom.R;
import com.tellatec.banxue.MainActivity;
import com.tellatec.banxue.splash.SplashActivity;
import com.tellatec.minebusiness.ui.SettingsActivity;
import com.tellatec.passservice.PassServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CLASSROOM-042, COMMON-056: from the app's first start and a sign-in, the settings screen shows the 直播消息设置 row as the remote config
 * that the mine tab fetches asks (isShowMagicCoinAlert); the row opens the message settings, which
 * load from the backend; a toggle is posted, and the "all" row follows the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingActivityTest {

    /**
     * Returns the switch of the laid-out child at this index; the index counts laid-out children,
     * so it equals the adapter position only while the list is unscrolled and every row fits in
     * the 3000-pixel frame.
     */
    private static SwitchCompat switchAt(RecyclerView list, int row) {
        return layOut(list).getChildAt(row).findViewById(R.id.sc_msgSettingItem_switch);
    }

    /**
     * Forces an exact 1000 by 3000 measure and layout so the adapter binds its rows; without it a
     * list outside a laid-out window has no children, and getChildAt or findViewByPosition return
     * null.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Reads the next intent the application recorded, asserts it targets the expected screen, and
     * builds that screen from the same intent so it sees its extras; if nothing was started,
     * getComponent on the null intent throws.
     */
    private static <T extends android.app.Activity> T started(Class<T> screen) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void theSettingsRowOpensTheMessageSettingsWhereAToggleIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestBackend.startWithProviders();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        // The first start: 同意 in the privacy dialog starts the SDKs (InitManager) and goes on to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 100 ms of main-looper time lets the splash put up its privacy dialog before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowDialog.getLatestDialog().findViewById(com.tellatec.banxue.R.id.privacy_tv_confirm).performClick();
        // Two seconds of looper time let the splash finish its timed steps after the confirm and
        // record the main screen's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = started(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PassServices.signIn(app, "13800000000", "abc12345");
        ((BottomNavigationView) main.findViewById(com.tellatec.banxue.R.id.nav_view)).setSelectedItemId(com.tellatec.banxue.R.id.navigation_mine);
        // The stored config string is the signal that the mine tab's fetch has finished, so the
        // settings screen reads the flag that decides whether the row is shown.
        TestBackend.idleUntil(() -> !SpHelper.getSp("config").getString("dbj_android_app_config", "").isEmpty());
        // Drops every intent recorded so far so started() below sees the settings screen and not
        // an earlier one.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(com.tellatec.minebusiness.R.id.iv_setting).performClick();
        RecyclerView rows = started(SettingsActivity.class).findViewById(com.tellatec.minebusiness.R.id.settings_recycler_view);
        View row = null;
        // Each position is scrolled to and laid out again, since findViewByPosition only returns
        // views currently laid out; the loop stops at the first match, and row stays null if no
        // text matches, which fails assertNotNull.
        for (int i = 0; row == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            View at = layOut(rows).getLayoutManager().findViewByPosition(i);
            TextView text = at.findViewById(com.tellatec.minebusiness.R.id.settings_item_text);
            if (text != null && "直播消息设置".contentEquals(text.getText())) row = at;
        }
        assertNotNull(row);
        row.findViewById(com.tellatec.minebusiness.R.id.settings_item_click_layout).performClick();

        LiveSettingActivity activity = started(LiveSettingActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_liveSetting_settings);
        // The message settings load from the backend after the screen starts, so the row count is
        // polled until it reaches three.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(switchAt(list, 0).isChecked());

        // One wait covers both the request and row 0's switch, so neither is asserted before the
        // other has landed.
        switchAt(list, 2).setChecked(true);
        TestBackend.idleUntil(() -> backend.last("/live/v1/config/user/set") != null && switchAt(list, 0).isChecked());
        // The posted body must carry course_change as the string "1", which ties the third row to
        // that key.
        assertTrue(backend.last("/live/v1/config/user/set").body.contains("\"course_change\":\"1\""));
        assertTrue(switchAt(list, 0).isChecked());
    }
}
