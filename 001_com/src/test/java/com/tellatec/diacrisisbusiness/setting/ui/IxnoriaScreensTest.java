/*
 * Robolectric tests of three screens opened by route or intent: the training intro host, the
 * diacrisis home page and the IxnoriaDialogActivity popup. setUp starts PassServices and
 * initialises AppRouter the way the app does, since the popup's button dispatches its router
 * through it. The start helper builds the popup with the given extras and drains the main looper
 * so its dialog is showing; text reads a TextView out of that dialog. Checks cover views, fragment
 * arguments, whether the activity is finishing and the result code it set.
 */
package com.tellatec.diacrisisbusiness.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.router.Router;
import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.diacrisisbusiness.IxnoriaHomeActivity;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.home.ui.TrainingActivity;
import com.tellatec.diacrisisbusiness.home.ui.TrainingFragment;
import com.tellatec.router.AppRouter;
import com.tellatec.uicomponent.CommonHeaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The training screens reached by /ixnoria/* routes: the training intro page (HOME-016), the
 * popup host (HOME-021) and the bare diacrisis home page (HOME-017). TrainingRepository fixes its
 * URLs at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.ixnoria"})
public class IxnoriaScreensTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        // The stub backend handle is taken after start, as in the other sandboxes.
        backend = PassServices.backend();
        // As APP starts it: the popup's button dispatches its router through AppRouter.
        AppRouter.INSTANCE.init(RuntimeEnvironment.getApplication(), false,
                AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
    }


    // The intro type travels as the string extra "2" and must reach the hosted fragment's
    // arguments unchanged.
    @Test
    public void introPageHostsTheTrainingPageWithItsIntroduceType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class)
                .putExtra("introduceType", "2");
        ActivityController<TrainingActivity> controller = Robolectric.buildActivity(TrainingActivity.class, intent).setup();
        // Idling the main looper runs the pending fragment transaction, so findFragmentById finds
        // the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        CommonHeaderView header = controller.get().findViewById(R.id.mCommonHeaderView);
        assertEquals("诊训介绍", header.titleView.getText().toString());
        Fragment page = controller.get().getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        assertTrue(page instanceof TrainingFragment);
        assertEquals("2", page.getArguments().getString("introduceType"));
        // The header's back view finishes the host activity directly.
        header.backView.performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /** /ixnoria/diacrisishome (HOME-017): the bare page with its training test entries. */
    @Test
    public void diacrisisHomeRouteOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The route is navigated from the Application; Robolectric records the started intent
        // instead of launching it, and getNextStartedActivity hands it back.
        Router.getInstance().build("/ixnoria/diacrisishome").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IxnoriaHomeActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the recorded intent so it gets the same extras the route
        // supplied.
        Activity page = Robolectric.buildActivity(IxnoriaHomeActivity.class, started).setup().get();
        // The tv_temp text equals the exit-dialog string resource, which shows the page inflated
        // its own layout.
        assertEquals(page.getString(R.string.ixnoria_test_exit_dialog),
                ((TextView) page.findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void popupTypesFillTheirDefaultsAndOnlyThePriceChangeReportsAResult() {
        // Type 2 passes no title or button text, so both come from that type's defaults.
        ActivityController<IxnoriaDialogActivity> opened = start(new Intent().putExtra("type", 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通成功", text(dialog, R.id.dialog_tv_title));
        assertEquals("去设置训练范围", text(dialog, R.id.dialog_button));
        dialog.findViewById(R.id.dialog_button).performClick();
        assertTrue(opened.get().isFinishing());
        // The button of this type finishes without setting a result, so the code stays
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(opened.get()).getResultCode());

        // Type 3 (price changed) has no title; its button answers RESULT_OK, its close RESULT_CANCELED.
        ActivityController<IxnoriaDialogActivity> price = start(new Intent().putExtra("type", 3).putExtra("tips", "原价99元"));
        // Each start shows a new dialog, so the latest one is looked up again.
        dialog = ShadowDialog.getLatestDialog();
        // Type 3 hides the title view rather than showing an empty one, and the content shows the
        // tips extra.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_tv_title).getVisibility());
        assertEquals("原价99元", text(dialog, R.id.dialog_tv_content));
        assertEquals("去确认订单", text(dialog, R.id.dialog_button));
        dialog.findViewById(R.id.dialog_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(price.get()).getResultCode());

        // Type 3 without tips, used only to check the close icon.
        ActivityController<IxnoriaDialogActivity> closed = start(new Intent().putExtra("type", 3));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_im_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed.get()).getResultCode());
        assertTrue(closed.get().isFinishing());
    }

    // Copies the given extras onto an intent aimed at the dialog activity; idling the looper lets
    // the dialog posted at start appear before the test reads it.
    private static ActivityController<IxnoriaDialogActivity> start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxnoriaDialogActivity.class).putExtras(extras);
        ActivityController<IxnoriaDialogActivity> controller = Robolectric.buildActivity(IxnoriaDialogActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // Throws ClassCastException if the id names a view that is not a TextView.
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
