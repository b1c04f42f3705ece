/*
 * Runs PermissionRequester for RECORD_AUDIO on a FragmentActivity with explainBeforeRequest, so
 * onExplainReason runs first and shows a PermissionRationaleDialog with the reason text and the
 * denied list. The test then reads the dialog's text view and clicks its positive view. It checks
 * that the dialog has closed and that the activity's last permission request asks for the mic
 * alone.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellatec.archservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import permission.request.PermissionRequester;

/** Before the mic is asked for, the rationale dialog shows the caller's reason; "OK" asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionRationaleDialogTest {
    private static final String MIC = Manifest.permission.RECORD_AUDIO;

    // COMMON-004: the rationale dialog before the permission request
    @Test
    public void reasonIsShownAndPositiveButtonAsksForThePermission() {
        // setup() takes the activity through its lifecycle up to resumed before the request is
        // made on it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        PermissionRequester.from(activity).permissions(MIC).explainBeforeRequest()
                .onExplainReason((scope, deniedList, beforeRequest) -> scope.showReasonDialog(
                        new PermissionRationaleDialog(activity, "需要录音权限用于语音输入", deniedList)))
                .request((allGranted, grantedList, deniedList) -> results.add(allGranted));
        // Idling the main looper runs what the request posted there, so the dialog exists before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("需要录音权限用于语音输入",
                ((TextView) dialog.findViewById(R.id.tv_permissionx_txt)).getText().toString());
        dialog.findViewById(R.id.tv_permissionx_positive).performClick();
        // Idle again so the work that follows the click, closing the dialog and sending the
        // request, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Robolectric records the last requestPermissions call, and its requested array must hold
        // only RECORD_AUDIO.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(List.of(MIC), List.of(asked.requestedPermissions));
    }
}
