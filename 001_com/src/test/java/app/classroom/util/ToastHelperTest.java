/*
 * Robolectric test in which the backend answers the settings list with code 500 and a message, and
 * LiveSettingActivity is then opened. The test checks that the latest toast shows that message in
 * the tvToast view of its own layout. Afterwards, the list's usual answer is loaded back from
 * backend/classroom.json, so later tests see the normal settings.
 */
package app.classroom.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParser;
import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.aiclassroom.setting.LiveSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.TestBackend;
import kotlin.Unit;

/** The classroom's message settings, refused by the backend, tell the user why in the classroom's own toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastHelperTest {
    private static final String LIST = "/live/v1/config/user/list";
    private Backend backend;

    @After
    public void answerTheSettingsAgain() throws Exception {
        // Reads the resource's entry for the list path and gives it back to the backend as that
        // path's answer.
        try (InputStreamReader in = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("backend/classroom.json"), StandardCharsets.UTF_8)) {
            backend.answer(LIST, JsonParser.parseReader(in).getAsJsonObject().get(LIST).toString());
        }
    }

    // COMMON-056: ToastHelper shows the message in the classroom's toast layout
    @Test
    public void aRefusedSettingsLoadShowsTheServersMessageInTheClassroomToast() throws Exception {
        backend = TestBackend.startWithProviders();
        // The manager is set up before the activity opens; the option callback does nothing and
        // returns Unit.
        ClassroomManager.Companion.getInstance().init(RuntimeEnvironment.getApplication(), false, option -> Unit.INSTANCE);
        backend.answer(LIST, "{\"code\":500,\"msg\":\"设置暂不可用\",\"data\":null}");

        Robolectric.buildActivity(LiveSettingActivity.class).setup();
        // The refusal arrives after setup returns, so the test waits for a toast to appear.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        // Reading tvToast, rather than a plain toast text, shows that the classroom's own layout
        // was used.
        assertEquals("设置暂不可用", ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString());
    }
}
