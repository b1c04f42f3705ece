/*
 * Each test starts from a signed-in session: setUp stores a token that the test backend issues for
 * one phone, then starts the pass providers and the router, so the screens open as a signed-in
 * user would see them. Screens are reached through the router or AppRouter, and started() builds
 * the one the app asked for. Replies arrive on background requests, so outcomes are awaited with
 * PassServices.await and then read from the backend's account store or the common preferences.
 */
package com.tellatec.passservice.bindWx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.banxue.wxapi.WXEntryActivity;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.R;
import com.tellatec.passservice.bindPhoneNumber.ui.BindPhoneNumberActivity;
import com.tellatec.passservice.bindWx.ui.BindWxActivity;
import com.tellatec.passservice.bindWx.ui.QrcodeDialogActivity;
import com.tellatec.router.AppRouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * WeChat around the account (ACCOUNT-014, 016): a phone login not bound to WeChat opens the bind
 * prompt, which sends the code that WeChat hands the app's WXEntryActivity to the backend and
 * closes once the account is bound; a mini-program link, with WeChat
 * not installed, shows the program's QR code instead, on the /dialog/qrcode page. A WeChat login
 * with no phone yet binds one with the code sent to it, and is signed in (ACCOUNT-013).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindWxScreensTest {
    private Application app;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The backend is needed first because the token written below comes from its own account
        // store.
        backend = PassServices.backend();
        // commit writes synchronously, so the token is in the preferences before
        // PassServices.start runs on the next line.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", backend.accounts().signIn("13800000000")).commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
    }

    /**
     * Takes the intent the app last queued and checks that it names this screen; if no screen was
     * started, getComponent is called on null and the test fails there. setup() then takes the
     * activity through create, start and resume.
     */
    private <T extends android.app.Activity> T started(Class<T> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    // ACCOUNT-014, ACCOUNT-015: bind prompt -> BindWxManager.bindWx
    @Test
    public void aPhoneLoginNotBoundToWeChatIsAskedToBindIt() throws Exception {
        // The test expects the screen opened right after this password sign-in to be the bind
        // prompt, which started() checks on the next line.
        PassServices.signIn(app, "13100000000", "abc11111");
        BindWxActivity bind = started(BindWxActivity.class);

        // This mimics WeChat's answer to an authorisation request: success, with a code that the
        // bind prompt must pass on to the backend.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "code-31";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        PassServices.await(bind::isFinishing);
        // The test backend turns the code into the openid by prefixing it, so code-31 is stored as
        // wx-code-31.
        assertEquals("wx-code-31", backend.accounts().user("13100000000").get("openid").getAsString());
        assertEquals("200", backend.accounts().user("13100000000").get("bind_status").getAsString());
    }

    // ACCOUNT-016: /dialog/qrcode
    @Test
    public void miniProgramLinkWithoutWeChatShowsItsQrCode() {
        // The scheme and host come from the app's own router config, so the URL built below is one
        // that AppRouter accepts.
        String scheme = AppRouterConf.Common.Companion.getScheme();
        String host = AppRouterConf.Common.Companion.getPackageName();
        // WeChat is not installed in this test, so the mini-program link cannot open WeChat and
        // falls back to the QR code page.
        AppRouter.INSTANCE.init(app, false, scheme, host, "YOUR_WECHAT_APP_ID");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The image URL is encoded so that its own slashes and colon stay inside the qrurl
        // parameter; the screen is expected to hold it decoded again.
        AppRouter.INSTANCE.dispatchUrl(page, scheme + "://" + host + "/view/wx?userName=gh_shop&qrurl="
                + Uri.encode("https://img.example/qr.png"));

        QrcodeDialogActivity qrCode = started(QrcodeDialogActivity.class);
        assertEquals("https://img.example/qr.png", qrCode.imgUrl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.qrcode_dialog_close).performClick();
        // The close click only posts its work, so the main looper is idled before checking that
        // the page is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(qrCode.isFinishing());
    }

    // ACCOUNT-013: WeChat login binds a phone
    @Test
    public void aWeChatLoginBindsAPhoneWithTheCodeSentToIt() throws Exception {
        // The weiXinOpenid extra opens the bind page for a WeChat login that has no phone yet,
        // rather than for a signed-in user.
        Router.getInstance().build("/pass/bind_phone_number").withString("weiXinOpenid", "wx-open-9").navigation(app);
        BindPhoneNumberActivity bind = started(BindPhoneNumberActivity.class);
        ((TextView) bind.findViewById(R.id.et_num_input)).setText("13900000000");
        bind.findViewById(R.id.tv_identify_get).performClick();
        // The code is read from the backend once it records the send, so the test does not depend
        // on any fixed code value.
        PassServices.await(() -> backend.accounts().codeSentTo("13900000000") != null);
        ((TextView) bind.findViewById(R.id.et_identify)).setText(backend.accounts().codeSentTo("13900000000"));
        bind.findViewById(R.id.tv_login_common).performClick();

        PassServices.await(bind::isFinishing);
        assertEquals("wx-open-9", backend.accounts().user("13900000000").get("openid").getAsString());
        // Tokens from the test backend begin with token- and the phone, so the prefix shows which
        // account was signed in.
        assertTrue(app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE)
                .getString("token", "").startsWith("token-13900000000-"));
    }
}
