/*
 * Tests a launcher that opens a captcha screen for a result and passes the returned bundle to a
 * callback. The callback is registered while the activity is only created; the activity is then
 * started and resumed. The test launches, checks the extras on the started intent, and feeds back
 * results through Robolectric's shadow activity. An OK result must deliver the captcha bundle with
 * the result code added to it, and a cancelled one must deliver null.
 */
package captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/** The captcha screen is started with scene and phone; its bundle comes back with the result code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptchaLauncherTest {

    // COMMON-079: CaptchaLauncher
    @Test
    public void captchaResultReachesTheCallbackWithItsResultCode() {
        // Only create() runs here, because androidx.activity requires a result callback to be
        // registered before the activity reaches STARTED.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        AtomicReference<Bundle> got = new AtomicReference<>();
        // This flag is kept apart from got because a cancel delivers null, so got alone cannot
        // tell a null delivery from no call.
        AtomicReference<Boolean> called = new AtomicReference<>(false);
        CaptchaLauncher launcher = new CaptchaLauncher();
        launcher.register(activity, bundle -> {
            called.set(true);
            got.set(bundle);
            // The callback is a Kotlin function type, so the Java lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        controller.start().resume();

        // The 7 comes back on the intent as the resultCode extra, next to the sendFrom scene and
        // the phone.
        launcher.launch(activity, Activity.class, 7, "login", "13800000000");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.intent.getIntExtra("resultCode", 0));
        assertEquals("login", started.intent.getStringExtra("sendFrom"));
        assertEquals("13800000000", started.intent.getStringExtra("phone"));

        Bundle captcha = new Bundle();
        captcha.putString("ticket", "t-1");
        // The shadow matches this intent to the pending request, and the captcha bundle is carried
        // under returnCaptchaResult.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("returnCaptchaResult", captcha));

        assertNotNull(got.get());
        assertEquals("t-1", got.get().getString("ticket"));
        // The launcher adds the activity result code, here RESULT_OK, to the delivered bundle
        // under response_code_type.
        assertEquals(Activity.RESULT_OK, got.get().getInt("response_code_type"));

        launcher.launch(activity, Activity.class, 7, "login", "13800000000");
        started = shadowOf(activity).getNextStartedActivityForResult();
        // This is reset so the assertion below proves the cancel itself reached the callback.
        called.set(false);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(true, called.get());
        // A cancel with no data gives the callback null, which overwrites the bundle from the
        // first round.
        assertNull(got.get());
    }
}
