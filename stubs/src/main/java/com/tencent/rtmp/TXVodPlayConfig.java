package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Tencent LiteAV VOD player's config: the HTTP headers the app sets. */
public class TXVodPlayConfig {
    private Map<String, String> headers = new HashMap<>();

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
