/*
 * Robolectric test that opens WebActivity on a page served by the test backend. It sends the
 * page's web view a JS prompt that names the DsAIClassroom_Common handler's getDeviceInfo action,
 * then checks the JavaScript the page gets back. The bridge answers through the callback function
 * and callback id given in the prompt, and the test parses the JSON object that answer carries.
 */
package app.classroom.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.web.WebActivity;
import com.sydetra.component.web.webview.DsWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.TestBackend;

/** The classroom's full-screen page (WebActivity) asks its Common bridge for the device's request headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClsLogBridgeTest {

    // COMMON-011: ClsLogBridge getDeviceInfo answers the page's callback with the x-* headers
    @Test
    public void thePageGetsTheDeviceHeadersThroughItsCommonBridge() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        // The page URL is built from this backend's own address.
        String url = backend.url() + "/h5/page";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("isLandscapeScreen", false);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        DsWebView page = activity.findViewById(R.id.wv_webpage_webview);

        ((WebChromeClient) shadowOf(page).getWebChromeClient()).onJsPrompt(page, url,
                "{\"handler\":\"DsAIClassroom_Common\",\"action\":\"getDeviceInfo\",\"callbackFunction\":\"onNative\",\"callbackId\":\"9\"}",
                "", new JsPromptResult(result -> { }));
        // The answer may come after the prompt returns, so the test waits until some JavaScript
        // has been evaluated instead of reading it at once.
        TestBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);

        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The call must name onNative with callback id 9 from the prompt; on failure the message
        // shows the whole script.
        assertTrue(js, js.startsWith("javascript:onNative('9',"));
        // The headers object lies between the first { and the last } of the call with its quotes
        // escaped; removing the escapes gives plain JSON.
        JSONObject headers = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1).replace("\\\"", "\""));
        assertEquals("Android", headers.getString("x-os"));
        assertEquals("1.1.7", headers.getString("x-sdkVersion"));
        // Only presence is checked for the token and the device id, not their values.
        assertTrue(headers.has("x-token"));
        assertTrue(headers.has("x-deviceId"));
    }
}
