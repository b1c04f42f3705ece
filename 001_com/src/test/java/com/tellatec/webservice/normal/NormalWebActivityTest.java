/*
 * Reaches NormalWebActivity the way a first start does. The splash screen starts signed out, and
 * its privacy dialog is shown once the main looper has run for a short time. A tap on the dialog's
 * first link records an Intent, the page is built from that Intent, and the URL its WebView last
 * loaded must be the user agreement's. findWebView is public and static, so other web tests reuse
 * it.
 */
package com.tellatec.webservice.normal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.TestBackend;
import com.tellatec.banxue.R;
import com.tellatec.banxue.splash.SplashActivity;
import com.tellatec.commonservice.UrlConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The plain web page /web/norm (ACCOUNT-046), reached as a user meets it: the first start's
 * privacy dialog links to the user agreement, which opens in NormalWebActivity's WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalWebActivityTest {

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void privacyDialogLinkOpensTheAgreementPage() throws Exception {
        TestBackend.startSignedOut();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor runs the main-looper tasks due within 100 ms of clock time. The dialog is read
        // only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The router is set up after the dialog is shown and before the link is tapped, so the
        // tap's navigation uses it.
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
        TextView tips = dialog.findViewById(R.id.privacy_tv_tips);
        Spanned text = (Spanned) tips.getText();
        // Index 0 takes the first clickable span in the tips text, which the test expects to be
        // the agreement link. onClick gets the TextView, as a real tap would pass it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built from the recorded Intent so that it gets the extras the link put
        // there.
        NormalWebActivity page = Robolectric.buildActivity(NormalWebActivity.class, intent).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(UrlConfig.UrlConfigImpl.userAgreementUrl(), shadowOf(web).getLastLoadedUrl());
    }
}
