/*
 * Stand-in for the XiaoE-tech shop web SDK (not served): a platform WebView placed in the given
 * parent. The shop page's JS reaches the app through the "XiaoEJsBridge" interface
 * (post(type, data)), which calls the listener on the main thread; sync keeps the login token as a
 * cookie of the loaded page, where the page reads it.
 */
package com.xiaoe.shop.webcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class XiaoEWeb {
    public enum WebViewType { X5, SYSTEM }

    /** What the page sends: its type (share 1, login 2, title 4, out link 5) and its data. */
    public interface JsBridgeListener {
        void onJsInteract(int type, JsCallbackResponse response);
    }

    public static class JsCallbackResponse {
        public final String responseData;

        public JsCallbackResponse(String responseData) {
            this.responseData = responseData;
        }

        public String getResponseData() {
            return responseData;
        }
    }

    private static String appId;
    private static String clientId;
    private static boolean log;

    /**
     * The application and the WebViewType are ignored, so a platform WebView is always built, even
     * for X5, which the real SDK uses to select Tencent's X5 core.
     */
    public static void init(Application application, String appId, String clientId, WebViewType type) {
        XiaoEWeb.appId = appId;
        XiaoEWeb.clientId = clientId;
    }

    public static void isOpenLog(boolean open) {
        log = open;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultUI() {
            return this;
        }

        public Builder useDefaultTopIndicator() {
            return this;
        }

        public XiaoEWeb buildWeb() {
            return new XiaoEWeb(activity, parent, params);
        }
    }

    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private JsBridgeListener listener;

    @android.annotation.SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    XiaoEWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "XiaoEJsBridge");
        if (parent != null) parent.addView(webView, params);
    }

    public WebView getWebView() {
        return webView;
    }

    public XiaoEWeb loadUrl(String url) {
        webView.loadUrl(url);
        return this;
    }

    public void setJsBridgeListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void post(int type, String data) {
        main.post(() -> {
            if (listener != null) listener.onJsInteract(type, new JsCallbackResponse(data));
        });
    }

    public void sync(XEToken token) {
        String url = webView.getUrl();
        if (url == null || token == null) return;
        CookieManager.getInstance().setCookie(url, token.getTokenKey() + "=" + token.getTokenValue());
        webView.reload();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void handlerBack() {
        webView.goBack();
    }

    public boolean handlerKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void reload() {
        webView.reload();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        webView.destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
