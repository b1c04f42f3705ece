package component.imageselect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import component.imageselect.upload.view.UploadLoadingDialog;

/** The upload spinner: shown with its loading view, not closed by back, closed by dismiss. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadLoadingDialogTest {

    // COMMON-010: UploadLoadingDialog
    @Test
    public void spinnerStaysUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadLoadingDialog dialog = new UploadLoadingDialog(activity);

        dialog.show();
        ShadowLooper.idleMainLooper();
        assertNotNull(dialog.loadingView);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
