package com.tellatec.banxue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.classroom.net.ClassroomApiClient;
import backend.Backend;
import backend.TestBackend;
import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity;
import com.sydetra.aiclassroom.viewmodel.TokenManager;
import com.sydetra.aiclassroom.web.WebActivity;
import com.sydetra.component.web.webview.DsWebView;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.homebusiness.ui.HomeFragmentTest;
import com.tellatec.live.LiveFragment;
import com.tellatec.passservice.PassServices;
import com.tellatec.pay.ui.CheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs reached as a new user reaches them: the first start, 同意 in the privacy dialog (InitManager
 * runs), the sign-in through /pass/login, then the tab and the button.
 */
@RunWith(RobolectricTestRunner.class)
public class FromTheStartTest {
    /**
     * Robolectric's application for the current test, fetched again in each set-up because every
     * test gets its own.
     */
    private Application app;
    private Backend backend;

    /**
     * Runs before every test; the router is pointed at the app only after the services have
     * started, the same order ActivityStackManagerTest uses.
     */
    @Before
    public void startServices() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = PassServices.backend();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
    }

    /**
     * Sets PayTask's scripted result to "4000" after every test, so a result one test sets does
     * not carry into the next.
     */
    @After
    public void unpaid() {
        PayTask.setResult("4000");
    }

    /**
     * Consent start, then nextStarted(Void.class), which matches no page and so reads the whole
     * queue empty, dropping what the main screen opened by itself; then signs in the fixed test
     * account.
     */
    private ActivityController<MainActivity> signedIn() throws Exception {
        ActivityController<MainActivity> main = ActivityStackManagerTest.firstStart();
        ActivityStackManagerTest.nextStarted(Void.class);
        PassServices.signIn(app, "13800000000", "abc12345");
        return main;
    }

    /**
     * Reads the queue up to the first intent for screen, failing with the screen's class name if
     * none is queued, and builds and sets up that activity from the intent.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        Intent next = ActivityStackManagerTest.nextStarted(screen);
        assertNotNull(screen.getName(), next);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    // COMMON-035, ACCOUNT-038, ACCOUNT-039: the home tab's course, its buy button, the cashier showing
    // the course's goods and price, and its Alipay order for them, which Alipay answers unpaid: no
    // result is polled
    @Test
    public void theHomeTabsCourseIsOrderedForItsGoodsAndAlipayAnswersUnpaid() throws Exception {
        ActivityController<MainActivity> main = signedIn();
        View decor = main.get().getWindow().getDecorView();
        TestBackend.idleUntil(() -> HomeFragmentTest.shown(decor, "数学思维训练") != null);
        View card = HomeFragmentTest.shown(decor, "数学思维训练");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        // Empties the queue before the click, so the peek below can only see what the click
        // starts.
        ActivityStackManagerTest.nextStarted(Void.class);
        card.performClick();
        // Peek leaves the intent queued for open to take.
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        AlbumListActivity album = open(AlbumListActivity.class);
        // The buy button gets its listener only once the album's data has arrived, so the wait is
        // on the listener, not on the view.
        TestBackend.idleUntil(() -> album.findViewById(com.tellatec.albumbusiness.R.id.fl_price_gobuy).hasOnClickListeners());
        album.findViewById(com.tellatec.albumbusiness.R.id.fl_price_gobuy).performClick();
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        CheckoutActivity cashier = open(CheckoutActivity.class);
        assertEquals("数学思维训练", cashier.<TextView>findViewById(com.tellatec.pay.R.id.tv_content_des).getText().toString());
        assertEquals("69", cashier.<TextView>findViewById(com.tellatec.pay.R.id.tv_pay_price).getText().toString());

        // Counts status checks before paying; the last assertion compares against this count to
        // show no check followed the failed payment.
        long checksBefore = backend.received().stream().filter(r -> r.path.endsWith("/checkOrderStatus")).count();
        cashier.findViewById(com.tellatec.pay.R.id.tv_pay_btn).performClick();
        // The failure toast marks the end of the Alipay step.
        PassServices.await(() -> "支付宝支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The latest request to /trades/pay holds the order's form parameters.
        Backend.Received order = backend.last("/trades/pay");
        assertEquals("32", order.params.get("goodsId"));
        assertEquals("1", order.params.get("payChannel"));
        assertEquals(checksBefore, backend.received().stream().filter(r -> r.path.endsWith("/checkOrderStatus")).count());
    }

    // COMMON-059: the live tab's classroom link, the room's cast button, and the TV picker's 投屏帮助,
    // which opens the cast help page in the classroom's WebActivity; COMMON-011, COMMON-012: that
    // page's Common bridge answers the device headers, its Network bridge proxies its GET
    @Test
    public void theClassroomsCastPickerOpensTheCastHelpPage() throws Exception {
        // Classroom config with display_screen_open set to 1, and a cast config with
        // screen_cast_type "1"; the first is put back in finally.
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},\"config\":{\"display_screen_open\":1}}}");
        backend.answer("/live/v1/classroom/screen/cast/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"screen_cast_type\":\"1\"}}");
        try {
            ActivityController<MainActivity> main = signedIn();
            // The classroom's own token arrives after sign-in; the live tab is opened only once it
            // is set.
            TestBackend.idleUntil(() -> !TokenManager.getToken().isEmpty());
            main.get().<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_live_online);
            ActivityStackManagerTest.idle(500);
            LiveFragment live = null;
            // Takes the LiveFragment out of the main screen's fragments; with several, the last
            // one found wins.
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveFragment) live = (LiveFragment) f;
            }
            WebView tab = live.webView;
            // Empties the queue so the room's intent is the next one.
            ActivityStackManagerTest.nextStarted(Void.class);
            ((com.uc.webview.export.WebChromeClient) shadowOf(tab).getWebChromeClient()).onJsPrompt((com.uc.webview.export.WebView) tab, "",
                    "{\"handler\":\"LiveRoom\",\"action\":\"enterLiveRoom\",\"callbackId\":\"1\",\"params\":"
                            + "{\"roomId\":\"11\",\"classId\":\"12\",\"subClassId\":\"13\",\"scheduleClassId\":\"14\"}}",
                    "", (com.uc.webview.export.JsPromptResult) null);
            TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            DsLiveBootActivity room = open(DsLiveBootActivity.class);
            // Waits for the room's view model to report state 2 before the cast button is tapped.
            TestBackend.idleUntil(() -> room.getViewModel().getUiState().getValue() != null
                    && room.getViewModel().getUiState().getValue().getState() == 2);
            ActivityStackManagerTest.idle(10);
            room.findViewById(com.sydetra.aiclassroom.R.id.iv_liveTopNav_norreVanBtn).performClick();
            // The cast button opens a NorreVanDialog, whose help entry is then tapped.
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof norrevan.dialog.NorreVanDialog);
            ShadowDialog.getLatestDialog().findViewById(com.tellatec.throwscreenservice.R.id.throw_screen_help).performClick();

            WebActivity help = open(WebActivity.class);
            DsWebView page = help.findViewById(com.sydetra.aiclassroom.R.id.wv_webpage_webview);
            // Expected page: the classroom's H5 base followed by /screen-share.
            String url = ClassroomApiClient.INSTANCE.getH5BaseUrl() + "/screen-share";
            assertEquals(url, shadowOf(page).getLastLoadedUrl());
            WebChromeClient chrome = (WebChromeClient) shadowOf(page).getWebChromeClient();
            // Asks the Common bridge for device info; the bridge answers by evaluating JavaScript
            // in the page, which is what the next lines read.
            chrome.onJsPrompt(page, url, "{\"handler\":\"DsAIClassroom_Common\",\"action\":\"getDeviceInfo\","
                    + "\"callbackFunction\":\"onNative\",\"callbackId\":\"9\"}", "", new JsPromptResult(result -> { }));
            TestBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
            // The device info answer carries the x-token header.
            assertTrue(shadowOf(page).getLastEvaluatedJavascript(), shadowOf(page).getLastEvaluatedJavascript().contains("x-token"));
            // The proxied GET's answer: the inner data is itself JSON in a string, and the
            // bridge's reply must still contain "steps".
            backend.answer("/h5/api/screen-share", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"code\":0,\"msg\":\"ok\",\"data\":\"{\\\"steps\\\":3}\"}}");
            chrome.onJsPrompt(page, url, "{\"handler\":\"DsAIClassroom_Network\",\"action\":\"getNetworkRequest\",\"callbackFunction\":\"onNative\","
                    + "\"callbackId\":\"10\",\"params\":{\"url\":\"" + backend.url() + "/h5/api/screen-share\",\"method\":\"get\"}}",
                    "", new JsPromptResult(result -> { }));
            // Waits for the reply to callback 10 in particular, because until it comes the last
            // evaluated script is still the reply to callback 9.
            TestBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:onNative('10',"));
            assertTrue(shadowOf(page).getLastEvaluatedJavascript(), shadowOf(page).getLastEvaluatedJavascript().contains("steps"));
        } finally {
            // Restores the classroom config without display_screen_open.
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
        }
    }
}
