/*
 * Shared base for the request builders. Fluent setters collect the URL, headers, header-style
 * params, query params and a tag. build() first creates a fresh OkHttp Request.Builder carrying
 * the headers and tag, then lets the subclass attach URL and body, and wraps the result in a
 * RequestTask. The self-typed generic T lets every setter return the concrete subclass for
 * chaining.
 */
package net.rentarex;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.http.HttpClient;
import task.HttpRequestTask;
import task.RequestTask;

public abstract class BaseRequestBuilder<T extends BaseRequestBuilder> implements RequestBuilderApi {
    /**
     * Subclasses read these in prepareBody. Depending on the subclass they become a query string,
     * form fields or multipart fields.
     */
    public Map<String,String> queryParams;
    public String url;
    public Object tag;
    /**
     * Despite the name, applyHeaders sends these as headers. Each key may carry several values.
     */
    public Map<String,List<String>> multiParams;
    /**
     * Null until applyHeaders runs, and replaced on every call.
     */
    public okhttp3.Request.Builder requestBuilder;
    public Map<String,String> headerMap;

    /**
     * The order matters: applyHeaders creates requestBuilder, and prepareBody then sets the URL on
     * it. Reversing the two would leave prepareBody with a null or discarded builder.
     */
    @Override
    public RequestTask build() {
        applyHeaders();
        prepareBody();
        return new HttpRequestTask(requestBuilder.build());
    }

    /**
     * Repeated keys accumulate. For example, addParam("a","1") followed by addParam("a","2")
     * stores a -> [1, 2]. A key already mapped to a null list throws RuntimeException.
     */
    @Override
    public T addParam(String key, String value) {
        if(multiParams == null){
            multiParams = new HashMap<>();
        }
        if(multiParams.containsKey(key)){
            List<String> values = multiParams.get(key);
            if(values == null) throw new RuntimeException("\u53c2\u6570\u7ec4\u88c5\u9519\u8bef");

            values.add(value);
            multiParams.put(key, values);
        }else {
            List<String> values = new ArrayList<>();
            values.add(value);
            multiParams.put(key, values);
        }
        return (T)this;
    }

    @Override
    public T addHeader(String key, String value) {
        if(headerMap == null){
            headerMap = new HashMap<>();
        }
        headerMap.put(key,value);
        return (T)this;
    }

    /**
     * A null map is ignored. Later puts overwrite earlier values for the same key.
     */
    @Override
    public T addQueryParams(Map<String, String> params) {
        if(params != null){
            if(queryParams == null){
                queryParams = new HashMap<>();
            }
            queryParams.putAll(params);
        }
        return (T)this;
    }

    @Override
    public T headers(Map<String, String> headers) {
        if(headers != null){
            if(headerMap == null){
                headerMap = new HashMap<>();
            }
            headerMap.putAll(headers);
        }
        return (T)this;
    }

    @Override
    public T addQueryParam(String key, String value) {
        if(queryParams == null){
            queryParams = new HashMap<>();
        }
        queryParams.put(key,value);
        return (T)this;
    }

    /**
     * When HttpClient has a non-empty host configured, only the authority of the given URL is
     * swapped for it. If the URL cannot be parsed, the stack trace is printed and the URL is
     * stored unchanged.
     */
    @Override
    public T setUrl(String url) {
        String api = HttpClient.getInstance().getHost();

        // replace the host part of the url with the configured one
        if(!TextUtils.isEmpty(api)){
            try {
                URL u = new URL(url);
                int start = url.indexOf(u.getAuthority(), url.indexOf("//"));
                url = url.substring(0, start) + api
                        + url.substring(start + u.getAuthority().length());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        this.url = url;
        return (T)this;
    }

    /**
     * Returns the builder unchanged. MultipartRequestBuilder overrides this and addFileParts, so
     * only there are file parts stored.
     */
    @Override
    public T addFilePart(Triple2<String, String, String> pair) {
        return (T)this;
    }

    @Override
    public T addFileParts(List<Triple2<String, String, String>> pairs) {
        return (T)this;
    }

    @Override
    public T setFileName(String fileName) {
        return (T)this;
    }

    @Override
    public T setFilePath(String filePath) {
        return (T)this;
    }

    @Override
    public T setJsonBody(String json) {
        return (T)this;
    }

    @Override
    public T setTag(Object tag) {
        this.tag = tag;
        return (T)this;
    }

    /**
     * 装配headers
     */
    public void applyHeaders(){
        // Starts a new OkHttp builder on each call, so a builder reused for a second build does
        // not carry state from the first.
        requestBuilder = new okhttp3.Request.Builder();

        //拼装headers
        if(headerMap != null){
            Iterator<Map.Entry<String,String>> iterator1 = headerMap.entrySet().iterator();
            while (iterator1.hasNext()){
                Map.Entry<String,String> entry = iterator1.next();
                // header() replaces any value already set for the name. Because headerMap is
                // applied first, the addHeader calls for multiParams below add extra values rather
                // than replacing these.
                requestBuilder.header(entry.getKey(),entry.getValue());
            }
        }
        if(multiParams != null) {
            Set<Map.Entry<String, List<String>>> set = multiParams.entrySet();
            Iterator<Map.Entry<String, List<String>>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> entry = iterator.next();
                String key = entry.getKey();
                List<String> values = entry.getValue();

                for (String value : values) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }
        // A tag is attached only when one was set. OkHttp keeps it on the built Request.
        if(tag != null){
            requestBuilder.tag(tag);
        }
    }

    /**
     * 装配请求body
     */
    public abstract void prepareBody();
}
