/*
 * Each test opens the login screen through the /pass/login route and drives its views by id, as a
 * user would, against the test backend. setUp notes how many requests the backend has already
 * received, and sent() looks only past that mark, so requests from earlier tests in the same run
 * never match. Results are read from the login provider that AppServiceManager hands out, from the
 * backend's accounts and request log, and from toasts and finishing screens, each one awaited
 * because replies come back on background threads. Tests that change shared state, such as a
 * canned reply, LoginManager's flag or an installed WeChat package, restore it in a finally block.
 */
package com.tellatec.passservice.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.AppHolder;
import app.core.SpHelper;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.config.ConfigManager;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.R;
import com.tellatec.passservice.bindPhoneNumber.ui.BindPhoneNumberActivity;
import com.tellatec.banxue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tellatec.passservice.captcha.ui.GraphValidateCodeActivity;
import com.tellatec.passservice.login.ui.ForgetPasswordActivity;
import com.tellatec.passservice.login.ui.LoginActivity;
import com.tellatec.passservice.login.ui.ResetPasswordActivity;
import com.tellatec.passservice.login.ui.SetPasswordActivity;
import com.tellatec.passservice.login.ui.dialog.CSPDialog;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen (ACCOUNT-001) as the app reaches it: the pass route tables give ARouter the
 * /pass/login screen and the login provider that AppServiceManager hands out, and a login goes
 * to the backend, which checks the password or the code it sent; a forgotten password is set again
 * from the login screen's link (ACCOUNT-008, 009) with a code sent to the phone; a new phone's
 * account sets its first password after the code login (ACCOUNT-010); a second code for a phone
 * comes only after the graphic captcha page returns its ticket (ACCOUNT-011). Fresh statics:
 * the router and the service manager start here from the app's own tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"com.tellatec.passservice.login"})
