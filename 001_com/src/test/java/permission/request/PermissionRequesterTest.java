/*
 * Drives PermissionRequester under Robolectric through four rounds: a permission already held, an
 * overlay permission granted in its own setting, a denial that goes to the settings callback or is
 * reported, and a denial reversed on the settings page. Each final callback is stored in results
 * as an array of allGranted, grantedList and deniedList, and each settings callback's list goes to
 * forwarded. The system dialog is answered by hand through the activity's shadow, followed by a
 * main-looper idle, so each round can be stepped and checked between its stages.
 */
package permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionRationaleDialog;
import com.tellatec.archservice.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** PermissionRequester.from(activity)...request { }: the granted and the denied path. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    private static final String MIC = Manifest.permission.RECORD_AUDIO;

    /**
     * One entry per final callback; an empty list after a step shows the round is still open,
     * which several assertions rely on.
     */
    private final List<Object[]> results = new ArrayList<>();
    /**
     * Each deniedList that onForwardToSettings received, in the order received.
     */
    private final List<List<String>> forwarded = new ArrayList<>();

    /**
     * A new activity on each call; setup() brings it to the resumed state before any request is
     * made on it.
     */
    private FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // COMMON-082: PermissionHelper sorts the asked permissions and builds the request
    @Test
    public void grantedPermissionCallsBackAllGrantedWithoutAskingOrExplaining() {
        // Granting before the activity exists makes the check find MIC held, so request answers at
        // once; the two nulls below show that neither the system request nor the rationale dialog
        // ran, even though explainBeforeRequest was set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        FragmentActivity activity = activity();

        PermissionRequester.from(activity).permissions(MIC).explainBeforeRequest()
                .onExplainReason((scope, deniedList, beforeRequest) -> results.add(new Object[]{"explained"}))
                .request((allGranted, grantedList, deniedList) ->
                        results.add(new Object[]{allGranted, grantedList, deniedList}));

        // The callback ran once, before request returned, with nothing denied.
        assertEquals(1, results.size());
        assertEquals(true, results.get(0)[0]);
        assertEquals(List.of(MIC), results.get(0)[1]);
        assertEquals(List.of(), results.get(0)[2]);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // An overlay permission granted in its own setting counts as granted without asking.
    @Test
    public void aSpecialPermissionGrantedInItsSettingIsReportedGranted() {
        // SYSTEM_ALERT_WINDOW is decided by the overlay setting rather than the runtime dialog, so
        // setting canDrawOverlays alone must give allGranted with no permission request made.
        ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity activity = activity();

        PermissionRequester.from(activity).permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .request((allGranted, grantedList, deniedList) ->
                        results.add(new Object[]{allGranted, grantedList, deniedList}));

        assertEquals(1, results.size());
        assertEquals(true, results.get(0)[0]);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    /** Answers the system permission dialog that the request opened: still denied. */
    private static void answerDenied(FragmentActivity activity) {
        // Takes the request the requester opened and checks it asked for MIC alone before
        // answering it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(MIC), List.of(asked.requestedPermissions));
        // Feeds the denial back as the system would; the idle lets any work the requester posted
        // run before the caller asserts.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedPermissionGoesToSettingsCallbackOrIsReportedDenied() {
        FragmentActivity activity = activity();

        // With onForwardToSettings set, a denial goes to that callback with the denied list and
        // the final callback is held back, so results stays empty.
        PermissionRequester.from(activity).permissions(MIC)
                .onForwardToSettings((scope, deniedList) -> forwarded.add(deniedList))
                .request((allGranted, grantedList, deniedList) ->
                        results.add(new Object[]{allGranted, grantedList, deniedList}));
        answerDenied(activity);
        assertEquals(List.of(List.of(MIC)), forwarded);
        assertTrue(results.isEmpty());

        // Without a settings callback the round ends at once with the denial.
        PermissionRequester.from(activity).permissions(MIC)
                .request((allGranted, grantedList, deniedList) ->
                        results.add(new Object[]{allGranted, grantedList, deniedList}));
        // The second round on the same activity has its own request answered; with no settings
        // callback its final callback gets false, an empty granted list and MIC denied.
        answerDenied(activity);
        assertEquals(1, results.size());
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals(List.of(), results.get(0)[1]);
        assertEquals(List.of(MIC), results.get(0)[2]);
    }

    // The settings page's answer, not the tap that opens it, ends the round.
    @Test
    public void aPermissionGrantedInTheSettingsPageIsReportedGranted() {
        FragmentActivity activity = activity();

        // The settings callback opens a PermissionRationaleDialog through the scope; its positive
        // button leads to the app's details settings page.
        PermissionRequester.from(activity).permissions(MIC)
                .onForwardToSettings((scope, deniedList) -> scope.showSettingsDialog(
                        new PermissionRationaleDialog(activity, "需要录音权限用于语音输入", deniedList)))
                .request((allGranted, grantedList, deniedList) ->
                        results.add(new Object[]{allGranted, grantedList, deniedList}));
        answerDenied(activity);
        // Tapping the positive button opens the settings page but leaves results empty, so the
        // round is still waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permissionx_positive).performClick();
        assertTrue(results.isEmpty());

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        // The result code is RESULT_CANCELED yet the round reports allGranted, so the outcome
        // comes from the permission's state on return, granted just above, not from the code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, results.size());
        assertTrue((Boolean) results.get(0)[0]);
    }
}
