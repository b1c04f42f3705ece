package app.http;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.rentarex.Triple2;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request being put together. Every setter returns this, so calls chain in any order.
 *
 * URL: the last url/setUrl/fullUrl wins. An http(s) URL is used as given; anything else is
 * joined to baseUrl (baseUrl/setBaseUrl or a config's). With no url at all, baseUrl is the URL.
 *
 * Params (params, addParams, setParams, param, query, commonParams, addQueryParam(s)) are one map,
 * later keys replacing earlier ones. GET and download send them in the query string, POST as a
 * form (or, with a JSON body, in the query string next to it), JSON POST in the query string next
 * to the body, multipart as form fields.
 *
 * addParam(key, value) is read two ways, as its callers use it: on a request put together with
 * the net.rentarex names (addQueryParam, addQueryParams, addFilePart, addFileParts) it adds a
 * header, as net.rentarex.BaseRequestBuilder does; on any other request it adds a param.
 *
 * A header or param whose value is null is sent as "" (a form's rule in net.rentarex); a null key
 * is dropped.
 */
public class HttpRequest {
    static final int GET = 0;
    static final int POST = 1;
    static final int JSON = 2;
    static final int MULTIPART = 3;
    static final int DOWNLOAD = 4;

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    final HttpClient client;
    final int method;
    String baseUrl;
    String url;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<String[]> addedParams = new ArrayList<>();
    boolean queryStyle;
    String body;
    final List<Triple2<String, String, String>> fileParts = new ArrayList<>();
    Object tag;
    String fileName;
    String fileDir;

    HttpRequest(HttpClient client, int method) {
        this.client = client;
        this.method = method;
    }

    // ---- URL ----
    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setUrl(String url) {
        return url(url);
    }

    public HttpRequest fullUrl(String url) {
        return url(url);
    }

    public HttpRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        return baseUrl(baseUrl);
    }

    public HttpRequest config(RequestConfig config) {
        if (config != null) {
            if (config.baseUrl != null) baseUrl = config.baseUrl;
            params(config.params);
            headers(config.headers);
        }
        return this;
    }

    public HttpRequest setConfig(RequestConfig config) {
        return config(config);
    }

    public HttpRequest setCommonConfig(RequestConfig config) {
        return config(config);
    }

    // ---- params ----
    public HttpRequest params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) param(e.getKey(), e.getValue());
        }
        return this;
    }

    public HttpRequest addParams(Map<String, String> params) {
        return params(params);
    }

    public HttpRequest setParams(Map<String, String> params) {
        return params(params);
    }

    public HttpRequest commonParams(Map<String, String> params) {
        return params(params);
    }

    public HttpRequest param(String key, String value) {
        if (key != null) params.put(key, value == null ? "" : value);
        return this;
    }

    public HttpRequest query(String key, String value) {
        return param(key, value);
    }

    public HttpRequest addQueryParams(Map<String, String> params) {
        queryStyle = true;
        return params(params);
    }

    public HttpRequest addQueryParam(String key, String value) {
        queryStyle = true;
        return param(key, value);
    }

    public HttpRequest addParam(String key, String value) {
        addedParams.add(new String[]{key, value});
        return this;
    }

    // ---- headers ----
    public HttpRequest addHeader(String key, String value) {
        if (key != null) headers.put(key, value == null ? "" : value);
        return this;
    }

    public HttpRequest header(String key, String value) {
        return addHeader(key, value);
    }

    public HttpRequest headers(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) addHeader(e.getKey(), e.getValue());
        }
        return this;
    }

    // ---- body ----
    public HttpRequest setJsonBody(String json) {
        this.body = json;
        return this;
    }

    public HttpRequest jsonBody(String json) {
        return setJsonBody(json);
    }

    public HttpRequest jsonContent(String json) {
        return setJsonBody(json);
    }

    public HttpRequest content(String content) {
        return setJsonBody(content);
    }

    public HttpRequest body(String content) {
        return setJsonBody(content);
    }

    /** A file part is (field name, media type, file path). */
    public HttpRequest addParts(Triple2<String, String, String> part) {
        fileParts.add(part);
        return this;
    }

    public HttpRequest addFilePart(Triple2<String, String, String> part) {
        queryStyle = true;
        return addParts(part);
    }

    public HttpRequest addFileParts(List<Triple2<String, String, String>> parts) {
        queryStyle = true;
        fileParts.addAll(parts);
        return this;
    }

    // ---- tag and download target ----
    public HttpRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest setTag(Object tag) {
        return tag(tag);
    }

    public HttpRequest fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public HttpRequest setFileName(String fileName) {
        return fileName(fileName);
    }

    public HttpRequest fileDir(String dir) {
        this.fileDir = dir;
        return this;
    }

    public HttpRequest dir(String dir) {
        return fileDir(dir);
    }

    public HttpRequest saveDir(String dir) {
        return fileDir(dir);
    }

    public HttpRequest savePath(String dir) {
        return fileDir(dir);
    }

    public HttpRequest setFilePath(String dir) {
        return fileDir(dir);
    }

    // ---- run ----
    public HttpCall build() {
        return new HttpCall(client, toRequest(), fileDir, fileName);
    }

    /** Runs the request now; the result is parsed with parse/parseAs. */
    public HttpResult execute() throws IOException {
        return new HttpResult(build().fetch());
    }

    String resolveUrl() {
        String u = url;
        if (TextUtils.isEmpty(u)) {
            u = baseUrl;
        } else if (!u.startsWith("http://") && !u.startsWith("https://") && !TextUtils.isEmpty(baseUrl)) {
            boolean baseSlash = baseUrl.endsWith("/"), pathSlash = u.startsWith("/");
            if (baseSlash && pathSlash) u = baseUrl + u.substring(1);
            else if (baseSlash || pathSlash) u = baseUrl + u;
            else u = baseUrl + "/" + u;
        }
        if (TextUtils.isEmpty(u)) throw new IllegalArgumentException("url is empty");
        // The client's host, where one is set, takes the place of the URL's own, as in net.rentarex.
        String host = client.getHost();
        if (!TextUtils.isEmpty(host)) {
            HttpUrl given = HttpUrl.get(u), hostUrl = HttpUrl.get(given.scheme() + "://" + host);
            u = given.newBuilder().host(hostUrl.host()).port(hostUrl.port()).build().toString();
        }
        return u;
    }

    Request toRequest() {
        Map<String, String> sent = new LinkedHashMap<>(params);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        for (String[] p : addedParams) {
            if (p[0] == null) continue;
            String value = p[1] == null ? "" : p[1];
            if (queryStyle) builder.addHeader(p[0], value);
            else sent.put(p[0], value);
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(resolveUrl()).newBuilder();
        // A JSON body set on a plain POST (HomeworkRepoResource's submits) goes as a JSON POST does:
        // the body as JSON, the params in the query string.
        int sentAs = method == POST && !TextUtils.isEmpty(body) ? JSON : method;
        switch (sentAs) {
            case POST: {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : sent.entrySet()) form.add(e.getKey(), e.getValue());
                builder.url(urlBuilder.build()).post(form.build());
                break;
            }
            case MULTIPART: {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : sent.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
                for (Triple2<String, String, String> part : fileParts) {
                    File file = new File(part.third);
                    multipart.addFormDataPart(part.first, file.getName(),
                            RequestBody.create(MediaType.parse(part.second), file));
                }
                builder.url(urlBuilder.build()).post(multipart.build());
                break;
            }
            default: {
                for (Map.Entry<String, String> e : sent.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                builder.url(urlBuilder.build());
                // As in net.rentarex.JsonRequestBuilder, an empty JSON body makes a plain GET.
                if (sentAs == JSON && !TextUtils.isEmpty(body)) builder.post(RequestBody.create(JSON_TYPE, body));
            }
        }
        if (tag != null) builder.tag(tag);
        return builder.build();
    }
}
