/*
 * Process-wide entry point that hands out request builders and cancels requests by forwarding each
 * call to the Platform held in platform, which is an OkHttpPlatform unless replaced. doGet,
 * doPost, doUploadFile and newRequest are extra names over the same factories. The nested
 * CommonHeaderInterceptor copies headers from a provider onto each outgoing OkHttp request.
 */
package component.net;

import android.text.TextUtils;

import component.net.platform.OkHttpPlatform;
import component.net.platform.Platform;
import component.net.request.IRequestBuild;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetHelper implements Platform {
    /**
     * Public and mutable, so assigning another Platform redirects every factory and cancel call
     * made through the singleton afterwards.
     */
    public Platform platform = new OkHttpPlatform();

    /**
     * volatile lets the double-checked locking in getInstance work: without it another thread
     * could see a reference to a half-constructed NetHelper.
     */
    public volatile static NetHelper instance;

    private NetHelper() {
    }

    public static NetHelper getInstance() {
        if (instance == null) {
            synchronized (NetHelper.class) {
                if (instance == null) {
                    instance = new NetHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public IRequestBuild newDownloadRequest() {
        return platform.newDownloadRequest();
    }

    @Override
    public void cancel(Object obj) {
        platform.cancel(obj);
    }

    @Override
    public IRequestBuild newPostRequest() {
        return platform.newPostRequest();
    }

    @Override
    public IRequestBuild newMultiRequest() {
        return platform.newMultiRequest();
    }

    @Override
    public IRequestBuild newGetRequest() {
        return platform.newGetRequest();
    }

    // The data sources' names for the same factories.
    public IRequestBuild doGet() {
        return newGetRequest();
    }

    public IRequestBuild doPost() {
        return newPostRequest();
    }

    public IRequestBuild doUploadFile() {
        return newMultiRequest();
    }

    /**
     * Gives a multipart builder, the same as doUploadFile, not a GET or POST builder.
     */
    public IRequestBuild newRequest() {
        return newMultiRequest();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Nothing here sets it, so getBaseUrl returns null until a caller assigns it.
     */
    public String baseUrl;

    static class CommonHeaderInterceptor implements Interceptor {
        /**
         * Must be assigned before the interceptor sees a request, because intercept calls
         * getHeaders on it without a null check.
         */
        public Platform.CommonHttpHeaderProvider headerProvider;
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            if (null == headerProvider.getHeaders()){
                return chain.proceed(request);
            }
            Map<String,String> headers = headerProvider.getHeaders();
            if (headers.size() > 0) {
                Request.Builder builder = request.newBuilder();
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    // Null or empty values are dropped; addHeader appends, so a header already
                    // present with the same name is kept alongside the new one.
                    if (!TextUtils.isEmpty(value)) {
                        builder.addHeader(key, value);
                    }
                }
                return chain.proceed(builder.url(url).build());
            }
            return chain.proceed(request);
        }
    }
}
