/*
 * Robolectric tests of AnswerActivity driven as its page's script would drive it. open resolves
 * the route through ARouter, builds the activity from the postcard's extras and drains the main
 * looper; prompt hands a JSON bridge message to the chrome client's onJsPrompt, which is how the
 * page's script reaches the app. Each test then presses back or sends a bridge action and checks
 * the dialogs, finishing, evaluated JavaScript and requests the stub backend got. setUp records
 * how many requests the backend held, so the since() checks look only at later ones.
 */
package com.tellatec.diacrisisbusiness.setting.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tellatec.talnonor.SignedIn.since;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.view.WebViewScroll;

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
 * The training paper's answer page (HOME-024/025), reached by /ixnoria/answerQuestion: the page's
 * Ixnoria bridge calls, back asking before the paper is abandoned, and the results page closing
 * at once. The ixnoria repositories fix their URLs, and the archives manager its archives, at first
 * use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.ixnoria", "com.tellatec.diacrisisbusiness.setting"})
public class AnswerActivityTest {
    // PAGE is both the url extra the page loads and the page url passed with each prompt.
    static final String PAGE = "https://h5.example/ixnoria/paper?id=88";
    private Backend backend;
    // Count of requests the backend held at setUp; since() is given it so requests made earlier in
    // the shared backend cannot satisfy this test's checks.
    private int from;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
        from = backend.received().size();
    }

    // Builds the postcard with url and title; completion resolves its destination without
    // navigating, so a wrong route mapping fails at the assertion instead of opening another page.
    public static <T extends android.app.Activity> ActivityController<T> open(String path, String url, Class<T> type) {
        Postcard postcard = Router.getInstance().build(path).withString("url", url).withString("title", "t");
        LogisticsCenter.completion(postcard);
        assertEquals(type, postcard.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(postcard.getExtras());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** What the page's JS sends: a prompt with a bridge message. */
    public static void prompt(WebViewScroll webView, String json) {
        // The shadow returns the chrome client the page set on its web view, cast to the UC client
        // type it is built on.
        com.uc.webview.export.WebChromeClient chrome = (com.uc.webview.export.WebChromeClient) shadowOf(webView).getWebChromeClient();
        // The prompt result is null because these tests read the page's answer from evaluated
        // JavaScript, not from the result object.
        chrome.onJsPrompt(webView, PAGE, json, "", (com.uc.webview.export.JsPromptResult) null);
        // Idling runs any main-thread work the bridge call posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // HOME-024, HOME-022, HOME-025: confirm dialog, paperQuit
    @Test
    public void backAsksBeforeQuittingThePaperAndTellsTheServerWhichPaper() throws Exception {
        ActivityController<AnswerActivity> controller = open("/ixnoria/answerQuestion", PAGE, AnswerActivity.class);
        AnswerActivity page = controller.get();
        WebViewScroll webView = page.getWebView();
        // The web view loaded exactly the url extra.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // setPaperId with id "88" is sent first because the quit request later carries it as
        // paper_id.
        prompt(webView, "{\"handler\":\"Ixnoria\",\"action\":\"setPaperId\",\"params\":{\"id\":\"88\"}}");
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你确定要退出本次训练吗？", text(dialog, R.id.tv_content));
        // tv_no only dismisses the dialog; the page stays open.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(page.isFinishing());

        page.onBackPressed();
        // Back again, and tv_ok this time: the page finishes and reports the quit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(page.isFinishing());
        // The quit request is sent asynchronously, so the test waits for it to appear.
        PassServices.await(() -> since(backend, from, "/ixnoria/paper/quit") != null);
        assertEquals("88", since(backend, from, "/ixnoria/paper/quit").params.get("paper_id"));
        controller.pause().stop().destroy();
    }

    // HOME-025: cmd_ixnoria_is_results_page
    @Test
    public void onTheResultsPageBackClosesWithoutAsking() {
        ActivityController<AnswerActivity> controller = open("/ixnoria/answerQuestion", PAGE, AnswerActivity.class);
        AnswerActivity page = controller.get();
        // The latest dialog is noted before the flag is set; if it is unchanged after back, no
        // confirm dialog was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        prompt(page.getWebView(), "{\"handler\":\"Ixnoria\",\"action\":\"setIsResultsPage\",\"params\":{\"isResultsPage\":\"1\"}}");
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();
    }

    // HOME-025, HOME-022, HOME-023: confirm with remember, archive setting
    @Test
    public void viewingTheAnalysisAsksOnceThenSavesTheRememberedChoice() throws Exception {
        // As the main screen does at start: the learner's archives are loaded first.
        TrainingArchivesInfoManager.INSTANCE.requestArchivesInfo();
        // Waiting for default id 7 matters because the remembered setting is saved under that
        // archive id.
        PassServices.await(() -> TrainingArchivesInfoManager.INSTANCE.getDefaultArchivesId() == 7);
        ActivityController<AnswerActivity> controller = open("/ixnoria/answerQuestion", PAGE, AnswerActivity.class);
        AnswerActivity page = controller.get();
        WebViewScroll webView = page.getWebView();
        // A viewAnalysis message carrying a callback name and id; the answer comes back as the
        // JavaScript call window.cb('3', ...).
        prompt(webView, "{\"handler\":\"Ixnoria\",\"action\":\"viewAnalysis\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"3\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("查看", text(dialog, R.id.tv_ok));
        // "Remember my choice" ticked, then confirmed: the page gets its answer and the archive its setting.
        dialog.findViewById(R.id.dialog_iv_remember).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        // Only the start is matched, since the first answer's value is not checked here.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:window.cb('3'"));
        PassServices.await(() -> since(backend, from, "/ixnoria/archives/setting") != null);
        Backend.Received saved = since(backend, from, "/ixnoria/archives/setting");
        assertEquals("7", saved.params.get("archive_id"));
        // Ticking remember saves no_remind with value "1" on the archive.
        assertEquals("no_remind", saved.params.get("setting_field"));
        assertEquals("1", saved.params.get("setting_value"));
        // Remembered: the next analysis is answered "1" at once, without asking.
        PassServices.await(() -> com.tellatec.commonservice.CommonConfig2.INSTANCE.getMaxCacheSize() == 1);
        // Callback id 4 tells the two answers apart; the latest dialog is still the first one, so
        // the page answered without asking again.
        prompt(webView, "{\"handler\":\"Ixnoria\",\"action\":\"viewAnalysis\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"4\"}");
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:window.cb('4','1'"));
        controller.pause().stop().destroy();
    }
}
