/*
 * Drives the download, network and media bridge handlers through one BridgeParserImpl whose
 * IBridgeFlow records what comes out. page builds the prompt JSON a page would send and passes it
 * to accept. Answers meant for the page reach onJsCallback and are kept as "callbackId=response".
 * Actions left to the host reach onExecuteAction and are kept as "handler.action". The flow never
 * intercepts, so the lists show what each handler does with the message.
 */
package com.tellatec.webservice.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.core.AppHolder;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.sydetra.component.web.bridge.BridgeParserImpl;
import com.sydetra.component.web.bridge.IBridgeFlow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The JS bridges a hybrid page talks to (ACCOUNT-057, 060, 065): the page's prompt JSON goes
 * through the web view's bridge parser to the handler, whose answer reaches the page's callback or
 * whose action goes on to the host. (The web view that registers them waits for the web stack.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.download"})
public class WebBridgesTest {
    // JUnit makes a new instance for each test, so both lists start empty in every test.
    private final List<String> callbacks = new ArrayList<>();
    private final List<String> hostActions = new ArrayList<>();
    private final BridgeParserImpl parser = new BridgeParserImpl();

    @Before
    public void setUp() {
        // The application is put into AppHolder before the flow and the handlers are set up.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        parser.setBridgeFlow(new IBridgeFlow() {
            @Override
            public boolean onInterceptAction(BridgeMessage bridgeMsg) {
                return false;
            }

            @Override
            public void onExecuteAction(BridgeMessage bridgeMsg) {
                hostActions.add(bridgeMsg.getHandler() + "." + bridgeMsg.getAction());
            }

            @Override
            public void onJsCallback(BridgeMessage bridgeMsg, String response) {
                callbacks.add(bridgeMsg.getCallbackId() + "=" + response);
            }
        });
        // These names are the keys that the "handler" field of the page's JSON must match. Media
        // is backed by PassThroughBridge.
        parser.addBridgeHandler("KSDownload", new DownloadBridge());
        parser.addBridgeHandler("Network", new NetworkBridge());
        parser.addBridgeHandler("Media", new PassThroughBridge());
    }

    // The JSON is joined as plain text with no escaping. params must therefore already be JSON
    // text, and the other arguments must contain no quotes.
    private void page(String handler, String action, String id, String params) {
        parser.accept("{\"handler\":\"" + handler + "\",\"action\":\"" + action + "\",\"callbackFunction\":\"cb\","
                + "\"callbackId\":\"" + id + "\",\"params\":" + params + "}");
    }

    // ACCOUNT-060: KSDownload lessonDownloadFinish / isLessonDownloadFinish
    @Test
    public void downloadBridgeRemembersFinishedLessons() {
        // Trace: id 1 asks about L7 before it is marked and gets "0". id 2 marks L7 and is
        // expected to answer nothing. id 3 then gets "1". id 4 asks about L8 and gets "0", so the
        // mark applies only to the lesson named.
        page("KSDownload", "isLessonDownloadFinish", "1", "{\"course-lesson-id\":\"L7\"}");
        page("KSDownload", "lessonDownloadFinish", "2", "{\"course-lesson-id\":\"L7\"}");
        page("KSDownload", "isLessonDownloadFinish", "3", "{\"course-lesson-id\":\"L7\"}");
        page("KSDownload", "isLessonDownloadFinish", "4", "{\"course-lesson-id\":\"L8\"}");
        assertEquals(List.of("1=0", "3=1", "4=0"), callbacks);
    }

    // ACCOUNT-057, ACCOUNT-065: isHostToIPEnable; getNetworkRequest and Media actions go on to the host
    @Test
    public void networkBridgeAnswersTheHttpDnsSwitchAndHandsRequestsToTheHost() {
        page("Network", "isHostToIPEnable", "1", "{}");
        // The switch is turned on between the two queries, so id 1 answers "0" and id 2 answers
        // "1". commit makes the write visible to the second query.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE).edit()
                .putBoolean("key_host_httpdns", true).commit();
        page("Network", "isHostToIPEnable", "2", "{}");
        page("Network", "getNetworkRequest", "3", "{\"url\":\"/a\",\"method\":\"get\"}");
        page("Media", "mediaUpload", "4", "{}");
        // getNetworkRequest and mediaUpload are expected to add no callback, only host actions, in
        // the order they were sent.
        assertEquals(List.of("1=0", "2=1"), callbacks);
        assertEquals(List.of("Network.getNetworkRequest", "Media.mediaUpload"), hostActions);
    }
}
