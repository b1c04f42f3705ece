package com.uc.webview.export;

import android.net.Uri;
import java.util.Map;

/** Stand-in for the UC U4 core's resource request: the platform request it was made from. */
public class WebResourceRequest {

    private final android.webkit.WebResourceRequest request;

    public WebResourceRequest(android.webkit.WebResourceRequest request) { this.request = request; }

    public Uri getUrl() { return request.getUrl(); }

    public boolean isForMainFrame() { return request.isForMainFrame(); }

    public String getMethod() { return request.getMethod(); }

    public Map<String, String> getRequestHeaders() { return request.getRequestHeaders(); }
}
