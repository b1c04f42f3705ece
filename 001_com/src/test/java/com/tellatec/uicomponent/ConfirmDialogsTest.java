/*
 * Shows three dialog types in a Robolectric FragmentActivity and checks their views and click
 * handling. DBJDialog is built from a DialogConfig. CustomConfigDialogFragment is driven by a
 * config mapped from a RemoteDialogBean. FullLoadingDialog switches between loading, error and
 * success. Each test looks the fragment up by tag after idling the main looper, because showing a
 * dialog fragment only queues a transaction.
 */
package com.tellatec.uicomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tellatec.dialog.FullLoadingDialog;
import com.tellatec.uicomponent.model.RemoteButtonStyle;
import com.tellatec.uicomponent.model.RemoteDialogBean;
import com.tellatec.uicomponent.model.RemoteDialogBeanKt;
import com.tellatec.uicomponent.model.RemoteTitleStyle;
import com.tellatec.uicomponent.view.CustomConfigDialogFragment;
import com.tellatec.uicomponent.widget.dialog.DBJDialog;
import com.tellatec.uicomponent.widget.dialog.DialogButtonListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.AppHolder;

/**
 * The app's confirm dialogs: DBJDialog (SHELL-058), the server-configured
 * CustomConfigDialogFragment (SHELL-059) and the full-screen page loader (SHELL-032).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogsTest {
    /**
     * A fresh activity is built before each test, so no dialog carries over from one test to the
     * next.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Drains the main looper so queued fragment transactions run, then returns the fragment with
     * this tag. It returns null if the fragment was never added or has since been removed.
     */
    private Fragment shown(String tag) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void dbjDialogHidesEmptyButtonAndHandsTheClickedDialogToTheListener() {
        List<String> clicks = new ArrayList<>();
        // A one-slot array lets the anonymous listener hand the dialog it received back to the
        // test.
        DBJDialog[] from = new DBJDialog[1];
        // No negative text is set. The assertion below expects the cancel view to be hidden
        // because of that.
        new DBJDialog.DialogConfig().setTitle("提示").setContentText("确定退出吗？").setPositiveText("确定")
                .setListener(new DialogButtonListener() {
                    @Override public void onPositiveClick(DBJDialog dialog) { clicks.add("ok"); from[0] = dialog; }
                    @Override public void onNegativeClick(DBJDialog dialog) { clicks.add("cancel"); }
                }).build(activity).show();

        // The fragment is found under the dialog class's full name, which is the tag
        // build(...).show() uses.
        DBJDialog dialog = (DBJDialog) shown(DBJDialog.class.getName());
        View root = dialog.requireView();
        assertEquals("确定退出吗？", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel).getVisibility());
        root.findViewById(R.id.tv_confirm).performClick();

        assertEquals(List.of("ok"), clicks);
        // The listener is expected to get this same dialog instance, not a copy.
        assertSame(dialog, from[0]);
        // A click never closes the dialog by itself.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void remoteDialogInOneButtonModeShowsOnlyTheRightButtonAndClosesOnIt() {
        RemoteDialogBean bean = new RemoteDialogBean();
        bean.setTitleStyle(new RemoteTitleStyle("打卡成功", "#FF0000"));
        // The subtitle has empty text and a colour string that cannot be parsed. Both edge cases
        // are checked below.
        bean.setSubTitleStyle(new RemoteTitleStyle("", "bad colour"));
        bean.setOnlyShowOneButton(true);
        bean.setLeftButtonStyle(new RemoteButtonStyle("取消", "", 0, "", "", ""));
        bean.setRightButtonStyle(new RemoteButtonStyle("知道了", "#123456", 0, "", "#FFFFFF", ""));
        CustomConfigDialogFragment.Config config = RemoteDialogBeanKt.mapToInternalConfig(bean);
        // "#FF0000" has no alpha, so it maps to the opaque value 0xFFFF0000.
        assertEquals(0xFFFF0000, config.getTitleTextColor());
        // The unparseable "bad colour" falls back to 0xFF333333 instead of failing.
        assertEquals(0xFF333333, config.getSubTitleTextColor());
        assertEquals(326, config.getWindowWidthDp());

        // The click handler is set after show(...) returns but before the looper runs, so it is
        // already in place when the view is created.
        CustomConfigDialogFragment dialog = CustomConfigDialogFragment.Companion.show(activity, config);
        int[] right = {0};
        dialog.setOnRightClick(() -> { right[0]++; return null; });
        shown("CustomConfigDialogFragment");
        View root = dialog.requireView();
        assertEquals("打卡成功", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        // The empty subtitle text hides the subtitle view.
        assertEquals(View.GONE, root.findViewById(R.id.tv_subtitle).getVisibility());
        // In one-button mode the left button is hidden even though it has a label.
        assertEquals(View.GONE, root.findViewById(R.id.btn_left).getVisibility());
        root.findViewById(R.id.btn_right).performClick();

        assertEquals(1, right[0]);
        // A null lookup means the right-button click also removed the fragment, unlike DBJDialog
        // above.
        assertNull(shown("CustomConfigDialogFragment"));
    }

    @Test
    public void fullLoaderOffersRetryAfterAnErrorAndClosesOnSuccess() {
        // The view ids come from another module's R class, so they are fully qualified here.
        FullLoadingDialog dialog = FullLoadingDialog.Companion.newInstance();
        int[] retries = {0};
        dialog.setRetryListener(() -> { retries[0]++; return null; });
        dialog.show(activity.getSupportFragmentManager());
        shown(FullLoadingDialog.class.getName());
        View root = dialog.requireView();
        View retry = root.findViewById(com.tellatec.archservice.R.id.mLlRetry);

        dialog.showLoading(2000);
        // showError comes right after showLoading(2000). Idling one second runs whatever was
        // posted, and then the retry row should be showing and the tip hidden.
        dialog.showError();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, root.findViewById(com.tellatec.archservice.R.id.mTvLoadTip).getVisibility());
        // The retry click only calls the listener. The test switches back to loading itself on the
        // next line.
        retry.performClick();
        assertEquals(1, retries[0]);

        dialog.showLoading(2000);
        // Going back to loading hides the retry row again.
        assertEquals(View.GONE, retry.getVisibility());
        dialog.showSuccess();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After showSuccess and one second of looper time, the dialog is no longer added, so
        // success closes it.
        assertFalse(dialog.isAdded());
    }
}
