/*
 * Tracks page loads with a timeout. Starting a URL that does not begin with javascript schedules a
 * task that reports a timeout to the WebFlow, unless the page finishes first. URLs that begin with
 * javascript are ignored both when scheduling and when cancelling. Error callbacks pass straight
 * to the default WebViewClient behaviour, and a nested callback records whether a received title
 * is blank.
 */
package service.web.system;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import service.web.panel.WebFlow;

/**
 * 网页请求客户端
 */

public class AgentWebViewClient extends WebViewClient {
    protected WebFlow flow;
    /**
     * Delay in milliseconds before a load counts as timed out; 15 * 1000 gives 15 seconds.
     */
    protected long timeout = 15 * 1000; //默认15秒

    boolean titleBlank;

    // 启动超时处理
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // With no flow set, the timeout fires without any effect.
            if (flow != null) {
                flow.onTimeout();
            }
        }
    };

    /**
     * A Handler built without a Looper binds to the creating thread's Looper, so the client must
     * be constructed on a thread that has one, normally the main thread.
     */
    protected Handler handler = new Handler();

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!url.startsWith("javascript")) {
            handler.removeCallbacks(timeoutTask);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView webView, String uri, Bitmap icon) {
        super.onPageStarted(webView, uri, icon);
        if (uri.startsWith("javascript")) {
            return;
        }
        // Cancelling first keeps at most one timeout pending, so each new page restarts the
        // timeout window instead of stacking timers.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeout);
        if (flow != null) {
            flow.onPageStart(uri);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        }
        super.onReceivedError(webView, i, s, s1);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        webResourceRequest.isForMainFrame();
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((request.isForMainFrame() || !request.getUrl().getPath().endsWith("/favicon.ico"))
                    && !request.getUrl().getPath().endsWith(".jpg")
                    && !request.getUrl().getPath().endsWith(".png")
                    && !request.getUrl().getPath().endsWith(".gif")) {
            }
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    static class TitleBlankCallback implements ValueCallback<String> {
        AgentWebViewClient client;

        TitleBlankCallback() {
        }

        @Override
        public void onReceiveValue(String title) {
            // An empty title or the literal string null counts as blank; client is dereferenced
            // unchecked, so it must be assigned before a value arrives.
            if (TextUtils.isEmpty(title) || "null".equals(title)) {
                client.titleBlank = true;
                return;
            }
            client.titleBlank = false;
        }
    }
}
