/*
 * Each platform callback is final here and forwards to the U4-typed overload of the same name,
 * casting the view to the U4 WebView and wrapping the request, error, response or SSL handler in a
 * new U4 object on each call.
 */
package com.uc.webview.export;

import android.graphics.Bitmap;
import android.net.http.SslError;

/**
 * Stand-in for the UC U4 core's WebViewClient: a platform client whose callbacks reach the U4 forms
 * (a U4 WebView and U4 request, error and response types) that subclasses override.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {}

    public void onPageFinished(WebView view, String url) {}

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) { return false; }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {}

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {}

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { handler.cancel(); }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) { return null; }

    @Override
    public final void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        onPageStarted((WebView) view, url, favicon);
    }

    @Override
    public final void onPageFinished(android.webkit.WebView view, String url) { onPageFinished((WebView) view, url); }

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
        return shouldOverrideUrlLoading((WebView) view, new WebResourceRequest(request));
    }

    @Override
    public final void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                      android.webkit.WebResourceError error) {
        onReceivedError((WebView) view, new WebResourceRequest(request), new WebResourceError(error));
    }

    @Override
    public final void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                          android.webkit.WebResourceResponse errorResponse) {
        onReceivedHttpError((WebView) view, new WebResourceRequest(request), new WebResourceResponse(errorResponse));
    }

    @Override
    public final void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, SslError error) {
        onReceivedSslError((WebView) view, new SslErrorHandler(handler), error);
    }

    @Override
    public final android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                           android.webkit.WebResourceRequest request) {
        return shouldInterceptRequest((WebView) view, new WebResourceRequest(request));
    }
}
