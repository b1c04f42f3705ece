/*
 * Opens the AI diagnosis page through the shared open helper and talks to its web view as the page
 * script would. It sends bridge JSON through prompt and reads the last JavaScript the view
 * evaluated. Each reply names the callback id and a result code, so one assertion checks both
 * where the answer went and what it was. setUp starts the pass services and keeps their recording
 * backend so the login request can be checked.
 */
package com.tellatec.diacrisisbusiness.cysafen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import backend.Backend;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.view.WebViewScroll;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.tellatec.diacrisisbusiness.setting.webview.AnswerActivityTest.open;
import static com.tellatec.diacrisisbusiness.setting.webview.AnswerActivityTest.prompt;

/**
 * The AI diagnosis page (HOME-028/029), reached by /AI/diagnosis: no title bar; the page's
 * AIDiagnosis bridge calls reach it as events and are answered through JS callbacks with
 * AIDiagnosisCode. CysaFenLogin fixes its URL at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.cysafen"})
public class AITrainingActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }

    // Builds the bridge message with window.cb as callback and the given id, then reads the reply
    // at once. That suits only actions that answer synchronously, which is why the token test
    // waits instead.
    private static String ask(WebViewScroll webView, String action, String id) {
        prompt(webView, "{\"handler\":\"AIDiagnosis\",\"action\":\"" + action + "\",\"callbackFunction\":\"window.cb\",\"callbackId\":\"" + id + "\"}");
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    // COMMON-028: CysaFenLogin
    // HOME-028, HOME-029, ACCOUNT-059: getAIDiagnosisToken
    @Test
    public void thePageGetsTheAiTokenFromTheLogin() throws Exception {
        ActivityController<AITrainingActivity> controller = open("/AI/diagnosis", "https://h5.example/ai", AITrainingActivity.class);
        AITrainingActivity page = controller.get();
        assertNull(page.findViewById(R.id.chv_header));
        WebViewScroll webView = page.getWebView();
        ask(webView, "getAIDiagnosisToken", "5");
        // The token arrives asynchronously after a login request, so the test waits for a callback
        // with id 5 and code 0 before checking its content and the request's method.
        PassServices.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("javascript:window.cb('5','0',"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("ai-7f3c21"));
        assertEquals("POST", backend.last("/ai/login").method);
        controller.pause().stop().destroy();
    }

    // COMMON-066: RecordUtils
    // HOME-029, ACCOUNT-059: startRecord, startRecognize
    @Test
    public void recordingNeedsTheMicrophoneAndAnEmptyTakeHasNoResult() {
        ActivityController<AITrainingActivity> controller = open("/AI/diagnosis", "https://h5.example/ai", AITrainingActivity.class);
        WebViewScroll webView = controller.get().getWebView();
        // Without the record-audio permission, startRecord answers code 2. After the grant below,
        // the same action answers 0.
        assertEquals("javascript:window.cb('6','2');", ask(webView, "startRecord", "6"));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals("javascript:window.cb('7','0');", ask(webView, "startRecord", "7"));
        // Nothing was written by the recorder here: recognition answers "no result".
        assertEquals("javascript:window.cb('8','3');", ask(webView, "startRecognize", "8"));
        controller.pause().stop().destroy();
    }
}
