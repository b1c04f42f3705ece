/*
 * Hosts DsWebFragment in a Robolectric FragmentActivity and reaches its DsWebView as the first
 * child of flWebContainer. One test checks the loaded url and that JavaScript is enabled. The
 * other registers a bridge handler and feeds prompt messages straight into the view's
 * WebChromeClient. It checks that only a well-formed message for a registered handler runs it, and
 * that the handler's reply is evaluated as a call to the page's callback function.
 */
package com.sydetra.component.web;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sydetra.component.web.webview.DsWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DsWebFragment hosts a DsWebView that loads its url, and the prompt bridge reaches a handler and calls back into the page. */
@RunWith(RobolectricTestRunner.class)
public class DsWebFragmentTest {

    /**
     * commitNow makes the fragment's view exist on return; the web view must be the container's
     * first child, or the cast fails.
     */
    private DsWebView open(DsWebFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup container = fragment.requireView().findViewById(R.id.flWebContainer);
        return (DsWebView) container.getChildAt(0);
    }

    // CLASSROOM-038: DsWebFragment
    @Test
    public void loadsUrlWithDefaultSettings() {
        DsWebFragment fragment = DsWebFragment.Companion.newInstance("https://h5.example/page", "title");
        DsWebView webView = open(fragment);
        // loadUrl loads the url given to newInstance, which ShadowWebView records as the last
        // loaded url.
        fragment.loadUrl();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://h5.example/page", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    // CLASSROOM-037: DsWebView's prompt bridge
    @Test
    public void promptMessageRunsBridgeActionAndCallsBack() {
        DsWebFragment fragment = DsWebFragment.Companion.newInstance("https://h5.example/page", null);
        DsWebView webView = open(fragment);
        List<String> actions = new ArrayList<>();
        // The handler records the action and the n parameter, then replies through flow; returning
        // null satisfies the function type's Unit result from Java.
        fragment.addBridge("DsAIClassroom_Common", (msg, flow) -> {
            actions.add(msg.getAction() + ":" + msg.getParams().get("n"));
            flow.onJsCallback(msg, "it's done");
            return null;
        });
        // The client is the webview library's own WebChromeClient type, so the prompt calls below
        // pass its JsPromptResult, here null.
        com.uc.webview.export.WebChromeClient chrome = (com.uc.webview.export.WebChromeClient) shadowOf(webView).getWebChromeClient();

        chrome.onJsPrompt(webView, "https://h5.example/page", "{\"handler\":\"DsAIClassroom_Common\",\"action\":\"ping\","
                + "\"callbackFunction\":\"window.cb\",\"callbackId\":\"7\",\"params\":{\"n\":3}}", "", (com.uc.webview.export.JsPromptResult) null);
        // An unregistered handler name and text that is not JSON must both be ignored, without
        // running the handler.
        chrome.onJsPrompt(webView, "https://h5.example/page", "{\"handler\":\"Unknown\",\"action\":\"ping\"}", "", (com.uc.webview.export.JsPromptResult) null);
        chrome.onJsPrompt(webView, "https://h5.example/page", "not json", "", (com.uc.webview.export.JsPromptResult) null);

        assertEquals(List.of("ping:3"), actions);
        // The reply becomes javascript:callbackFunction('callbackId','text'), with the apostrophe
        // in it's escaped as \' so it stays inside the single-quoted argument.
        assertEquals("javascript:window.cb('7','it\\'s done');", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
