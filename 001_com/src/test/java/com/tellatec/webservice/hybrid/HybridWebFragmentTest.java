package com.tellatec.webservice.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.event.EventListener2;
import app.event.EventMessage;
import backend.TestBackend;
import com.tellatec.banxue.MainActivity;
import com.tellatec.WebService.R;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.commonservice.CommonConfig2;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.CommonPaddingView;
import com.tellatec.webservice.fragment.BaseDefaultWebFragment;
import component.event.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The older H5 fragments on the prompt dispatcher (AgentWebView + AgentWebChromeClient; nothing in
 * the tree hosts them): the page's prompts reach the Common, Study, Ixnoria and UserInfo bridges,
 * whose answers come back to the page's callback or go on as dispatcher events; the fragment's
 * page-state cover follows the load; the default base reloads on the app's login events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HybridWebFragmentTest {
    private static final String PAGE = "https://h5.example/old-hybrid";
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-5").commit();
        PassServices.start(app);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /** Destroying the activity takes the fragments off the app-wide EventDispatcher again. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The cover's text view that shows the given text, as the user sees it. */
    private static TextView shown(CommonPaddingView cover, String text) {
        for (int i = 0; i < cover.getChildCount(); i++) {
            View child = cover.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        throw new AssertionError("the cover shows no " + text);
    }

    private static String prompt(WebView web, String handler, String action, String id, String params) {
        JsPromptResult result = new JsPromptResult(r -> { });
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, PAGE,
                "{\"handler\":\"" + handler + "\",\"action\":\"" + action + "\",\"callbackFunction\":\"window.cb\","
                        + "\"callbackId\":\"" + id + "\",\"params\":" + params + "}", "", result);
        return result.getStringResult();
    }

    // ACCOUNT-051, ACCOUNT-066: HybridWebFragment's prompt dispatcher, Common/Study/Ixnoria/UserInfo bridges (no caller in the tree)
    @Test
    public void pagesPromptsReachTheOldBridges() {
        HybridWebFragment fragment = new HybridWebFragment(PAGE, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.getMAgentWeb().getWebView();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        assertEquals("t-5", prompt(web, "Common", "getToken", "1", "{}"));
        assertEquals("javascript:window.cb('1','t-5');", shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(prompt(web, "Common", "getDeviceInfo", "2", "{}").contains("nav_height"));

        List<Object> scores = new ArrayList<>();
        EventListener2 answers = event -> scores.add(event.getData());
        EventDispatcher.getInstance().register(1048579, answers);
        try {
            prompt(web, "Study", "answer", "3", "{\"score\":\"0.5\"}");
        } finally {
            EventDispatcher.getInstance().unregister(1048579, answers);
        }
        assertEquals(0.5f, scores.get(0));

        int setting = CommonConfig2.INSTANCE.getCacheVersion();
        CommonConfig2.INSTANCE.setCacheVersion(2);
        try {
            prompt(web, "Ixnoria", "getAnswerSetting", "4", "{}");
        } finally {
            CommonConfig2.INSTANCE.setCacheVersion(setting);
        }
        assertEquals("javascript:window.cb('4','2');", shadowOf(web).getLastEvaluatedJavascript());

        // A newer-stack bridge in the old map answers through the page's callback too.
        prompt(web, "UserInfo", "getUserInformation", "5", "{}");
        String user = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(user, user.startsWith("javascript:window.cb('5',") && user.contains("usertoken\\\":\\\"t-5"));
        // A handler no bridge holds is the fragment's own, which answers empty.
        assertEquals("", prompt(web, "Lesson", "open", "6", "{}"));
    }

    // ACCOUNT-051: a recreated activity gets the fragment back with its page (no caller in the tree)
    @Test
    public void aRecreatedActivityGetsThePageBack() {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HybridWebFragment(PAGE, true)).commitNow();
        controller.recreate();
        HybridWebFragment again = (HybridWebFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(PAGE, shadowOf(again.getMAgentWeb().getWebView()).getLastLoadedUrl());
    }

    // ACCOUNT-066: the old Common bridge's tickOut opens the main screen (its app link)
    @Test
    public void tickOutOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.pointRouterAt(app);
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        HybridWebFragment fragment = new HybridWebFragment(PAGE, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        prompt(fragment.getMAgentWeb().getWebView(), "Common", "tickOut", "7", "{}");
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ACCOUNT-051: the page-state cover and the title (no caller in the tree)
    @Test
    public void aFailedPageShowsItsCoverUntilARetryLoadsIt() {
        HybridWebFragment fragment = new HybridWebFragment(PAGE, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.getMAgentWeb().getWebView();
        WebChromeClient chrome = (WebChromeClient) shadowOf(web).getWebChromeClient();
        CommonPaddingView cover = fragment.requireView().findViewById(R.id.common_padding_view);

        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, cover.getVisibility());
        web.loadUrl("about:blank");
        shown(cover, "加载中…").performClick();
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        chrome.onReceivedTitle(web, "第一课");
        assertEquals("第一课", ((CommonHeaderView) fragment.requireView().findViewById(R.id.chv_header)).tvTitle.getText().toString());
        chrome.onProgressChanged(web, 95);
        assertEquals(View.GONE, cover.getVisibility());

        chrome.onReceivedTitle(web, "404");
        assertEquals(View.VISIBLE, cover.getVisibility());
        chrome.onProgressChanged(web, 95);
        assertEquals(View.VISIBLE, cover.getVisibility());
        web.loadUrl("about:blank");
        shown(cover, "重试").performClick();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        chrome.onProgressChanged(web, 95);
        assertEquals(View.GONE, cover.getVisibility());
    }

    /** A page on the default base, as its subclasses give it. */
    public static class DefaultPage extends BaseDefaultWebFragment {
        @Override
        public String getUrl() {
            return PAGE;
        }

        @Override
        public String getTitleText() {
            return "";
        }
    }

    // ACCOUNT-052: BaseDefaultWebFragment shows the page once loaded and reloads on a login event (no caller in the tree)
    @Test
    public void defaultPageReloadsOnLogin() {
        DefaultPage fragment = new DefaultPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.webView;
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, web.getVisibility());
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onProgressChanged(web, 95);
        assertEquals(View.VISIBLE, web.getVisibility());

        web.loadUrl("about:blank");
        EventDispatcher.getInstance().dispatch(new EventMessage(5242881, null));
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, web.getVisibility());
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onProgressChanged(web, 95);
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
