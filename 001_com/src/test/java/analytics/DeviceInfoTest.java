package analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tellatec.passservice.PassServices;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.webview.RefererHeadersTest;
import backend.TestBackend;

/**
 * A hybrid page asks its Common bridge for the device: DeviceInfo's screen size and tablet check
 * give the platform it is told: 3 a phone, 4 a screen of 7 inches or more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {
    private static final String PAGE = "https://h5.example/device";

    private static JSONObject deviceInfo(WebView web, String id) throws Exception {
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, PAGE,
                "{\"handler\":\"Common\",\"action\":\"getDeviceInfo\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"" + id
                        + "\",\"params\":{}}", "", new JsPromptResult(result -> { }));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1).replace("\\\"", "\""));
    }

    // COMMON-073: DeviceInfo screen height and tablet check, as the page's device info
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePageIsToldAPhoneFromATablet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        JSONObject phone = deviceInfo(RefererHeadersTest.open(PAGE), "1");
        assertEquals("3", phone.getString("platform"));
        assertEquals("3.0", phone.getString("screen_scale"));

        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-mdpi");
        JSONObject tablet = deviceInfo(RefererHeadersTest.open(PAGE), "2");
        assertEquals("4", tablet.getString("platform"));
    }
}
