/*
 * Hosts the developer page fragment in a plain FragmentActivity and taps its five entries in turn.
 * Two entries open dialogs, read through ShadowDialog. The other three start activities, which are
 * read back from the application's started-activity queue once it has been emptied of earlier
 * starts. Pass services start first, and the router is pointed at this application so routed
 * starts appear in that queue.
 */
package com.tellatec.diacrisisbusiness.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaRangeSettingActivity;
import com.tellatec.diacrisisbusiness.setting.webview.AnswerActivity;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.ui.VideoPlayerActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The training developer page (HOME-018), hosted by an activity and tapped entry by entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxnoriaFragmentTest {

    // HOME-018 (no caller in the tree), HOME-022: the exit dialog reports its event, the bottom
    // dialog closes from its buttons, and the three entries open their pages through their routes.
    @Test
    public void eachEntryOpensItsDialogOrRoutedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassServices.start(app);
        // ARouter keeps the context of the test that started it first: routes start from this one.
        backend.TestBackend.pointRouterAt(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        IxnoriaFragment page = new IxnoriaFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();

        root.findViewById(R.id.tv_temp).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("退出", text(exit, R.id.tv_title));
        assertEquals("继续训练", text(exit, R.id.tv_ok));
        // The confirm button must close the dialog and leave the exit click as the most recent
        // analytics event.
        exit.findViewById(R.id.tv_ok).performClick();
        assertFalse(exit.isShowing());
        assertEquals("training_exit_dialog_exit_click",
                MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1).getFirst());

        root.findViewById(R.id.tv_temp3).performClick();
        Dialog bottom = ShadowDialog.getLatestDialog();
        // assertNotSame keeps the test from passing on the old exit dialog if the second tap
        // showed nothing.
        assertNotSame(exit, bottom);
        assertTrue(bottom.isShowing());
        bottom.findViewById(R.id.tv_no).performClick();
        assertFalse(bottom.isShowing());

        // Drains starts from earlier in this sandbox, so each started() call below returns the
        // start caused by the tap just before it.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts in this sandbox
        }
        root.findViewById(R.id.tv_temp1).performClick();
        assertEquals(IxnoriaRangeSettingActivity.class.getName(), started(app).getComponent().getClassName());
        root.findViewById(R.id.tv_temp2).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), started(app).getComponent().getClassName());
        root.findViewById(R.id.tv_temp4).performClick();
        Intent answer = started(app);
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        // Only the URL extra's prefix is checked, so any further query parameters may follow.
        assertTrue(answer.getStringExtra("url").startsWith("https://m.lessons.example/app/lesson/introduce?id=3"));
        controller.pause().stop().destroy();
    }

    /**
     * Pops the next queued start. It is null when nothing was started, and the caller's
     * getComponent then throws.
     */
    private static Intent started(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads a dialog view's text. The cast throws if the id does not name a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
