package component.net;

import android.text.TextUtils;

import component.net.platform.Platform;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the provider's common headers to every request. A null or empty map leaves the request
 * unchanged.
 */
class NetHelper$1 implements Interceptor {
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
                // Null or empty values are skipped. addHeader appends, so a header the request
                // already has gets a second value.
                if (!TextUtils.isEmpty(value)) {
                    builder.addHeader(key, value);
                }
            }
            return chain.proceed(builder.url(url).build());
        }
        return chain.proceed(request);
    }
}
