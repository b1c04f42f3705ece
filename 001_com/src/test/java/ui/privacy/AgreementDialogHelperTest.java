/*
 * Starts a TestBackend, routes to the login page with the application as context, and builds
 * LoginActivity from the intent Robolectric recorded. It then fills in a phone number and taps the
 * code button. Before the agreement is accepted, the backend's accounts must hold no code for that
 * phone. After the dialog's agree button is tapped, the test waits until one is recorded.
 */
package ui.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.AppHolder;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.R;
import com.tellatec.passservice.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * COMMON-007: the login page (/pass/login) asks for the agreements before it sends a code; the
 * bottom dialog lists them, and agreeing ticks the page's box and sends the code.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogHelperTest {

    @Test
    public void aCodeAskedForWithoutTheAgreementIsSentOnceAgreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestBackend.start();
        AppHolder.getInstance().app = app;
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        Router.getInstance().build("/pass/login").withString("bind_page", "mine").navigation(app);
        // The router started the activity from the application context, so Robolectric only
        // recorded the intent; the test takes that intent here so the page can be built from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((TextView) login.findViewById(R.id.et_num_input)).setText("13700000007");

        login.findViewById(R.id.tv_identify_get).performClick();
        // Runs any tasks the click left on the main looper, so a dialog shown through one of them
        // is in place before getLatestDialog looks.
        ShadowLooper.idleMainLooper();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertTrue(((TextView) agreement.findViewById(R.id.tv_all_privacy)).getText().toString().contains("《"));
        // Accounts keeps a code for a phone only once a send request reaches it, so null here
        // means the click sent nothing.
        assertNull(backend.accounts().codeSentTo("13700000007"));

        agreement.findViewById(R.id.tv_resume).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(((CheckBox) login.findViewById(R.id.passCheckBox)).isChecked());
        PassServices.await(() -> backend.accounts().codeSentTo("13700000007") != null);
    }
}