public class LoginRouteTest {
    private Application app;
    private Backend backend;
    private ILoginService login;
    // Index into the backend's received list at the start of the test; sent() ignores everything
    // before it.
    private int from;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start();
        AppHolder.getInstance().app = app;
        Router.init(app);
        TestBackend.pointRouterAt(app);
        // Taken from AppServiceManager rather than built here, so the assertions check the
        // provider that the app itself hands out.
        login = AppServiceManager.INSTANCE.getLoginService();
        from = backend.received().size();
    }

    /** The latest request to path that this test's own steps sent. */
    private Backend.Received sent(String path) {
        // Gives null while no such request has been sent since the mark, which the captcha test
        // relies on when it awaits a non-null result.
        return SignedIn.since(backend, from, path);
    }

    private <T extends android.app.Activity> T started(Class<T> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    // The bind_page extra is passed as the app passes it. The terms box is ticked and the default
    // phone 13800000000 filled in, so each test only changes what it needs; tests using another
    // phone overwrite the field.
    private LoginActivity openLogin() {
        Router.getInstance().build("/pass/login").withString("bind_page", "mine").navigation(app);
        LoginActivity activity = started(LoginActivity.class);
        ((CheckBox) activity.findViewById(R.id.passCheckBox)).setChecked(true);
        ((TextView) activity.findViewById(R.id.et_num_input)).setText("13800000000");
        return activity;
    }

    // COMMON-087: AppCodes type code on the login
    // ACCOUNT-001, ACCOUNT-005, ACCOUNT-006: password login through /pass/login
    @Test
    public void passwordLoginIsCheckedByTheBackendThroughTheRoutedScreen() throws Exception {
        assertTrue(login instanceof LoginServiceImpl);
        assertFalse(login.isLoggedIn());
        // The remote config, as the main screen refreshes it at start, offers the password switch.
        ConfigManager.INSTANCE.refreshConfig(true);
        PassServices.await(() -> !SpHelper.getInstance("config").getString("dbj_android_app_config", "").isEmpty());
        LoginActivity activity = openLogin();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.tvLoginModeSwitching).getVisibility());
        // Switches the screen from code login to password login, which brings up the password
        // field.
        activity.findViewById(R.id.tvLoginModeSwitching).performClick();

        ((TextView) activity.findViewById(R.id.etPassword)).setText("abc12399");
        activity.findViewById(R.id.tv_login_common).performClick();
        // abc12399 is refused, so the test waits for the refusal toast, and the user must still be
        // signed out, before the right password abc12345 is tried.
        PassServices.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isLoggedIn());

        ((TextView) activity.findViewById(R.id.etPassword)).setText("abc12345");
        activity.findViewById(R.id.tv_login_common).performClick();
        PassServices.await(activity::isFinishing);
        // The login request carries type 6 for a password login, while the SMS test below expects
        // type 2.
        assertEquals("6", sent("/passport/user/login").params.get("type"));
        assertTrue(login.getToken().startsWith("token-13800000000-"));
        assertEquals("小禾", AppServiceManager.INSTANCE.getUserInfoService().getUserName());
    }

    // ACCOUNT-001: a login answered without a token leaves the user signed out
    @Test
    public void aLoginAnsweredWithoutATokenLeavesTheUserSignedOut() throws Exception {
        // Overrides the backend's reply for this path: code 200 and a user info with bind_status
        // 1, but no token in the data.
        backend.answer("/passport/user/login", r -> "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userinfo\":"
                + "{\"uid\":\"9\",\"mobile\":\"13800000000\",\"bind_status\":\"1\"}}}");
        try {
            LoginActivity activity = openLogin();
            activity.findViewById(R.id.tvLoginModeSwitching).performClick();
            ((TextView) activity.findViewById(R.id.etPassword)).setText("abc12345");
            activity.findViewById(R.id.tv_login_common).performClick();
            // login_wx_bind taking the value 1 from the canned reply shows that the reply was
            // handled, so checking the signed-out state afterwards is not a race.
            PassServices.await(() -> "1".equals(app.getSharedPreferences("dybx_sp_common_config", 0).getString("login_wx_bind", "")));
            assertFalse(login.isLoggedIn());
        } finally {
            // A null handler puts back the backend's default reply; the cast selects the Function
            // overload of answer.
            backend.answer("/passport/user/login", (java.util.function.Function<Backend.Received, String>) null);
        }
    }

    // ACCOUNT-001: SMS code login
    @Test
    public void smsLoginNeedsTheCodeTheBackendSent() throws Exception {
        LoginActivity activity = openLogin();
        activity.findViewById(R.id.tv_identify_get).performClick();
        PassServices.await(() -> backend.accounts().codeSentTo("13800000000") != null);
        String code = backend.accounts().codeSentTo("13800000000");
        // The send's own answer (its toast, the countdown) is in before the login's is awaited.
        PassServices.await(() -> !activity.findViewById(R.id.tv_identify_get).isEnabled());

        ((TextView) activity.findViewById(R.id.et_identify)).setText(code.equals("000000") ? "000001" : "000000");
        activity.findViewById(R.id.tv_login_common).performClick();
        PassServices.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isLoggedIn());

        ((TextView) activity.findViewById(R.id.et_identify)).setText(code);
        activity.findViewById(R.id.tv_login_common).performClick();
        PassServices.await(activity::isFinishing);
        assertEquals("2", sent("/passport/user/login").params.get("type"));
        assertTrue(login.isLoggedIn());
    }

    // ACCOUNT-008, ACCOUNT-009: forgotten password -> reset
    @Test
    public void forgottenPasswordIsSetAgainWithTheCodeSentToThePhone() throws Exception {
        // The forgot-password link opens a separate screen, which started() checks on the next
        // line.
        openLogin().findViewById(R.id.tvForgetPassword).performClick();
        ForgetPasswordActivity forget = started(ForgetPasswordActivity.class);
        ((TextView) forget.findViewById(R.id.etNumber)).setText("13900000000");
        forget.findViewById(R.id.tvSimpleCode).performClick();
        PassServices.await(() -> backend.accounts().codeSentTo("13900000000") != null);
        ((TextView) forget.findViewById(R.id.etCode)).setText(backend.accounts().codeSentTo("13900000000"));
        // Once the code is accepted, the forget screen closes and the reset screen is started in
        // its place.
        forget.findViewById(R.id.tvNextAction).performClick();
        PassServices.await(forget::isFinishing);

        ResetPasswordActivity reset = started(ResetPasswordActivity.class);
        ((TextView) reset.findViewById(R.id.etOnePassword)).setText("new12345");
        ((TextView) reset.findViewById(R.id.etTwoPassword)).setText("new12345");
        reset.findViewById(R.id.tvCompleteAction).performClick();
        PassServices.await(reset::isFinishing);

        // Logging in with the new password shows that the reset reached the backend and did not
        // just close the screens.
        LoginActivity activity = openLogin();
        ((TextView) activity.findViewById(R.id.et_num_input)).setText("13900000000");
        activity.findViewById(R.id.tvLoginModeSwitching).performClick();
        ((TextView) activity.findViewById(R.id.etPassword)).setText("new12345");
        activity.findViewById(R.id.tv_login_common).performClick();
        PassServices.await(activity::isFinishing);
        assertTrue(login.getToken().startsWith("token-13900000000-"));
    }

    // ACCOUNT-010: first password after the code login
    @Test
    public void aNewPhoneSetsItsFirstPasswordAfterTheCodeLogin() throws Exception {
        LoginActivity activity = openLogin();
        ((TextView) activity.findViewById(R.id.et_num_input)).setText("13600000000");
        activity.findViewById(R.id.tv_identify_get).performClick();
        PassServices.await(() -> backend.accounts().codeSentTo("13600000000") != null);
        ((TextView) activity.findViewById(R.id.et_identify)).setText(backend.accounts().codeSentTo("13600000000"));
        activity.findViewById(R.id.tv_login_common).performClick();
        // One-slot array because the lambda can only write through an effectively final reference.
        // Each poll takes the next queued intent and keeps it only when it names
        // SetPasswordActivity, so other screens started along the way are skipped.
        Intent[] setPassword = new Intent[1];
        PassServices.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && SetPasswordActivity.class.getName().equals(next.getComponent().getClassName())) setPassword[0] = next;
            return setPassword[0] != null;
        });

        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, setPassword[0]).setup().get();
        ((TextView) set.findViewById(R.id.etOnePassword)).setText("first123");
        ((TextView) set.findViewById(R.id.etTwoPassword)).setText("first123");
        set.findViewById(R.id.tvCompleteAction).performClick();
        PassServices.await(set::isFinishing);
        // The backend marks the account with is_set_pwd 1 once the first password is stored.
        assertEquals("1", backend.accounts().user("13600000000").get("is_set_pwd").getAsString());
    }

    // ACCOUNT-011: graphic captcha before a second code
    @Test
    public void aSecondCodeComesAfterTheGraphicCaptchaPageReturnsItsTicket() throws Exception {
        LoginActivity activity = openLogin();
        ((TextView) activity.findViewById(R.id.et_num_input)).setText("13500000000");
        activity.findViewById(R.id.tv_identify_get).performClick();
        PassServices.await(() -> backend.accounts().codeSentTo("13500000000") != null);
        String first = backend.accounts().codeSentTo("13500000000");

        // Asking for a second code (a voice code) does not send it at once: the screen first
        // starts the graphic captcha page for a result.
        activity.findViewById(R.id.tv_voice_code).performClick();
        ShadowActivity.IntentForResult[] captcha = new ShadowActivity.IntentForResult[1];
        PassServices.await(() -> {
            // The captcha page is started for a result, so it is looked for among the activity's
            // results-expected intents, not among the app's plain started intents.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && GraphValidateCodeActivity.class.getName().equals(next.intent.getComponent().getClassName())) captcha[0] = next;
            return captcha[0] != null;
        });
        GraphValidateCodeActivity page = Robolectric.buildActivity(GraphValidateCodeActivity.class, captcha[0].intent).setup().get();
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, page.getUrl(),
                "{\"handler\":\"Common\",\"action\":\"returnCaptchaResult\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"1\","
                        + "\"params\":{\"code\":\"0\",\"ticket\":\"t-5\",\"randstr\":\"r-5\",\"appid\":\"a-5\"}}",
                "", new JsPromptResult(result -> { }));
        assertTrue(page.isFinishing());

        // Hands the page's result code and intent back to the login screen, as the system does
        // when a started-for-result page closes.
        shadowOf(activity).receiveResult(captcha[0].intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        PassServices.await(() -> sent("/passport/voice/sendCaptcha") != null);
        assertEquals("t-5", sent("/passport/voice/sendCaptcha").params.get("ticket"));
        // The ticket from the page goes out with the voice code request, and the backend then
        // holds a new code for the phone, different from the first.
        assertFalse(first.equals(backend.accounts().codeSentTo("13500000000")));
    }

    // ACCOUNT-012: with LoginManager's login flag on (nothing in the tree sets it: the test sets it by its
    // own setter), the code is asked for only once the web captcha dialog's page hands back its ticket
    @Test
    public void withTheLoginFlagTheCodeWaitsForTheWebCaptchaTicket() throws Exception {
        // The finally block turns the flag off again so later tests see the default login flow.
        LoginManager.INSTANCE.setLoginFlag(true);
        try {
            LoginActivity activity = openLogin();
            ((TextView) activity.findViewById(R.id.et_num_input)).setText("13400000000");
            activity.findViewById(R.id.tv_identify_get).performClick();
            // The captcha dialog is expected to be showing as soon as the click returns, with no
            // await, and no code sent yet.
            Dialog captcha = ShadowDialog.getLatestDialog();
            assertTrue(captcha instanceof CSPDialog && captcha.isShowing());
            WebView web = captcha.findViewById(R.id.web_view);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/douyuxingchen/graphical-verify"));
            assertNull(backend.accounts().codeSentTo("13400000000"));

            ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, shadowOf(web).getLastLoadedUrl(),
                    "{\"ticket\":\"t-12\",\"randstr\":\"r-12\"}", "", new JsPromptResult(result -> { }));
            PassServices.await(() -> backend.accounts().codeSentTo("13400000000") != null && !captcha.isShowing());
        } finally {
            LoginManager.INSTANCE.setLoginFlag(false);
        }
    }

    // ACCOUNT-001, ACCOUNT-015: WeChat login - the code WeChat hands back goes to the backend; a WeChat user
    // with no phone is sent to bind one, a bound one is signed in
    @Test
    public void weChatLoginSendsAnUnboundUserToBindAPhoneAndSignsABoundOneIn() throws Exception {
        // WeChat counts as installed only with the signature the SDK checks, so the WeChat button
        // can go ahead; the package is removed in the finally block.
        PassServices.installWeChat(app);
        try {
            // Two rounds: c-1 is a WeChat user with no phone and is sent to bind one, xh-1 is
            // bound to 13800000000 and is signed in.
            for (String code : new String[]{"c-1", "xh-1"}) {
                Router.getInstance().build("/pass/login").withString("bind_page", "mine").navigation(app);
                ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
                LoginActivity activity = screen.get();
                ((CheckBox) activity.findViewById(R.id.passCheckBox)).setChecked(true);
                activity.findViewById(R.id.iv_wx_login).performClick();
                // Drains every intent queued so far, such as the launch toward WeChat, so that
                // only what follows the WeChat answer is checked below.
                while (shadowOf(app).getNextStartedActivity() != null) { }
                SendAuth.Resp answer = new SendAuth.Resp();
                answer.errCode = BaseResp.ErrCode.ERR_OK;
                answer.code = code;
                Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
                if (code.equals("c-1")) {
                    // peek leaves the intent in the queue, so getNextStartedActivity on the next
                    // line still receives it.
                    PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
                    Intent bind = shadowOf(app).getNextStartedActivity();
                    assertEquals(BindPhoneNumberActivity.class.getName(), bind.getComponent().getClassName());
                    // The openid passed to the bind screen is the backend's, built from the code:
                    // c-1 becomes wx-c-1.
                    assertEquals("wx-c-1", bind.getStringExtra("weiXinOpenid"));
                    assertFalse(login.isLoggedIn());
                } else {
                    PassServices.await(activity::isFinishing);
                    assertTrue(login.getToken().startsWith("token-13800000000-"));
                }
                assertEquals(code, sent("/passport/wechat/login").params.get("code"));
                // Takes this round's screen through pause, stop and destroy before the next round
                // builds a new one.
                screen.pause().stop().destroy();
            }
        } finally {
            shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        }
    }
}
