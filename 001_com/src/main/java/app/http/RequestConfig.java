package app.http;

import java.util.Map;

/**
 * Settings shared by many requests, handed to HttpRequest.config(): a base URL for relative
 * URLs, and params and headers sent with every request that takes the config. Any of them may be
 * null.
 */
public class RequestConfig {
    public String baseUrl;
    public Map<String, String> params;
    public Map<String, String> headers;

    public RequestConfig(String baseUrl, Map<String, String> params, Map<String, String> headers) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = headers;
    }
}
