/*
 * Exercises WebActivity's two page bridges against a local backend: the network bridge sends a
 * page's GET from native code and answers by evaluating a callback script, and the common bridge
 * finishes the activity. Each test opens the screen with a url extra pointing at the backend's
 * /h5/page, then passes BridgeMessage objects straight to onInterceptAction or onExecuteAction.
 * Replies are read from the webview shadow's last evaluated JavaScript, and what was sent from the
 * backend's received list.
 */
package com.sydetra.aiclassroom.web;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.TestBackend;

import com.sydetra.aiclassroom.R;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.sydetra.component.web.webview.DsWebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-041/036: the full-screen page; its Network bridge proxies the page's GET and calls it back, its Common bridge closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityTest {

    /**
     * setup runs create, start and resume, so the webview has loaded the url extra before any
     * bridge call is made.
     */
    private WebActivity open(Backend backend) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", backend.url() + "/h5/page")
                .putExtra("isLandscapeScreen", false);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    // CLASSROOM-041, CLASSROOM-036: the DsAIClassroom_Network bridge
    // COMMON-012: NetworkBridge getNetworkRequest
    @Test
    public void theNetworkBridgeProxiesAGetAndCallsThePageBack() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        // The answer nests a second code, msg and data envelope whose inner data is JSON text; the
        // callback script must still contain grade.
        backend.answer("/h5/api/grade", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"code\":0,\"msg\":\"ok\",\"data\":\"{\\\"grade\\\":3}\"}}");
        WebActivity activity = open(backend);
        DsWebView page = activity.findViewById(R.id.wv_webpage_webview);
        assertEquals(backend.url() + "/h5/page", shadowOf(page).getLastLoadedUrl());

        // The third and fourth arguments come back as the script's function name and first
        // argument, so the reply starts with onNative('7', and the headers map is sent with the
        // request.
        BridgeMessage msg = new BridgeMessage("DsAIClassroom_Network", "getNetworkRequest", "onNative", "7",
                Map.of("url", backend.url() + "/h5/api/grade", "method", "get", "headers", Map.of("x-h5", "1")));
        // True means the activity claims this bridge method; running it is the separate
        // onExecuteAction call below.
        assertTrue(activity.onInterceptAction(msg));
        activity.onExecuteAction(msg);
        // The request runs off the main thread and the reply is evaluated later, so the test polls
        // until some script has been evaluated.
        TestBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onNative('7',") && js.contains("grade"));
        // The x-h5 header taken from the message's headers map must arrive on the forwarded
        // request.
        assertEquals("1", backend.last("/h5/api/grade").header("x-h5"));
    }

    // CLASSROOM-041: a page on another host than the one the screen opened gets no request sent for it
    @Test
    public void theNetworkBridgeSendsNothingForAPageOnAnotherHost() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        WebActivity activity = open(backend);
        DsWebView page = activity.findViewById(R.id.wv_webpage_webview);
        // After this load the page's current url is on another host than the one the screen opened
        // with.
        page.loadUrl("https://elsewhere.test/page");
        // The count taken here lets the last assertion prove that no request was sent after it.
        int before = backend.received().size();
        activity.onExecuteAction(new BridgeMessage("DsAIClassroom_Network", "getNetworkRequest", "onNative", "9",
                Map.of("url", backend.url() + "/h5/api/grade", "method", "get")));
        TestBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The page is still called back with its id 9, but the reply holds no grade data.
        assertTrue(js, js.startsWith("javascript:onNative('9',") && !js.contains("grade"));
        assertEquals(before, backend.received().size());
    }

    // CLASSROOM-041: data that starts like JSON but isn't goes back to the page as text
    @Test
    public void theNetworkBridgeCallsThePageBackWithDataThatIsNotJson() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        // The inner data opens with a brace yet is not valid JSON.
        backend.answer("/h5/api/grade", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"code\":0,\"msg\":\"ok\",\"data\":\"{grade 3\"}}");
        WebActivity activity = open(backend);
        DsWebView page = activity.findViewById(R.id.wv_webpage_webview);
        BridgeMessage msg = new BridgeMessage("DsAIClassroom_Network", "getNetworkRequest", "onNative", "8",
                Map.of("url", backend.url() + "/h5/api/grade", "method", "get"));
        activity.onExecuteAction(msg);
        TestBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The malformed text must reach the page intact as a string inside the callback rather
        // than fail the reply.
        assertTrue(js, js.startsWith("javascript:onNative('8',") && js.contains("grade 3"));
    }

    // CLASSROOM-036: the DsAIClassroom_Common bridge
    @Test
    public void theCommonBridgeClosesThePageAndOthersPassBy() throws Exception {
        WebActivity activity = open(TestBackend.startWithProviders());
        // False for other common methods lets them pass to the default handling instead of being
        // claimed here.
        assertFalse(activity.onInterceptAction(new BridgeMessage("DsAIClassroom_Common", "getDeviceInfo", null, null, null)));
        activity.onExecuteAction(new BridgeMessage("DsAIClassroom_Common", "closePage", null, null, null));
        // isFinishing confirms that closePage called finish on the activity.
        assertTrue(activity.isFinishing());
    }
}
