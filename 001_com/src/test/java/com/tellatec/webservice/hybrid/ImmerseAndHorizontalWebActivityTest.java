/*
 * Opens two web activities through the app's Router and checks what their WebView loads and how
 * their header controls act. The open helper navigates to a path, takes the Intent that
 * Robolectric recorded as the next started activity, asserts its target class, and then builds and
 * sets up that activity from the same Intent, so the activity sees the extras the router put
 * there. The equity-level page gets no url extra, yet it is expected to load the list URL from
 * UrlConfig. Its "规则说明" text starts HybridWebActivity with the rules URL. The landscape page loads
 * the url it is given, copies a received title into tv_title and finishes from iv_left.
 */
package com.tellatec.webservice.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.router.Router;
import backend.TestBackend;
import com.tellatec.WebService.R;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The equity-level page /my/equitylevel (ACCOUNT-043), whose header links to the rules page, and
 * the landscape page /web/hybridHorizontal (ACCOUNT-044), which shows the page's title and closes
 * from its own back button; both started through the app's router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmerseAndHorizontalWebActivityTest {
    /**
     * Set in setUp and used both to navigate and to read started activities from its shadow, so
     * both steps look at the same Application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is stored before PassServices.start runs.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-7").commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
    }

    /**
     * getNextStartedActivity removes the Intent it returns. If the router started nothing, started
     * is null and the class check throws, which fails the test. A null url is passed on as is.
     */
    private <T extends Activity> T open(String path, String url, Class<T> type) {
        Router.getInstance().build(path).withString("url", url).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text has exactly
     * the given characters. contentEquals also matches spanned text. It returns null when nothing
     * matches, so a click on a missing label fails the test.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void equityLevelPageLoadsTheListAndItsHeaderOpensTheRules() {
        ImmerseHybridWebActivity page = open("/my/equitylevel", null, ImmerseHybridWebActivity.class);
        // The finder is the public helper of the normal-page test, reused so both tests search the
        // decor view the same way.
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        assertEquals(UrlConfig.UrlConfigImpl.getEquityLevelListUrl(), shadowOf(web).getLastLoadedUrl());

        // The click is expected to start a new activity, and that activity is read right after it.
        findText(page.getWindow().getDecorView(), "规则说明").performClick();
        Intent rules = shadowOf(app).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(UrlConfig.UrlConfigImpl.getLevelRuleUrl(), rules.getStringExtra("url"));
    }

    @Test
    public void landscapePageShowsThePageTitleAndClosesFromItsBackButton() {
        String url = "https://h5.example/screen";
        HorizontalWebActivity page = open("/web/hybridHorizontal", url, HorizontalWebActivity.class);
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onReceivedTitle(web, "投屏说明");
        assertEquals("投屏说明", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.iv_left).performClick();
        // isFinishing only shows that finish was called. The activity is not driven through
        // destroy here.
        assertTrue(page.isFinishing());
    }
}
