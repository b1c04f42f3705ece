package com.tellatec.commonservice;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages' HTTPDNS (SHELL-007, 017, 029): once the remote config dbj_android_httpdns_config
 * switches it on for a host (HttpDnsUtils), a page's GET to that host is resolved through the
 * HTTPDNS provider (/httpdns/httpdnsLookup) and served to the web view by the app itself.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsTest {

    private static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aSwitchedOnHostIsResolvedByHttpDnsAndServedByTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        Backend backend = TestBackend.start();
        backend.answer("/h5/lesson.json", "{\"lesson\":7}");
        String url = backend.url() + "/h5/lesson.json";
        Router.getInstance().build("/web/hybrid").withString("url", "https://h5.example/page").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, started).setup().get();
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertNull("switched off, the web view loads it itself", client.shouldInterceptRequest(web, get(url)));

        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("dbj_android_httpdns_config",
                "{\"isFullOpenHttpDns\":true,\"versions\":[\"all\"],\"systems\":[\"all\"],\"channel\":[\"all\"],"
                        + "\"isHttpDnsConfigValid\":true,\"httpdnsResourceHosts\":\"127.0.0.1\",\"httpdnsResourceMime\":\"application/json\"}").commit();
        WebResourceResponse response = client.shouldInterceptRequest(web, get(url));
        assertNotNull(response);
        assertEquals("application/json", response.getMimeType());
        assertEquals(200, response.getStatusCode());
        assertEquals("{\"lesson\":7}", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertNotNull(backend.last("/h5/lesson.json"));
    }
}
