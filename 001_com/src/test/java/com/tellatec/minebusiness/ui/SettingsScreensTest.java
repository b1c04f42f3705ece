/*
 * Walks the settings screens as a signed-in user with uid 1001 and phone 13800000000 reaches them.
 * Most cases go from the mine tab's settings icon into SettingsActivity and on through its rows.
 * Helper methods pop each started intent in turn, build its activity, lay out list rows so they
 * can be tapped, and read back the requests this test sent. Some flows also go through dialogs,
 * SMS codes from the backend's account store, and other accounts' sign-ins used to fill device
 * lists. WeChat is made to look installed by reflection, and that is undone again in a finally
 * block.
 */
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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import backend.Backend;
import backend.TestBackend;
import com.sydetra.aiclassroom.manager.ClassroomLogPathOption;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.aiclassroom.viewmodel.TokenManager;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.minebusiness.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.bindWx.BindWxManager;
import com.tellatec.passservice.login.ui.LoginActivity;
import com.tellatec.passservice.login.ui.SetPasswordActivity;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.detail.ui.testk.TestKDetailActivity;
import com.tellatec.talnonor.telteRex.activity.TelteRexCoursewareActivity;
import com.tellatec.talnonor.telteRex.fragment.TelteRexCoursewareFragment;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import component.net.util.NetworkErrorSaveUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import kotlin.Unit;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen and its sub-pages as the mine tab reaches them (ACCOUNT-021 and on): the
 * tab's settings icon opens /mine/settings; its rows open account management, the about page (its
 * update check offers a newer version), the cache clearing and the logout dialog; a phone number is changed with a code sent to the current phone, then one sent
 * to the new phone, both checked by the backend. The help, U-lesson and play test screens, which
 * nothing in the app starts, are started directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreensTest {
    /**
     * The fields are set again for each test by setUp.
     */
    private Application app;
    private Backend backend;
    private int from;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = PassServices.backend();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", backend.accounts().signIn("13800000000"))
                .putString("uid", "1001").putString("mobile", "13800000000").commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        // Counted last in setUp, after the sign-in and start calls, so that sent(...) skips the
        // requests made during setup.
        from = backend.received().size();
    }

    /** The latest request to path that this test's own steps sent. */
    private Backend.Received sent(String path) {
        // Returns null if no request to this path has been made since setUp.
        return SignedIn.since(backend, from, path);
    }

    /**
     * Consumes the next started intent, so successive calls read the activities in the order they
     * were started. It fails if a different screen is next, and setup() runs the new screen
     * through to resume.
     */
    private <T extends Activity> T started(Class<T> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private SettingsActivity openSettingsFromMineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The settings icon goes through the router, so started(...) then finds SettingsActivity
        // as the next activity.
        mine.requireView().findViewById(R.id.iv_setting).performClick();
        return started(SettingsActivity.class);
    }

    /** The row at this position of a settings list, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Scrolls first, so that rows past the first 1920 px are laid out. Without it,
        // findViewByPosition would return null for those rows.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        // Fails with a NullPointerException if the view has no child with that id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The help-style row (title and subtitle) of a settings list that shows this title. */
    private static View helpRow(RecyclerView list, String title) {
        // Rows of other kinds have no help_item_title and are skipped. If no row shows the title,
        // an AssertionError is thrown after the last row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView shown = row.findViewById(R.id.help_item_title);
            if (shown != null && title.contentEquals(shown.getText())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private AccountManageActivity openAccountManagement() {
        SettingsActivity settings = openSettingsFromMineTab();
        // Row 0 of the settings list is account management.
        row(settings.findViewById(R.id.settings_recycler_view), 0)
                .findViewById(R.id.settings_item_click_layout).performClick();
        return started(AccountManageActivity.class);
    }

    /**
     * WeChat counts as installed, by the test's own call: a com.tencent.mm package on the device, and
     * the app's WeChat API told to skip the check of WeChat's signing certificate. Gives that API:
     * signatureCheck(api).setBoolean(api, true) puts the check back.
     */
    private Object weChatInstalled() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        Field apiField = BindWxManager.class.getDeclaredField("api");
        apiField.setAccessible(true);
        // The field is read with a null receiver, so it is a static field of BindWxManager.
        Object api = apiField.get(null);
        signatureCheck(api).setBoolean(api, false);
        shadowOf(app.getPackageManager()).installPackage(weChat);
        return api;
    }

    private static Field signatureCheck(Object api) throws Exception {
        // Walks up from the API's own class until some class declares checkSignature. Past Object,
        // whose superclass is null, the last NoSuchFieldException is rethrown, so the loop ends
        // only by return or throw.
        for (Class<?> c = api.getClass(); ; c = c.getSuperclass()) {
            try {
                Field check = c.getDeclaredField("checkSignature");
                check.setAccessible(true);
                return check;
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    // ACCOUNT-021, ACCOUNT-028, ACCOUNT-036: settings rows, logout, device list
    @Test
    public void settingsShowsTheAccountRowsAndLogoutSignsOut() throws Exception {
        // The token this device holds after setUp is kept so it can be restored later.
        String thisDevice = AppServiceManager.INSTANCE.getLoginService().getToken();
        // A second sign-in of the same phone gives the account another device.
        String otherDevice = backend.accounts().signIn("13800000000");
        int listed = devicesListedTo(otherDevice);
        // devicesListedTo replaced the stored token, so the first device's token is put back
        // before settings open.
        signInAs(thisDevice);
        SettingsActivity settings = openSettingsFromMineTab();
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        assertEquals("账号管理", text(row(list, 0), R.id.settings_item_text));
        // The uid "1001" written in setUp shows in the tips of the account row.
        assertEquals("用户ID：1001", text(row(list, 0), R.id.settings_item_tips));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.account_exit).getVisibility());

        settings.findViewById(R.id.account_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exit row only opens a dialog, and the sign-out happens after its OK button is
        // tapped.
        dialog.findViewById(R.id.dialog_tv_ok).performClick();
        PassServices.await(settings::isFinishing);
        assertFalse(AppServiceManager.INSTANCE.getLoginService().isLoggedIn());
        assertNotNull(sent("/passport/login/logout"));

        // The account's other device no longer lists this one.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Listing from the other device shows one device fewer than before the logout.
        assertEquals(listed - 1, devicesListedTo(otherDevice));
    }

    private void signInAs(String token) {
        // commit() writes synchronously, so the next request already carries this token.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
    }

    /** How many devices /mine/device lists to the device signed in with this token. */
    private int devicesListedTo(String token) throws Exception {
        // Leaves the given token stored, so callers restore their own token afterwards.
        signInAs(token);
        Router.getInstance().build("/mine/device").navigation(app);
        RecyclerView devices = started(DeviceManagerActivity.class).findViewById(R.id.mRecyclerView);
        // The wait passes only for a non-empty list, so an account listing no devices would never
        // pass it.
        PassServices.await(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);
        return devices.getAdapter().getItemCount();
    }

    // ACCOUNT-022, ACCOUNT-024, ACCOUNT-015, ACCOUNT-036: WeChat unbind behind UnbindWXDialog
    @Test
    public void weChatIsUnboundOnlyOnceTheDialogIsConfirmed() throws Exception {
        // A bind status of "200" plus a nickname makes row 0 show WeChat as bound, with the
        // nickname as its tips.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("wx_bind_status", "200").putString("wx_nick_name", "小禾的微信").commit();
        AccountManageActivity account = openAccountManagement();
        RecyclerView rows = account.findViewById(R.id.account_recycler_view);
        assertEquals("小禾的微信", text(row(rows, 0), R.id.settings_item_tips));
        // Must run before the row is tapped, because the unbind flow needs WeChat to count as
        // installed.
        Object weChatApi = weChatInstalled();
        try {
            // Earlier unbind request, if any. Comparing by identity below shows whether a new one
            // was sent.
            Backend.Received before = sent("/passport/wechat/unbound");
            row(rows, 0).findViewById(R.id.settings_item_click_layout).performClick();
            Dialog cancelled = ShadowDialog.getLatestDialog();
            // The close button only dismisses the dialog, and no new unbind request follows it.
            cancelled.findViewById(R.id.privacy_tv_close).performClick();
            assertFalse(cancelled.isShowing());

            row(rows, 0).findViewById(R.id.settings_item_click_layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.privacy_tv_confirm).performClick();
            // After the confirm, the row's tips change to "未绑定" once the unbind returns.
            PassServices.await(() -> "未绑定".equals(text(row(rows, 0), R.id.settings_item_tips)));
            Backend.Received unbound = sent("/passport/wechat/unbound");
            assertTrue(unbound != before);
            // The unbind carries the current session token as its Authorization header.
            assertEquals(AppServiceManager.INSTANCE.getLoginService().getToken(), unbound.header("Authorization"));
        } finally {
            // Puts the signature check back even when an assertion above fails.
            signatureCheck(weChatApi).setBoolean(weChatApi, true);
        }
    }

    // ACCOUNT-021, ACCOUNT-037: log upload
    // COMMON-058: CosUploader puts the SDK logs' zip in COS for UploadViewModel (ClassroomManager.uploadSdkLog)
    @Test
    public void uploadLogsSendsTheAppLogsAndPutsTheSdkLogsInCos() throws Exception {
        // As the app does: InitManager sets the classroom SDK up at start, MainActivity logs it in.
        TestBackend.startWithProviders();
        ClassroomManager classroom = ClassroomManager.Companion.getInstance();
        classroom.init(app, false, option -> Unit.INSTANCE);
        classroom.login("1001", AppServiceManager.INSTANCE.getLoginService().getToken());
        // The SDK's login is finished once TokenManager holds a non-empty token, so the wait uses
        // that.
        TestBackend.idleUntil(() -> !TokenManager.getToken().isEmpty());
        File appLog = new File(AppServiceManager.INSTANCE.getStudyService().getLogDirPath(), "app.log");
        File sdkLog = new File(ClassroomLogPathOption.INSTANCE.getLocalLogPath(), "sdk.log");
        // Writes the same line to both files, creating each folder first, so that both log uploads
        // have something to send.
        for (File log : new File[]{appLog, sdkLog}) {
            log.getParentFile().mkdirs();
            Files.write(log.toPath(), "lesson 11 opened".getBytes());
        }

        SettingsActivity settings = openSettingsFromMineTab();
        helpRow(settings.findViewById(R.id.settings_recycler_view), "上报日志")
                .findViewById(R.id.help_item_click_layout).performClick();
        // Waits for any toast at all, and the next line requires it to be the success text.
        PassServices.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Backend.Received report = sent("/base/report/client");
        assertTrue(report.body.contains("name=\"zip_name\""));
        // The app log is sent under its folder's name followed by "/app.log".
        assertTrue(report.body.contains(appLog.getParentFile().getName() + "/app.log"));
        // The SDK logs are zipped and sent to COS, which is seen here as a credential request for
        // a ".zip" file name.
        assertTrue(sent("/live/v1/tencent/getCosCredential").params.get("file_name").endsWith(".zip"));
    }

    // ACCOUNT-033, ACCOUNT-036: help screen network-error log upload
    @Test
    public void helpSupportUploadsTheNetworkErrorLogThenDeletesIt() throws Exception {
        File netLog = new File(NetworkErrorSaveUtil.getInstance().getConfig().getFilePath());
        // Writes an error line into the network error log, so that the file exists and has content
        // to upload.
        NetworkErrorSaveUtil.getInstance().saveError(netLog.getPath(), "url = /course/list, Code: 500");
        HelpSupportActivity help = Robolectric.buildActivity(HelpSupportActivity.class).setup().get();
        helpRow(help.findViewById(R.id.account_recycler_view), "上报日志")
                .findViewById(R.id.help_item_click_layout).performClick();
        // The upload deletes the file, so its absence marks the end of the upload.
        PassServices.await(() -> !netLog.exists());
        // Runs the pending main-thread work so that the success toast has been shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent("/base/report/client").body.contains(netLog.getName()));
        assertEquals(help.getString(R.string.toast_setting_upload_succeed), ShadowToast.getTextOfLatestToast());
    }

    // ACCOUNT-022, ACCOUNT-023, ACCOUNT-025, ACCOUNT-026, ACCOUNT-036: change of phone
    @Test
    public void phoneNumberIsChangedWithCodesSentToTheOldAndTheNewPhone() throws Exception {
        AccountManageActivity account = openAccountManagement();
        RecyclerView rows = account.findViewById(R.id.account_recycler_view);
        assertEquals("手机号", text(row(rows, 1), R.id.settings_item_text));
        // The stored phone 13800000000 shows masked, with its middle four digits replaced by
        // asterisks.
        assertEquals("138****0000", text(row(rows, 1), R.id.settings_item_tips));

        row(rows, 1).findViewById(R.id.settings_item_click_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_ok).performClick();
        // After the first dialog is confirmed, a code is sent to the current phone.
        PassServices.await(() -> backend.accounts().codeSentTo("13800000000") != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.pay_pwd_et)).setText(backend.accounts().codeSentTo("13800000000"));
        codeDialog.findViewById(R.id.confirm_text).performClick();
        // The code is checked through tokenverify, and then the dialog closes.
        PassServices.await(() -> sent("/passport/sms/tokenverify") != null && !codeDialog.isShowing());

        PhoneReplaceActivity newPhone = started(PhoneReplaceActivity.class);
        ((TextView) newPhone.findViewById(R.id.view_input)).setText("13900000000");
        newPhone.findViewById(R.id.view_submit).performClick();
        PassServices.await(() -> sent("/passport/user/newmobileverify") != null);
        // For 13900000000, the newmobileverify request is sent but no screen is started.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        ((TextView) newPhone.findViewById(R.id.view_input)).setText("13700000000");
        // The submit click is repeated inside the wait until a screen has started.
        PassServices.await(() -> {
            newPhone.findViewById(R.id.view_submit).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        PhoneReplaceSubmitActivity submit = started(PhoneReplaceSubmitActivity.class);
        // Entering the code sent to the new phone completes the change.
        PassServices.await(() -> backend.accounts().codeSentTo("13700000000") != null);
        ((TextView) submit.findViewById(R.id.view_input)).setText(backend.accounts().codeSentTo("13700000000"));
        submit.findViewById(R.id.view_submit).performClick();
        PassServices.await(submit::isFinishing);
        assertNotNull(backend.accounts().user("13700000000"));
        // After the change, both the backend and the local session hold the new number.
        assertEquals("13700000000", AppServiceManager.INSTANCE.getUserInfoService().getSessionId());
    }

    // ACCOUNT-030, ACCOUNT-031, ACCOUNT-032: about, dev password, developer options
    @Test
    public void aboutOpensTheProtocolAndUnlocksDeveloperOptionsWithThePassword() throws Exception {
        SettingsActivity settings = openSettingsFromMineTab();
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        // About us is the last row of the list.
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("关于我们", text(row(list, last), R.id.settings_item_text));
        row(list, last).findViewById(R.id.settings_item_click_layout).performClick();
        AboutActivity about = started(AboutActivity.class);
        assertEquals("用户ID：1001", ((TextView) about.findViewById(R.id.about_uid)).getText().toString());

        about.findViewById(R.id.about_protocol_user).performClick();
        HybridWebActivity page = started(HybridWebActivity.class);
        // The user agreement opens in HybridWebActivity at its "/agreement/userservice/v2" path.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/agreement/userservice/v2"));

        // "check for updates" fetches the remote configs, the developer password among them.
        about.findViewById(R.id.about_update).performClick();
        PassServices.await(() -> app.getSharedPreferences("config", Context.MODE_PRIVATE).contains("dbj_dev_psd"));
        // Five taps on the version text open the developer password dialog.
        for (int tap = 0; tap < 5; tap++) about.findViewById(R.id.about_version).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.dev_edit)).setText("wrong");
        password.findViewById(R.id.dev_confirm).performClick();
        // A wrong password leaves the dialog open, and no screen starts.
        assertTrue(password.isShowing());
        ((TextView) password.findViewById(R.id.dev_edit)).setText("YOUR_DEV_PASSWORD");
        password.findViewById(R.id.dev_confirm).performClick();
        assertFalse(password.isShowing());
        DeveloperOptionsActivity developer = started(DeveloperOptionsActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.developer_text).getVisibility());

        // a courseware opened by its id from the developer options (ACCOUNT-032), its own package
        // merged into the engine's container on the engine page (ACCOUNT-050)
        ((TextView) developer.findViewById(R.id.et_super_read_courseware_id)).setText(" 88 ");
        developer.findViewById(R.id.btn_super_read_courseware_jump).performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent courseware = shadowOf(app).getNextStartedActivity();
        assertEquals(TelteRexCoursewareActivity.class.getName(), courseware.getComponent().getClassName());
        assertEquals("88", sent("/course/v1/task/courseware/detail/ai").params.get("ai_courseware_id"));
        JSONObject data = JSON.parseObject(courseware.getStringExtra("data"));
        // The courseware zip URL is built from the backend's URL and the courseware id.
        assertEquals(backend.url() + "/media/courseware/88.zip", data.getString("zipUrl"));
        com.blankj.utilcode.util.Utils.init(app);
        ActivityController<TelteRexCoursewareActivity> engine = Robolectric.buildActivity(TelteRexCoursewareActivity.class, courseware).setup();
        // A one-element array, so that the lambda below can store the URL it finds.
        String[] loaded = {null};
        PassServices.await(() -> {
            // Each try runs the main looper first, so that fragment and WebView work posted since
            // the last try has finished.
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment shown : engine.get().getSupportFragmentManager().getFragments()) {
                // Only the fragment at index 0 that already has a view is checked, and its
                // WebView's last loaded URL is read.
                if (shown instanceof TelteRexCoursewareFragment && shown.getView() != null && shown.requireArguments().getInt("index") == 0) {
                    loaded[0] = shadowOf(NormalWebActivityTest.findWebView(shown.getView())).getLastLoadedUrl();
                }
            }
            // The page counts as loaded when its URL ends in "_", the courseware's md5,
            // "/index.html" and the courseware route for page 1.
            return loaded[0] != null && loaded[0].endsWith("_" + data.getString("md5") + "/index.html#/courseware?id=1&pageNo=1");
        });
        // page1.html must exist in the courseware folder beside the loaded index.html, which shows
        // that the package was merged into the engine's container.
        assertTrue(loaded[0], new File(new File(Uri.parse(loaded[0]).getPath()).getParentFile(), "courseware/page1.html").isFile());
        // Takes the engine screen through pause, stop and destroy, so it is gone before the next
        // test.
        engine.pause().stop().destroy();
    }

    // ACCOUNT-037: cache clearing
    @Test
    public void clearingTheCacheEmptiesItOnceConfirmed() throws Exception {
        File cached = new File(app.getCacheDir(), "img/cover.png");
        cached.getParentFile().mkdirs();
        // 2048 bytes of zeros under the cache folder, so there is something to clear.
        Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity settings = openSettingsFromMineTab();
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        int at = 0;
        // Finds the clear-cache row by its title string, skipping rows without settings_item_text.
        // If no row matches, row(...) returns null past the end and the loop fails.
        for (TextView title; (title = row(list, at).findViewById(R.id.settings_item_text)) == null
                || !settings.getString(R.string.clear_cache).contentEquals(title.getText()); at++) { }
        row(list, at).findViewById(R.id.settings_item_click_layout).performClick();
        // The main looper is run so that the confirm dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps trying instead of
        // failing.
        PassServices.await(() -> "缓存已清除".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(cached.exists());
        // The row's size text is re-read after the clear and shows "0.0M".
        assertEquals("0.0M", text(row(list, at), R.id.settings_item_tips));
    }

    // ACCOUNT-028, ACCOUNT-029, ACCOUNT-036: device removed with a code
    @Test
    public void anotherDeviceIsSignedOutWithTheCodeSentToThePhone() throws Exception {
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", backend.accounts().signIn("13900000000")).commit();
        // The stored token and this second sign-in make two devices for 13900000000, which matches
        // the count of two awaited below.
        backend.accounts().signIn("13900000000");
        // 设置 → 设备管理: the row's app link (AppRouter, as APP sets it up) opens /mine/device.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        // Row 1 of settings is device management.
        row(openSettingsFromMineTab().findViewById(R.id.settings_recycler_view), 1)
                .findViewById(R.id.settings_item_click_layout).performClick();
        DeviceManagerActivity devices = started(DeviceManagerActivity.class);
        RecyclerView list = devices.findViewById(R.id.mRecyclerView);
        PassServices.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View otherRow = row(list, 1);
        // Row 0 shows no delete icon, so the other device's row, row 1, is the one removed.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mIvDeviceDel).getVisibility());

        Backend.Received before = sent("/passport/sms/tokensend");
        otherRow.findViewById(R.id.mIvDeviceDel).performClick();
        // The click must send a new tokensend request, different by identity from the one before,
        // and a code must reach the phone.
        PassServices.await(() -> sent("/passport/sms/tokensend") != before
                && backend.accounts().codeSentTo("13900000000") != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.pay_pwd_et)).setText(backend.accounts().codeSentTo("13900000000"));
        codeDialog.findViewById(R.id.confirm_text).performClick();
        PassServices.await(() -> list.getAdapter().getItemCount() == 1);
        // The removed device is named by a del_imei beginning with "imei-".
        assertTrue(sent("/user/device/del").params.get("del_imei").startsWith("imei-"));
        // The one row left still has no delete icon.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mIvDeviceDel).getVisibility());
    }

    /** The login screen, routed as the app opens it, with the agreement ticked and the phone typed. */
    private LoginActivity openLogin(String phone) {
        // Clears the stored token, so the login route is reached as a signed-out user.
        signInAs("");
        Router.getInstance().build("/pass/login").navigation(app);
        LoginActivity login = started(LoginActivity.class);
        ((CheckBox) login.findViewById(com.tellatec.passservice.R.id.passCheckBox)).setChecked(true);
        ((TextView) login.findViewById(com.tellatec.passservice.R.id.et_num_input)).setText(phone);
        return login;
    }

    /**
     * /mine/device as a login past the device limit opens it (the count shown): another of the
     * listed devices is removed with the code sent to the phone, and the page closes.
     */
    private void removeAnotherDevice(Intent opened, String phone, int listed) throws Exception {
        // The intent must target DeviceManagerActivity.
        assertEquals(DeviceManagerActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DeviceManagerActivity> controller = Robolectric.buildActivity(DeviceManagerActivity.class, opened).setup();
        try {
            DeviceManagerActivity devices = controller.get();
            // The device count is shown when the page is opened from a login past the limit.
            assertEquals(View.VISIBLE, devices.findViewById(R.id.tv_count).getVisibility());
            RecyclerView list = devices.findViewById(R.id.mRecyclerView);
            PassServices.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == listed);
            View other = row(list, 0);
            // Row 0 is used unless its delete icon is hidden, in which case row 1 is taken.
            if (other.findViewById(R.id.mIvDeviceDel).getVisibility() != View.VISIBLE) other = row(list, 1);
            other.findViewById(R.id.mIvDeviceDel).performClick();
            PassServices.await(() -> backend.accounts().codeSentTo(phone) != null);
            Dialog codeDialog = ShadowDialog.getLatestDialog();
            ((TextView) codeDialog.findViewById(R.id.pay_pwd_et)).setText(backend.accounts().codeSentTo(phone));
            codeDialog.findViewById(R.id.confirm_text).performClick();
            // Confirming the code removes the device and closes the page.
            PassServices.await(devices::isFinishing);
        } finally {
            // Destroys the page even if a step fails, so it is never left running.
            controller.pause().stop().destroy();
        }
    }

    // ACCOUNT-007, ACCOUNT-028, ACCOUNT-029: a login past the account's device limit (device_code 110003) keeps its
    // session aside and opens /mine/device; a device removed there with the code sent to the phone signs it in
    @Test
    public void aLoginPastTheDeviceLimitIsSignedInOnceAnotherDeviceIsRemoved() throws Exception {
        int from = backend.received().size();
        // Two sign-ins plus this login make three sessions for 13300000000, which matches the
        // three rows expected below.
        backend.accounts().signIn("13300000000");
        backend.accounts().signIn("13300000000");
        LoginActivity login = openLogin("13300000000");
        // Switches the login screen from code mode to password mode.
        login.findViewById(com.tellatec.passservice.R.id.tvLoginModeSwitching).performClick();
        ((TextView) login.findViewById(com.tellatec.passservice.R.id.etPassword)).setText("abc33333");
        login.findViewById(com.tellatec.passservice.R.id.tv_login_common).performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The login opened a screen but is not signed in yet, because its session is held aside
        // until a device is removed.
        assertFalse(AppServiceManager.INSTANCE.getLoginService().isLoggedIn());

        removeAnotherDevice(shadowOf(app).getNextStartedActivity(), "13300000000", 3);
        assertTrue(AppServiceManager.INSTANCE.getLoginService().isLoggedIn());
        assertEquals("小林", AppServiceManager.INSTANCE.getUserInfoService().getUserName());
        // The removal request is looked up only among requests sent after this test started.
        PassServices.await(() -> backend.received().stream().skip(from).anyMatch(r -> r.path.equals("/user/device/del")));
        Backend.Received removed = backend.received().stream().skip(from)
                .filter(r -> r.path.equals("/user/device/del")).findFirst().get();
        // The removal was sent with the session the login then signed in with.
        assertEquals(AppServiceManager.INSTANCE.getLoginService().getToken(), removed.header("Authorization"));
    }

    // ACCOUNT-007, ACCOUNT-028, ACCOUNT-010: a code login past the limit of an account with no password yet
    // carries its reset token to /mine/device, and once a device is removed goes on to set its first password
    @Test
    public void aCodeLoginPastTheDeviceLimitGoesOnToSetItsFirstPassword() throws Exception {
        // One earlier sign-in plus this code login make two devices, as removeAnotherDevice
        // expects.
        backend.accounts().signIn("13200000000");
        LoginActivity login = openLogin("13200000000");
        login.findViewById(com.tellatec.passservice.R.id.tv_identify_get).performClick();
        // The button turns disabled once a code has been sent, which is when the code can be read.
        PassServices.await(() -> !login.findViewById(com.tellatec.passservice.R.id.tv_identify_get).isEnabled());
        ((TextView) login.findViewById(com.tellatec.passservice.R.id.et_identify)).setText(backend.accounts().codeSentTo("13200000000"));
        login.findViewById(com.tellatec.passservice.R.id.tv_login_common).performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The reset token handed to the device page begins with "reset-" followed by the phone and
        // another "-".
        assertTrue(opened.getStringExtra("reset_pwd_token").startsWith("reset-13200000000-"));

        removeAnotherDevice(opened, "13200000000", 2);
        Intent setPassword = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        // The set-password screen gets the same reset token under the extra "token".
        assertEquals(opened.getStringExtra("reset_pwd_token"), setPassword.getStringExtra("token"));
    }

    // ACCOUNT-022, ACCOUNT-027: account deletion notice
    @Test
    public void deleteAccountDialsTheSupportNumber() throws Exception {
        AccountManageActivity account = openAccountManagement();
        // Row 2 of account management opens the account deletion page.
        row(account.findViewById(R.id.account_recycler_view), 2)
                .findViewById(R.id.settings_item_click_layout).performClick();
        DeleteAccountActivity delete = started(DeleteAccountActivity.class);
        delete.findViewById(R.id.delete_call_phone).performClick();
        // The dial intent is read from the deletion screen's own started activities.
        Intent dial = shadowOf(delete).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    // ACCOUNT-034: TestSearchKActivity
    @Test
    public void testSearchKOpensTheULessonOfAValidId() throws Exception {
        TestSearchKActivity search = Robolectric.buildActivity(TestSearchKActivity.class).setup().get();
        TextView id = search.findViewById(R.id.test_search_k_et);
        // "12a" is not a valid id, so nothing starts.
        id.setText("12a");
        search.findViewById(R.id.test_search_k_btn).performClick();
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        // With spaces around it, the id is trimmed and parsed as the integer 12.
        id.setText(" 12 ");
        search.findViewById(R.id.test_search_k_btn).performClick();
        Intent lesson = shadowOf(app).getNextStartedActivity();
        assertEquals(TestKDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(12, lesson.getIntExtra("lesson_id", 0));
    }

    // ACCOUNT-035: PlayTestActivity
    @Test
    public void playTestShowsTheMessagesAndSendsTheTypedText() {
        PlayTestActivity play = Robolectric.buildActivity(PlayTestActivity.class).setup().get();
        RecyclerView messages = play.findViewById(R.id.play_recycler_view);
        // The play screen starts with 11 messages in its list.
        assertEquals(11, messages.getAdapter().getItemCount());
        ((TextView) play.findViewById(R.id.play_edit_text)).setText("老师好");
        play.findViewById(R.id.play_send).performClick();
        // The main looper is run so the toast with the typed text has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("老师好", ShadowToast.getTextOfLatestToast());
    }
}
