/*
 * Drives app updates end to end against a local stub backend. It checks the update page, the
 * download, the MD5 check and the installer hand-off. started() drains the activities the
 * application has started until one matches, and each found intent is then launched by hand with
 * Robolectric. UpdateManager is a single object whose package path persists, so the @After step
 * removes the downloaded package. It also resets the update check to an empty answer, so the next
 * test starts from no update.
 */
package com.tellatec.updateservice;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.UpdateService.R;
import com.tellatec.minebusiness.ui.AboutActivity;
import com.tellatec.passservice.PassServices;
import com.tellatec.uicomponent.dialog.NormalDialog;
import com.tellatec.uicomponent.view.LoadingDialog;
import com.tellatec.updateservice.data.model.UpdateEntity;
import com.tellatec.updateservice.view.UpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import update.UpdateManager;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check (UpdateRepo, /config/app/check_update) from the about page, and the update
 * page it opens (UpdateActivity): a forced update downloads the package with its progress dialog,
 * checks its MD5 and hands it to the installer through the app's FileProvider; a failed download
 * offers a retry.
 * Own sandbox: UpdateManager and UpdateApi keep their paths and URL from their first use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"update"})
public class UpdateTest {
    // Each test assigns its own backend before the @After step uses it.
    private Backend backend;

