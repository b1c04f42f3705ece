/*
 * Each platform callback is final and hands over to the same-named method that takes U4 types;
 * those do nothing or return false, so the platform defaults hold unless a subclass overrides
 * them.
 */
package com.uc.webview.export;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

/**
 * Stand-in for the UC U4 core's WebChromeClient: a platform chrome client whose callbacks reach the
 * U4 forms (a U4 WebView, prompt result, custom-view callback and file-chooser params).
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Hides a custom view that the page showed. */
    public interface CustomViewCallback extends android.webkit.WebChromeClient.CustomViewCallback {}

    /** What the page asks of a file chooser: the platform params. */
    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) { this.params = params; }

        public int getMode() { return params.getMode(); }

        public String[] getAcceptTypes() { return params.getAcceptTypes(); }

        public boolean isCaptureEnabled() { return params.isCaptureEnabled(); }

        public Intent createIntent() { return params.createIntent(); }
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {}

    public void onReceivedTitle(WebView view, String title) {}

    public void onShowCustomView(View view, CustomViewCallback callback) {}

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public final boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                    android.webkit.JsPromptResult result) {
        return onJsPrompt((WebView) view, url, message, defaultValue, new JsPromptResult(result));
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) { onProgressChanged((WebView) view, newProgress); }

    @Override
    public final void onReceivedTitle(android.webkit.WebView view, String title) { onReceivedTitle((WebView) view, title); }

    @Override
    public final void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        onShowCustomView(view, callback::onCustomViewHidden);
    }

    @Override
    public final boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback,
                                           android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        return onShowFileChooser((WebView) webView, filePathCallback, new FileChooserParams(fileChooserParams));
    }
}
