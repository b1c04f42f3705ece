package com.uc.webview.export;

import java.io.InputStream;

/** Stand-in for the UC U4 core's resource response: the platform response. */
public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) { super(mimeType, encoding, data); }

    WebResourceResponse(android.webkit.WebResourceResponse r) {
        super(r.getMimeType(), r.getEncoding(), r.getStatusCode(), r.getReasonPhrase() == null ? "OK" : r.getReasonPhrase(),
                r.getResponseHeaders(), r.getData());
    }
}