    @After
    public void noUpdate() {
        backend.answer("/config/app/check_update", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        // Deleting the package keeps one test's download from counting as a cached file for the
        // next test's MD5 check.
        new File(UpdateManager.INSTANCE.getApkPath()).delete();
    }

    // Looks through started activities, polling through TestBackend.idleUntil, until one matches.
    // Non-matching intents are taken off the queue and dropped, so a later call never sees them.
    private static Intent started(java.util.function.Predicate<Intent> which) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        TestBackend.idleUntil(() -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (which.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // If nothing matched, found[0] stays null and this assertion fails the test.
        assertNotNull(found[0]);
        return found[0];
    }

    // COMMON-043: UpdateApi; COMMON-081: UpdateManager and ApkInstaller
    // SHELL-022, SHELL-024, SHELL-060: UpdateRepo's check (behind the LoadingDialog) -> UpdateActivity's forced download and install
    @Test
    public void aboutPageFindsAForcedUpdateThatIsDownloadedCheckedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only this test starts the app's services and points its router at the test backend
        // before the backend starts.
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        backend = TestBackend.start();
        byte[] apk = "apk of version 9".getBytes(StandardCharsets.UTF_8);
        // %032x zero-pads to 32 hex digits. A digest whose first byte is 0x0a keeps its leading
        // "0a" instead of shrinking to 31 digits, and BigInteger(1, …) keeps the value
        // non-negative.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        backend.answer("/app/v9.apk", new String(apk, StandardCharsets.UTF_8));
        // The download address travels in the route's url query parameter. up_type 1 is the case
        // this test treats as forced.
        backend.answer("/config/app/check_update", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_Show\":true,\"operation\":"
                + "{\"up_type\":1,\"app_ver\":\"9.0.0\",\"text\":\"修复问题\\n新增课程\",\"android_md5\":\"" + md5 + "\","
                + "\"is_need_check_signature\":0,\"route\":\"dyxc://com.dbj.app/version/update?url=" + backend.url() + "/app/v9.apk\"}}}");

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(com.tellatec.minebusiness.R.id.about_update).performClick();
        Intent open = started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(UpdateActivity.class.getName()));
        // The check's loading dialog must have been shown at some point and must be closed by the
        // time UpdateActivity is started.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).findFirst().orElse(null);
        assertNotNull("the check shows the loading dialog", loading);
        assertFalse("and takes it away with the answer", loading.isShowing());
        // Robolectric does not start activities by itself, so the captured intent is used to build
        // the page.
        Robolectric.buildActivity(UpdateActivity.class, open).setup();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog changelog = ShadowDialog.getLatestDialog();
        assertEquals("v9.0.0版本更新", ((TextView) changelog.findViewById(R.id.update_title)).getText().toString());
        // The update text has one "\n", so it becomes two child views.
        assertEquals(2, ((LinearLayout) changelog.findViewById(R.id.mLinearLayout)).getChildCount());
        assertTrue("a forced update has no close button", changelog.findViewById(R.id.mViewClose).getVisibility() != View.VISIBLE);

        changelog.findViewById(R.id.ensure_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The confirm click opens a different, showing dialog for the download progress.
        assertTrue(progress != changelog && progress.isShowing());
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The package is offered as a content URI under the app's FileProvider authority,
        // packageName + ".fileprovider", not as a file path.
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
    }

    // SHELL-023: a normal update closes its page and downloads behind the progress notification, which ends as "install"
    @Test
    public void aNormalUpdateDownloadsBehindItsNotificationAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start();
        byte[] apk = "apk of version 9.2".getBytes(StandardCharsets.UTF_8);
        backend.answer("/app/v92.apk", new String(apk, StandardCharsets.UTF_8));
        // A package left by an earlier update fails this one's MD5 and is downloaded again over.
        java.nio.file.Files.write(new File(UpdateManager.INSTANCE.getApkPath()).toPath(), "apk of version 9.1".getBytes(StandardCharsets.UTF_8));
        UpdateEntity update = new UpdateEntity();
        update.version = "9.2.0";
        update.updateMsg = "新增课程";
        update.md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        update.upType = 2;
        update.route = "dyxc://com.dbj.app/version/update?url=" + backend.url() + "/app/v92.apk";
        // A null third argument means no callback is passed for the no-update case.
        UpdateManager.INSTANCE.checkUpdate(app, update, null);
        Intent open = started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(UpdateActivity.class.getName()));
        UpdateActivity page = Robolectric.buildActivity(UpdateActivity.class, open).setup().get();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_button).performClick();
        // With upType 2, confirming closes the page, and the download goes on behind notification
        // 1001.
        assertTrue(page.isFinishing());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification downloading = shadowOf(notifications).getNotification(1001);
        assertEquals("10001", downloading.getChannelId());
        assertEquals("正在下载新版本…", downloading.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Seeing the install intent means the download and MD5 check have finished. Only then is
        // the notification checked for its final title.
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(shadowOf(notifications).getNotification(1001).extras.getCharSequence(Notification.EXTRA_TITLE).toString().endsWith("下载完成，点击安装"));
        assertEquals("apk of version 9.2", new String(java.nio.file.Files.readAllBytes(new File(UpdateManager.INSTANCE.getApkPath()).toPath()), StandardCharsets.UTF_8));
    }

    /** SHELL-057: the download runs in the background, and its failure comes back to the page as a retry dialog. */
    // SHELL-022: a failed download's retry
    @Test
    public void aFailedDownloadOffersARetryThatAsksForThePackageAgain() throws Exception {
        backend = TestBackend.start();
        // The package path answers with status 500, so every download attempt fails.
        backend.answer("/app/broken.apk", 500, "down");
        new File(UpdateManager.INSTANCE.getApkPath()).delete();
        UpdateEntity update = new UpdateEntity();
        update.version = "9.1.0";
        update.updateMsg = "修复问题";
        // No package is ever downloaded here, so this MD5 value is never compared.
        update.md5 = "0123456789abcdef0123456789abcdef";
        update.upType = 1;
        update.route = "dyxc://com.dbj.app/version/update?url=" + backend.url() + "/app/broken.apk";
        UpdateManager.INSTANCE.checkUpdate(RuntimeEnvironment.getApplication(), update, null);
        Intent open = started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(UpdateActivity.class.getName()));
        Robolectric.buildActivity(UpdateActivity.class, open).setup();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_button).performClick();

        // The failure comes back as a NormalDialog, so the wait is for that type rather than for
        // any new dialog.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry instanceof NormalDialog && retry.isShowing());
        assertEquals("下载失败，是否重新下载", ((TextView) retry.findViewById(com.tellatec.uicomponent.R.id.dialog_normal_tv_title)).getText().toString());
        retry.findViewById(com.tellatec.uicomponent.R.id.dialog_normal_tv_sure).performClick();
        // The retry click sends a second request for the same path, making two in all.
        TestBackend.idleUntil(() -> backend.received().stream().filter(r -> r.path.equals("/app/broken.apk")).count() == 2);
        assertEquals(2, backend.received().stream().filter(r -> r.path.equals("/app/broken.apk")).count());
    }

    // A later check whose route names no package is no update, whatever package an earlier check named.
    @Test
    public void aLaterCheckWithoutAPackageAddressIsNoUpdate() throws Exception {
        backend = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        UpdateEntity update = new UpdateEntity();
        update.version = "9.3.0";
        update.updateMsg = "新增课程";
        update.md5 = "0123456789abcdef0123456789abcdef";
        update.upType = 1;
        update.route = "dyxc://com.dbj.app/version/update?url=" + backend.url() + "/app/v93.apk";
        List<String> noUpdate = new ArrayList<>();
        // The first route has a package URL, so this callback is expected not to run.
        UpdateManager.INSTANCE.checkUpdate(app, update, () -> {
            noUpdate.add("first");
            return Unit.INSTANCE;
        });
        // The route now has no url parameter. This check must report no update, whatever URL the
        // previous check stored.
        update.route = "dyxc://com.dbj.app/home";
        UpdateManager.INSTANCE.checkUpdate(app, update, () -> {
            noUpdate.add("second");
            return Unit.INSTANCE;
        });
        // Only "second" is in the list: the first check counted as an update and the second did
        // not.
        assertEquals(List.of("second"), noUpdate);
    }
}
