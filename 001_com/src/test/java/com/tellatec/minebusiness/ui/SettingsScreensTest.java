package com.tellatec.minebusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.minebusiness.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.hybrid.HybridWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen and its sub-pages as the mine tab reaches them (ACCOUNT-021 and on): the
 * tab's settings icon opens /mine/settings; its rows open account management, the about page and
 * the logout dialog; a phone number is changed with a code sent to the current phone, then one sent
 * to the new phone, both checked by the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreensTest {
    private Application app;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = PassServices.backend();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", backend.accounts().signIn("13800000000"))
                .putString("uid", "1001").putString("mobile", "13800000000").commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
    }

    private <T extends Activity> T started(Class<T> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private SettingsActivity openSettingsFromMineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.requireView().findViewById(R.id.iv_setting).performClick();
        return started(SettingsActivity.class);
    }

    /** The row at this position of a settings list, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowsTheAccountRowsAndLogoutSignsOut() throws Exception {
        SettingsActivity settings = openSettingsFromMineTab();
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        assertEquals("账号管理", text(row(list, 0), R.id.settings_item_text));
        assertEquals("用户ID：1001", text(row(list, 0), R.id.settings_item_tips));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.account_exit).getVisibility());

        settings.findViewById(R.id.account_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tv_ok).performClick();
        PassServices.await(settings::isFinishing);
        assertFalse(AppServiceManager.INSTANCE.getLoginService().isLoggedIn());
        assertNotNull(backend.last("/passport/login/logout"));
    }

    @Test
    public void phoneNumberIsChangedWithCodesSentToTheOldAndTheNewPhone() throws Exception {
        SettingsActivity settings = openSettingsFromMineTab();
        row(settings.findViewById(R.id.settings_recycler_view), 0)
                .findViewById(R.id.settings_item_click_layout).performClick();
        AccountManageActivity account = started(AccountManageActivity.class);
        RecyclerView rows = account.findViewById(R.id.account_recycler_view);
        assertEquals("手机号", text(row(rows, 1), R.id.settings_item_text));
        assertEquals("138****0000", text(row(rows, 1), R.id.settings_item_tips));

        row(rows, 1).findViewById(R.id.settings_item_click_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_ok).performClick();
        PassServices.await(() -> backend.accounts().codeSentTo("13800000000") != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.pay_pwd_et)).setText(backend.accounts().codeSentTo("13800000000"));
        codeDialog.findViewById(R.id.confirm_text).performClick();
        PassServices.await(() -> backend.last("/passport/sms/tokenverify") != null && !codeDialog.isShowing());

        PhoneReplaceActivity newPhone = started(PhoneReplaceActivity.class);
        ((TextView) newPhone.findViewById(R.id.view_input)).setText("13900000000");
        newPhone.findViewById(R.id.view_submit).performClick();
        PassServices.await(() -> backend.last("/passport/user/newmobileverify") != null);
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        ((TextView) newPhone.findViewById(R.id.view_input)).setText("13700000000");
        PassServices.await(() -> {
            newPhone.findViewById(R.id.view_submit).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        PhoneReplaceSubmitActivity submit = started(PhoneReplaceSubmitActivity.class);
        PassServices.await(() -> backend.accounts().codeSentTo("13700000000") != null);
        ((TextView) submit.findViewById(R.id.view_input)).setText(backend.accounts().codeSentTo("13700000000"));
        submit.findViewById(R.id.view_submit).performClick();
        PassServices.await(submit::isFinishing);
        assertNotNull(backend.accounts().user("13700000000"));
        assertEquals("13700000000", AppServiceManager.INSTANCE.getUserInfoService().getSessionId());
    }

    @Test
    public void aboutOpensTheProtocolAndUnlocksDeveloperOptionsWithThePassword() throws Exception {
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("dbj_dev_psd", "{\"dbj_dev_psd\":\"dev-pass\"}").commit();
        SettingsActivity settings = openSettingsFromMineTab();
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("关于我们", text(row(list, last), R.id.settings_item_text));
        row(list, last).findViewById(R.id.settings_item_click_layout).performClick();
        AboutActivity about = started(AboutActivity.class);
        assertEquals("用户ID：1001", ((TextView) about.findViewById(R.id.about_uid)).getText().toString());

        about.findViewById(R.id.about_protocol_user).performClick();
        HybridWebActivity page = started(HybridWebActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/agreement/userservice/v2"));

        for (int tap = 0; tap < 5; tap++) about.findViewById(R.id.about_version).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.dev_edit)).setText("wrong");
        password.findViewById(R.id.dev_confirm).performClick();
        assertTrue(password.isShowing());
        ((TextView) password.findViewById(R.id.dev_edit)).setText("dev-pass");
        password.findViewById(R.id.dev_confirm).performClick();
        assertFalse(password.isShowing());
        started(DeveloperOptionsActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.developer_text).getVisibility());
    }

    @Test
    public void anotherDeviceIsSignedOutWithTheCodeSentToThePhone() throws Exception {
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", backend.accounts().signIn("13900000000")).commit();
        backend.accounts().signIn("13900000000");
        Router.getInstance().build("/mine/device").navigation(app);
        DeviceManagerActivity devices = started(DeviceManagerActivity.class);
        RecyclerView list = devices.findViewById(R.id.mRecyclerView);
        PassServices.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View otherRow = row(list, 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mIvDeviceDel).getVisibility());

        Backend.Received before = backend.last("/passport/sms/tokensend");
        otherRow.findViewById(R.id.mIvDeviceDel).performClick();
        PassServices.await(() -> backend.last("/passport/sms/tokensend") != before
                && backend.accounts().codeSentTo("13900000000") != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.pay_pwd_et)).setText(backend.accounts().codeSentTo("13900000000"));
        codeDialog.findViewById(R.id.confirm_text).performClick();
        PassServices.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(backend.last("/user/device/del").params.get("del_imei").startsWith("imei-"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mIvDeviceDel).getVisibility());
    }

    @Test
    public void deleteAccountDialsTheSupportNumber() throws Exception {
        SettingsActivity settings = openSettingsFromMineTab();
        row(settings.findViewById(R.id.settings_recycler_view), 0)
                .findViewById(R.id.settings_item_click_layout).performClick();
        AccountManageActivity account = started(AccountManageActivity.class);
        row(account.findViewById(R.id.account_recycler_view), 2)
                .findViewById(R.id.settings_item_click_layout).performClick();
        DeleteAccountActivity delete = started(DeleteAccountActivity.class);
        delete.findViewById(R.id.delete_call_phone).performClick();
        Intent dial = shadowOf(delete).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
