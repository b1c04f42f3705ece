/*
 * Drives AgentWebChromeClient.onJsPrompt with JSON messages naming a handler, action, callback id,
 * callback function and params, and checks where each lands: the Storage, Fetch, Debug, Common and
 * CommonUI bridges, or the container's own handleBridgeCall for any other handler. Page stands in
 * for the container, recording every notifyResult and every own call. answer() sends one prompt,
 * polls the main looper until a new result appears, then strips the id and callback function so
 * tests compare only the data. The last test turns to AgentWebViewClient's load timeout.
 */
package service.web.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.live.LiveWebActivity;
import com.tellatec.router.AppRouter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.core.AppHolder;
import backend.Backend;
import backend.TestBackend;
import component.thread.FunctionalThread;
import service.web.panel.BasisView;
import service.web.panel.WebFlow;

/**
 * The older web container's prompt bridge (nothing in the tree creates it): a page's prompt goes to
 * the Common, CommonUI, Storage, Fetch or Debug bridge by its handler, or to the page's own handler, and the answer
 * comes back through notifyResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AgentWebChromeClientTest {

    /** The container's side: its web view, and what the bridges hand back to the page. */
    static class Page implements BasisView {
        final WebView web;
        /**
         * Copy-on-write lists, so answer()'s polling can read them whichever thread a bridge
         * answers on.
         */
        final List<String> results = new CopyOnWriteArrayList<>();
        final List<String> ownCalls = new CopyOnWriteArrayList<>();

        Page(WebView web) {
            this.web = web;
        }

        public WebView getWebView() {
            return web;
        }

        public void showErrorPage(boolean show) {
        }

        /**
         * Joins callFun, result and data with spaces; answer() checks the first two and keeps the
         * rest.
         */
        public void notifyResult(String callFun, String result, String data) {
            results.add(callFun + " " + result + " " + data);
        }

        public String handleBridgeCall(String handler, String action, boolean isSync, String callbackId,
                                       String callbackFunction, JSONObject params) {
            // Records handler.action and params so the fallback test can see a call reached the
            // container.
            ownCalls.add(handler + "." + action + " " + params);
            return null;
        }
    }

    private Activity activity;
    private Page page;
    private AgentWebChromeClient client;

    @Before
    public void setUp() {
        // As APP does at start.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        FunctionalThread.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new Page(new WebView(activity));
        client = new AgentWebChromeClient();
        // The client reaches its container through basisView, so it is set before any prompt is
        // sent.
        client.basisView = page;
    }

    /**
     * For bridges whose answer is a JSON object, parsed so comparisons ignore key order.
     */
    private JSONObject prompt(String handler, String action, String id, String params) throws Exception {
        return JSON.parseObject(answer(handler, action, id, params));
    }

    /** The page's answer to its prompt, once its callback id and function came back with it. */
    private String answer(String handler, String action, String id, String params) throws Exception {
        int before = page.results.size();
        // The prompt's message is the JSON call; the default value is empty and the JsPromptResult
        // ignores its result, since answers reach the page through notifyResult.
        client.onJsPrompt(page.web, "https://h5.example/old", "{\"handler\":\"" + handler + "\",\"action\":\"" + action
                + "\",\"callbackId\":\"" + id + "\",\"callbackFunction\":\"window.cb\",\"params\":" + params + "}",
                "", new JsPromptResult(result -> { }));
        // Waits up to 5 s, idling the main looper every 10 ms, because some bridges answer only
        // after posted or background work.
        long end = System.currentTimeMillis() + 5000;
        while (page.results.size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer to " + action, page.results.size() > before);
        String answer = page.results.get(before);
        // An answer reads like "s2 window.cb {...}"; the prefix check ties it to this prompt's id
        // and function and the substring leaves the data.
        assertTrue(answer, answer.startsWith(id + " window.cb "));
        return answer.substring((id + " window.cb ").length());
    }

    // COMMON-013: AgentWebChromeClient dispatch; COMMON-019: StorageBridge files under files/JSBridge (no caller in the tree)
    @Test
    public void aPageKeepsItsFilesInsideItsOwnFolder() throws Exception {
        // Path and name without the closing brace, so each call appends its own value or brace.
        String note = "{\"path\":\"/notes/\",\"name\":\"n1.txt\"";
        assertEquals(JSON.parseObject("{\"status\":\"success\"}"),
                prompt("Storage", "setFileByPath", "s1", note + ",\"value\":\"第一课\"}"));
        // The file lands under files/JSBridge with the given path and name joined.
        File saved = new File(activity.getFilesDir(), "JSBridge/notes/n1.txt");
        assertTrue(saved.exists());
        assertEquals(JSON.parseObject("{\"status\":\"success\",\"value\":\"第一课\"}"),
                prompt("Storage", "getFileByPath", "s2", note + "}"));
        // A path that leaves files/JSBridge is refused.
        Files.write(new File(activity.getFilesDir(), "account.txt").toPath(), "token-41".getBytes());
        // account.txt sits in files, one level above JSBridge; the /../ path would reach it, and
        // the bridge answers fail instead of its contents.
        assertEquals(JSON.parseObject("{\"status\":\"fail\"}"),
                prompt("Storage", "getFileByPath", "s3", "{\"path\":\"/../\",\"name\":\"account.txt\"}"));
        assertEquals(JSON.parseObject("{\"status\":\"success\"}"), prompt("Storage", "deleteFileByPath", "s4", note + "}"));
        assertFalse(saved.exists());

        // A handler no bridge holds is the container's own.
        client.onJsPrompt(page.web, "https://h5.example/old",
                "{\"handler\":\"Lesson\",\"action\":\"open\",\"params\":{\"id\":7}}", "", new JsPromptResult(result -> { }));
        // Lesson matches no bridge, so the call goes to handleBridgeCall with its params as JSON
        // text.
        assertEquals("Lesson.open {\"id\":7}", page.ownCalls.get(0));
    }

    // COMMON-018: FetchBridge proxies the page's requests (no caller in the tree)
    @Test
    public void aPagesRequestIsSentByTheAppAndItsAnswerHandedBack() throws Exception {
        Backend backend = TestBackend.start();
        int before = backend.received().size();
        // The page's data goes out as query parameters and its headers as given, and the server's
        // JSON comes back as the answer.
        assertEquals(JSON.parseObject("{\"code\":200,\"msg\":\"ok\",\"data\":{}}"), prompt("Fetch", "httpGet", "f1",
                "{\"url\":\"" + backend.url() + "/h5/old/lesson\",\"data\":{\"lesson\":\"41\"},\"headers\":{\"x-page\":\"old\"}}"));
        Backend.Received sent = null;
        List<Backend.Received> received = backend.received();
        for (Backend.Received r : received.subList(before, received.size())) {
            if (r.path.equals("/h5/old/lesson")) sent = r;
        }
        assertEquals("41", sent.params.get("lesson"));
        assertEquals("old", sent.header("x-page"));

        // Nothing listens on loopback port 1 here, so the request fails and the bridge answers
        // network fail instead of a response.
        assertEquals(JSON.parseObject("{\"network\":\"fail\"}"), prompt("Fetch", "httpPost", "f2",
                "{\"url\":\"http://127.0.0.1:1/h5/old/answer\",\"data\":{\"lesson\":\"41\"}}"));
    }

    // COMMON-017: DebugBridge logs and alerts (no caller in the tree)
    @Test
    public void aPagesErrorIsLoggedAndItsAlertClosesWithOk() throws Exception {
        // naError writes the message at error level under the tag Web, which the loop below looks
        // for.
        client.onJsPrompt(page.web, "https://h5.example/old",
                "{\"handler\":\"Debug\",\"action\":\"naError\",\"params\":{\"msg\":\"score missing\"}}", "", new JsPromptResult(result -> { }));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Web")) {
            logged |= item.type == Log.ERROR && item.msg.contains("score missing");
        }
        assertTrue(logged);

        client.onJsPrompt(page.web, "https://h5.example/old",
                "{\"handler\":\"Debug\",\"action\":\"naAlert\",\"params\":{\"msg\":\"lesson over\"}}", "", new JsPromptResult(result -> { }));
        // naAlert shows an AlertDialog with the message; its positive button dismisses it once the
        // looper runs.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getMessage().toString().contains("lesson over"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    // COMMON-014: CommonBridge's loginStatus and exeRouter, as the hybrid pages' Common bridge has them (no caller in the tree)
    @Test
    public void aSignedOutPageIsToldSoAndItsLinkOpensTheAppsPage() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A signed-out backend makes loginStatus answer 0.
        Backend backend = TestBackend.startSignedOut();
        // The router is set up with the common scheme and package and pointed at the test backend
        // before exeRouter resolves any link.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "");
        TestBackend.pointRouterAt(app);
        assertEquals("0", answer("Common", "loginStatus", "c1", "{}"));

        String course = backend.url() + "/live-course/31";
        // The url is the app scheme's liveCourseDetail route with the course page encoded as its
        // url parameter; following it starts LiveWebActivity from the container's activity.
        client.onJsPrompt(page.web, "https://h5.example/old", "{\"handler\":\"Common\",\"action\":\"exeRouter\",\"params\":"
                + "{\"url\":\"" + AppRouterConf.Common.Companion.getPackageSchemeUrl() + "/view/in/enter/liveCourseDetail?url="
                + android.net.Uri.encode(course) + "\"}}", "", new JsPromptResult(result -> { }));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveWebActivity.class.getName(), next.getComponent().getClassName());
    }

    // COMMON-015: CommonUIBridge's closePage, as the hybrid pages close theirs (no caller in the tree)
    @Test
    public void aPageClosesItsScreen() {
        client.onJsPrompt(page.web, "https://h5.example/old", "{\"handler\":\"CommonUI\",\"action\":\"closePage\"}",
                "", new JsPromptResult(result -> { }));
        // closePage finishes the activity that hosts the web view.
        assertTrue(activity.isFinishing());
    }

    // AgentWebViewClient: a page that finishes loading within the timeout is not timed out later
    @Test
    public void aPageLoadedInTimeIsNotTimedOut() {
        List<String> timeouts = new ArrayList<>();
        AgentWebViewClient loader = new AgentWebViewClient();
        // flow receives onTimeout; timeouts stays empty only if finishing the page stopped the
        // pending timer.
        loader.flow = new WebFlow() {
            public void onPageStart(String uri) {
            }

            public void onTimeout() {
                timeouts.add("timeout");
            }

            public void onProgress(int progress, String url) {
            }
        };
        loader.onPageStarted(page.web, "https://h5.example/old", null);
        loader.onPageFinished(page.web, "https://h5.example/old");
        // Advances the main looper's clock by 16 s, so a timeout still pending within that span
        // would fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(timeouts.isEmpty());
    }
}
