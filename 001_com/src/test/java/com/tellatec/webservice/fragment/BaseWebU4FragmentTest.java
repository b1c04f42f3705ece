/*
 * Hosts the fragment in a bare activity, takes the web view it puts in its container and plays the
 * page's part by calling the chrome client's onJsPrompt with a bridge JSON message. Each answer is
 * read back as the last JavaScript evaluated on the web view: a call to the message's
 * callbackFunction with its callbackId first. A token and user name are seeded before the services
 * start, so the user bridge has data to return, and a canned backend answer lets the network
 * bridge be checked for forwarding the page's headers and handing the response back.
 */
package com.tellatec.webservice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import backend.Backend;
import com.sydetra.component.web.R;
import com.sydetra.component.web.webview.DsWebView;
import com.tellatec.passservice.PassServices;
import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The U4 web base of the courseware pages (ACCOUNT-050): the bridges it adds answer the page —
 * UserInfo with the signed-in user, and a Network request that the fragment runs against the
 * backend with the page's headers, its answer coming back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseWebU4FragmentTest {
    private static final String PAGE = "https://h5.example/courseware";

    /**
     * The bridge message travels as the prompt's message argument with an empty default value; no
     * JsPromptResult is passed, so the handler must answer through evaluated JavaScript alone.
     */
    private static void prompt(DsWebView webView, String json) {
        ((WebChromeClient) shadowOf(webView).getWebChromeClient()).onJsPrompt(webView, PAGE, json, "", (JsPromptResult) null);
    }

    // ACCOUNT-050, ACCOUNT-056, ACCOUNT-057, ACCOUNT-068: UserInfo and Network bridges
    @Test
    public void pageGetsTheUserAndItsRequestRunsAgainstTheBackend() throws Exception {
        Backend backend = PassServices.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Written with commit, which is synchronous, so the token and name are stored before
        // PassServices.start reads the account.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-9").putString("username", "小禾").commit();
        PassServices.start(app);
        // Registered before the page asks, so the request made for callback '2' gets this body
        // with "done":3.
        backend.answer("/h5/course/progress", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"done\":3}}");

        BaseWebU4Fragment fragment = new BaseWebU4Fragment();
        Bundle args = new Bundle();
        args.putString("url", PAGE);
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment create its view immediately, so requireView on the next
        // line does not fail.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment adds its web view as the first child of the container rather than declaring
        // it in the layout.
        DsWebView webView = (DsWebView) ((ViewGroup) fragment.requireView().findViewById(R.id.flWebContainer)).getChildAt(0);

        prompt(webView, "{\"handler\":\"UserInfo\",\"action\":\"getUserInformation\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"1\"}");
        String user = shadowOf(webView).getLastEvaluatedJavascript();
        // The user object arrives as a JSON string inside the JavaScript call, which is why its
        // quotes show up backslash-escaped around the token value.
        assertTrue(user, user.startsWith("javascript:window.cb('1',") && user.contains("usertoken\\\":\\\"t-9") && user.contains("小禾"));

        prompt(webView, "{\"handler\":\"Network\",\"action\":\"getNetworkRequest\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"2\","
                + "\"params\":{\"url\":\"/h5/course/progress\",\"method\":\"get\",\"headers\":{\"X-Page\":\"c1\"}}}");
        // The request runs off the main thread, so the test waits for callback '2' before checking
        // what reached the backend.
        PassServices.await(() -> shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:window.cb('2',"));
        assertEquals("c1", backend.last("/h5/course/progress").header("X-Page"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("done"));

        // A post without headers to the same path; the test only requires that callback '3' is
        // answered.
        prompt(webView, "{\"handler\":\"Network\",\"action\":\"getNetworkRequest\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"3\","
                + "\"params\":{\"url\":\"/h5/course/progress\",\"method\":\"post\"}}");
        PassServices.await(() -> shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:window.cb('3',"));
    }
}
