/*
 * Collects a request's parts through chained setters; each subclass's build() turns them into an
 * OkHttp request. newBuilder supplies the headers and tag, and queryUrl puts the params into the
 * URL for the GET kinds.
 */
package component.net.request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * What the four request kinds share: url, params (later keys replace earlier ones), headers
 * (likewise), file parts, tag and the download target. A null param value is sent as "".
 */
public abstract class BaseRequest implements IRequestBuild {
    public String url;
    /**
     * A LinkedHashMap keeps the order of the calls, so the query string and form fields follow it.
     * Setting a key again replaces its value but keeps its first position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * A list, not a map, so the same field name can appear more than once and each entry becomes
     * its own part.
     */
    public final List<Mapper<String, String, String>> formParams = new ArrayList<>();
    public Object tag;
    public String fileName;
    public String fileDir;

    @Override
    public IRequestBuild url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public IRequestBuild addParam(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    @Override
    public IRequestBuild param(String key, String value) {
        return addParam(key, value);
    }

    @Override
    public IRequestBuild params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) addParam(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    public IRequestBuild addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return this;
    }

    @Override
    public IRequestBuild addFormParams(List<Mapper<String, String, String>> formParams) {
        if (formParams != null) this.formParams.addAll(formParams);
        return this;
    }

    @Override
    public IRequestBuild multiParams(Mapper<String, String, String> formParam) {
        formParams.add(formParam);
        return this;
    }

    @Override
    public IRequestBuild fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public IRequestBuild fileDir(String fileDir) {
        this.fileDir = fileDir;
        return this;
    }

    @Override
    public IRequestBuild savePath(String fileDir) {
        return fileDir(fileDir);
    }

    @Override
    public IRequestBuild tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A builder with the headers and tag set; the subclass adds URL and body. */
    public Request.Builder newBuilder() {
        Request.Builder builder = new Request.Builder();
        // header() replaces an earlier value of the same name, and headers is already one value
        // per key.
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        if (tag != null) builder.tag(tag);
        return builder;
    }

    /** url with the params in its query string. */
    public okhttp3.HttpUrl queryUrl() {
        okhttp3.HttpUrl.Builder urlBuilder = okhttp3.HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        return urlBuilder.build();
    }
}
