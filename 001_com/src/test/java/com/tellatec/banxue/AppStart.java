package com.tellatec.banxue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import backend.TestBackend;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users meet it, under Robolectric: the manifest's Application, then its
 * LAUNCHER activity, following the activities it starts, and prints the screen on top. The
 * backend stand-in answers the app's requests: the app's hosts point at it (backend.url).
 * Run with the README's start command (surefire leaves it out of the test run). With
 * -Dstart.agree=true it taps 同意 in the privacy dialog as a user does, which stores the flag
 * main_showPrivacy_v2, and then starts the app again from its launcher activity: a later start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Activity top = follow(launcherIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && Boolean.getBoolean("start.agree")) {
            System.out.println("[tap] 同意");
            ((PrivacyProtocolDialog) dialog).tvConfirm.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            follow(shadowOf(top).getNextStartedActivity());
            System.out.println("Later start (flag stored):");
            follow(launcherIntent());
        }
    }

    private static Intent launcherIntent() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /** Starts the activity, follows the activities it starts and prints the one on top. */
    private static Activity follow(Intent next) throws Exception {
        Activity top = null;
        for (int i = 0; next != null && i < 5; i++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null;
        }
        System.out.println("Activity on top: " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        print(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        return top;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean button = view instanceof Button || view.hasOnClickListeners();
            System.out.println(indent + (button ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
