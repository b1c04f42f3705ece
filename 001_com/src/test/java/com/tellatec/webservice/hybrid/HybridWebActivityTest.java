/*
 * Opens the hybrid web activity through the router as the app does, then feeds its web chrome
 * client bridge messages through onJsPrompt and checks the effects: JavaScript evaluated back on
 * the web view, activities started, dialogs shown, events dispatched and requests reaching the
 * shared test backend. setUp seeds a token, starts the services, points the router at the test
 * backend and builds the activity from the intent the router started, so each test begins on a
 * fresh page with that token. Backend checks look only past the request count taken at the start
 * of a test. Further tests call the web view client's resource interception directly and complete
 * an upload by delivering a picker result.
 */
package com.tellatec.webservice.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tellatec.talnonor.SignedIn.since;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.event.EventListener2;
import app.event.EventMessage;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.aiclassroom.viewmodel.TokenManager;
import com.tellatec.banxue.MainActivity;
import com.tellatec.WebService.R;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.commonservice.CommonConfig2;
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogActivity;
import com.tellatec.homebusiness.message.MassageActivity;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import component.event.EventDispatcher;
import component.imagepicker.model.PickerConfigBean;
import component.imagepicker.ui.PickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The in-app H5 page /web/hybrid (ACCOUNT-041, 042) and the bridges its web view registers: the
 * page's prompt JSON reaches the Common (ACCOUNT-055), Order (061) and Study (062) handlers, whose
 * answer comes back to the page's callback or whose action goes on to the page itself (a header
 * button the page sets answers it when tapped); the page's
 * Ixnoria handler answers its default archive the same way and opens its popup, whose result comes
 * back to the page (ACCOUNT-053, 064); a global alert it shows leads where its chosen button says;
 * its RedDot clicks are marked read and
 * its LiveRoom links open the classroom. With HTTPDNS on, its web view's client (ACCOUNT-067; SHELL-007, 017, 029)
 * fetches a listed host's resources by the address HTTPDNS gives; a page shared to WeChat
 * (ACCOUNT-070) goes to WeChat, when installed, with its cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HybridWebActivityTest {
    private static final String PAGE = "https://h5.example/shop";
    /**
     * Rebuilt by setUp for each test from the router's intent, so state the page keeps never
     * carries between tests.
     */
    private HybridWebActivity page;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Committed synchronously before start so getToken can answer "t-7".
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-7").commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        // Under Robolectric navigation only records the intent; the activity is then built from
        // that same intent so it keeps the url extra.
        Router.getInstance().build("/web/hybrid").withString("url", PAGE).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), started.getComponent().getClassName());
        page = Robolectric.buildActivity(HybridWebActivity.class, started).setup().get();
        // The web view is found by walking the decor view, since the activity creates it in code.
        web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
    }

    /**
     * params is spliced in raw, so callers must pass valid JSON text, "{}" when there are none;
     * the prompt result given is a no-op.
     */
    private void prompt(String handler, String action, String id, String params) {
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, PAGE,
                "{\"handler\":\"" + handler + "\",\"action\":\"" + action + "\",\"callbackFunction\":\"window.cb\","
                        + "\"callbackId\":\"" + id + "\",\"params\":" + params + "}", "", new JsPromptResult(result -> { }));
    }

    // ACCOUNT-041, ACCOUNT-042, ACCOUNT-047, ACCOUNT-055, ACCOUNT-061: /web/hybrid, Common and Order bridges
    @Test
    public void pageGetsTheTokenAndClosesOnlyAfterASuccessfulExchange() {
        prompt("Common", "getToken", "1", "{}");
        // With a token stored, getToken answers the page's callback with that token.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:window.cb('1','t-7')"));
        prompt("Common", "loginStatus", "2", "{}");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:window.cb('2','1')"));

        // A failed exchange must leave the page open; only a "success" result finishes the
        // activity.
        prompt("Order", "exchange", "3", "{\"result\":\"fail\"}");
        assertFalse(page.isFinishing());
        prompt("Order", "exchange", "4", "{\"result\":\"success\"}");
        assertTrue(page.isFinishing());
    }

    // ACCOUNT-055: tickOut signs the user out and opens the main screen (its app link)
    @Test
    public void tickOutOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The router is initialised so the app link that tickOut opens resolves to an activity.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        // Drains intents started earlier, by setUp's navigation among others, so the next one read
        // can only come from tickOut.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        prompt("Common", "tickOut", "14", "{}");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // -1 as the default tells a missing index extra apart from the expected 0.
        assertEquals(0, main.getIntExtra("index", -1));
    }

    // ACCOUNT-041, ACCOUNT-055: setNavRightBtn
    @Test
    public void theButtonThePageSetsInTheHeaderAnswersThePageWhenTapped() {
        prompt("Common", "setNavRightBtn", "11", "{\"title\":\"规则\"}");
        // The header's right title view is hidden until the page sets a button through
        // setNavRightBtn.
        TextView right = page.getMHeaderView().rightTitleView;
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("规则", right.getText().toString());
        right.performClick();
        // Tapping the button answers the callback id it was set with, "11", not a new one.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:window.cb('11',"));
    }

    // COMMON-021: HybridWebView registers the page's JS handlers
    // ACCOUNT-062: Study bridge (RedDotBridge)
    @Test
    public void studyActionsReachTheAppAsEvents() {
        List<EventMessage> got = new ArrayList<>();
        EventListener2 listener = got::add;
        // The listener is registered for both event codes before the prompts and removed in
        // finally, so it cannot collect events in later tests.
        EventDispatcher.getInstance().register(1048659, listener);
        EventDispatcher.getInstance().register(1048662, listener);
        try {
            prompt("Study", "shareChannel", "1", "{\"shareType\":\"2\"}");
            prompt("Study", "unlockNextTask", "2", "{}");
        } finally {
            EventDispatcher.getInstance().unregister(1048659, listener);
            EventDispatcher.getInstance().unregister(1048662, listener);
        }
        // Dispatch is synchronous: both events are in the list as soon as the prompts return, in
        // prompt order.
        assertEquals(2, got.size());
        assertEquals(1048659, got.get(0).getCode());
        // The page's shareType string "2" reaches the app as the number 2.
        assertEquals(2, got.get(0).getData());
        assertEquals(1048662, got.get(1).getCode());
    }

    // ACCOUNT-064: Ixnoria bridge
    @Test
    public void ixnoriaGetsTheDefaultArchive() {
        // The singleton's device id is swapped for a known archive and restored in finally, so
        // other tests see the value they started with.
        String archive = CommonConfig2.INSTANCE.getDeviceId();
        CommonConfig2.INSTANCE.setDeviceId("{\"id\":3}");
        try {
            prompt("Ixnoria", "getIxnoriaDefaultArchive", "5", "{}");
        } finally {
            CommonConfig2.INSTANCE.setDeviceId(archive);
        }
        // Read after the restore, which works because the answer was evaluated while the prompt
        // ran.
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:window.cb('5',") && answer.contains("id") && answer.contains("3"));
    }

    // ACCOUNT-053, ACCOUNT-064, HOME-021: showPop -> IxnoriaDialogActivity
    @Test
    public void anIxnoriaPopupOpenedByThePageAnswersItWithItsResult() {
        prompt("Ixnoria", "showPop", "12", "{\"type\":3,\"title\":\"价格有变\",\"button\":\"知道了\"}");
        // The popup is started for a result from the page, so its answer can come back to the same
        // callback.
        Intent popup = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(IxnoriaDialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(3, popup.getIntExtra("type", 0));
        // Delivering RESULT_OK makes the page answer callback "12" with '1'.
        shadowOf(page).receiveResult(popup, Activity.RESULT_OK, new Intent());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:window.cb('12','1')"));
    }

    // ACCOUNT-053, ACCOUNT-055: showGlobalAlert
    @Test
    public void aGlobalAlertFromThePageGoesWhereItsChosenButtonLeads() {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        prompt("Common", "showGlobalAlert", "13", "{\"title\":\"有新消息\",\"tips\":\"去看看\",\"leftTitle\":\"稍后\","
                + "\"rightTitle\":\"查看\",\"rightRouter\":\"dyxc://com.dbj.app/view/in/home/message\"}");
        // The alert is posted to the main looper, so it exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("有新消息", ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
        // The confirm button follows rightRouter, an app link that resolves to the message screen.
        alert.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MassageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // SHELL-044: RedDotManager marks the page's dot read
    // ACCOUNT-063: RedDotClickBridge
    @Test
    public void aDotClickedOnThePageIsMarkedReadForTheAccount() throws Exception {
        Backend backend = PassServices.backend();
        int from = backend.received().size();
        prompt("RedDot", "clickEvent", "6", "{\"id\":\"9\"}");
        PassServices.await(() -> since(backend, from, "/users/userBadges/read") != null);
        assertEquals("9", since(backend, from, "/users/userBadges/read").params.get("badgeId"));
    }

    // ACCOUNT-053, ACCOUNT-058: LiveRoom bridge
    @Test
    public void aLiveRoomLinkOpensTheClassroomOnceForADoubleTap() throws Exception {
        // As the app does: InitManager sets the classroom SDK up at start, MainActivity logs it in.
        Application app = RuntimeEnvironment.getApplication();
        // Set up and logged in as the app's start does; idleUntil waits for the asynchronous login
        // to leave a non-empty token.
        ClassroomManager classroom = ClassroomManager.Companion.getInstance();
        classroom.init(app, false, option -> Unit.INSTANCE);
        classroom.login("1001", "t-7");
        TestBackend.idleUntil(() -> !TokenManager.getToken().isEmpty());
        String ids = "{\"roomId\":\"11\",\"classId\":\"12\",\"subClassId\":\"13\",\"scheduleClassId\":\"14\"}";
        prompt("LiveRoom", "enterLiveRoom", "7", ids);
        // Sends the same room twice in a row, as a double tap would.
        prompt("LiveRoom", "enterLiveRoom", "8", ids);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(DsLiveBootActivity.class.getName(), room.getComponent().getClassName());
        // Only one classroom start may result from the two identical prompts.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds a minimal GET request for a sub-resource: not the main frame, no redirect or gesture,
     * and no request headers.
     */
    private static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    // SHELL-029, SHELL-017: HttpDnsUtils' gate and OkHttpUrlFactory's connection
    // COMMON-023: WebView network helpers (HttpDNS IP-direct resource request)
    // ACCOUNT-067: SecurityWebViewClient with HTTPDNS
    @Test
    public void withHttpDnsOnAListedHostsResourceIsFetchedByItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The listed resource host, localhost, and the mime type given to the fetched answer are
        // stored under this key before the client is asked.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("dbj_android_httpdns_config",
                "{\"isHttpDnsConfigValid\":true,\"httpdnsResourceHosts\":\"localhost\",\"httpdnsResourceMime\":\"application/json\"}").commit();
        Backend backend = PassServices.backend();
        int from = backend.received().size();
        // Swapping the loopback address for localhost makes the host match the listed one while
        // still reaching the test backend.
        String resource = backend.url().replace("127.0.0.1", "localhost") + "/h5/dns-res.json";
        WebViewClient client = shadowOf(web).getWebViewClient();
        // With the settings switch off, the client returns null, leaving the load to the web view,
        // and fetches nothing itself.
        assertNull(client.shouldInterceptRequest(web, get(resource)));
        assertNull(since(backend, from, "/h5/dns-res.json"));

        // the settings screen's HTTPDNS switch
        app.getSharedPreferences("sp_main", Context.MODE_PRIVATE).edit().putBoolean("key_host_httpdns", true).commit();
        // With the switch on, the client fetches the resource itself and wraps the result in a
        // response.
        WebResourceResponse answer = client.shouldInterceptRequest(web, get(resource));
        assertNotNull(answer);
        // The mime type comes from the stored config, not from the backend's answer.
        assertEquals("application/json", answer.getMimeType());
        assertEquals(200, answer.getStatusCode());
        assertTrue(new String(answer.getData().readAllBytes(), "UTF-8").contains("\"code\":200"));
        assertNotNull(since(backend, from, "/h5/dns-res.json"));
    }

    // ACCOUNT-055, ACCOUNT-070: wxShareWebPage -> WechatShareHelper
    @Test
    public void aPageSharedToWeChatGoesToWeChatWithItsCover() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package is removed in finally, so later tests run without it installed.
        PassServices.installWeChat(app);
        try {
            Backend backend = PassServices.backend();
            int from = backend.received().size();
            prompt("Common", "wxShareWebPage", "9", "{\"title\":\"阅读计划\",\"subTitle\":\"一起读\",\"img\":\""
                    + backend.url() + "/h5/cover.png\",\"url\":\"https://h5.example/plan\",\"shareType\":1}");
            // The cover image is downloaded before sharing, so the share intent appears only after
            // that and the test waits for it.
            PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            // The request is rebuilt from the intent's extras to inspect what was sent.
            SendMessageToWX.Req share = new SendMessageToWX.Req(sent.getExtras());
            assertEquals("阅读计划", share.message.title);
            assertEquals("https://h5.example/plan", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
            // shareType 1 is expected to select the timeline scene.
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
            assertNotNull(since(backend, from, "/h5/cover.png"));
        } finally {
            shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        }
    }

    // ACCOUNT-065, ACCOUNT-053, ACCOUNT-068: the page's Media handler hands mediaUpload and mediaDelete to the page
    @Test
    public void aPictureThePageAsksForIsPickedUploadedToCosAndDeletedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted in advance so the picker opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        prompt("Media", "mediaUpload", "14", "{\"resourceCount\":1,\"imageEnable\":1,\"videoEnable\":0}");
        // The picker is started after main-looper work, so the test idles until it is recorded.
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The request asked for images only, imageEnable 1 and videoEnable 0, and the picker
        // config carries media type 0.
        assertEquals(0, ((PickerConfigBean) picker.intent.getParcelableExtra("key")).getMediaType());

        File photo = new File(app.getCacheDir(), "homework.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 4096 bytes are written so the stored copy can be matched by length.
            out.write(new byte[4096]);
        }
        // The picker's result, a list of paths under "returnData", is delivered to the page, which
        // starts the upload.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("returnData", new ArrayList<>(List.of(photo.getAbsolutePath()))));
        // String.valueOf covers the case where no JavaScript has been evaluated yet; the wait ends
        // at a status call carrying state "3".
        PassServices.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"state\":\"3\""));
        String status = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(status, status.startsWith("javascript:onFileStatusChange(") && status.contains("app/homework.png"));
        // The uploaded file lands under the files directory, at the object key reported to the
        // page.
        File stored = new File(app.getFilesDir(), "cos/ap-local/uploads-1250000000/app/homework.png");
        assertEquals(4096, stored.length());

        prompt("Media", "mediaDelete", "15", "{\"fileId\":\"app/homework.png\",\"fileType\":\"image\"}");
        // The delete runs asynchronously, so the test waits until the stored file is gone.
        PassServices.await(() -> !stored.exists());
    }
}
