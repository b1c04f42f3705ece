/*
 * Owns one OkHttpClient with 30-second connect, write and read timeouts. It sends POST requests
 * asynchronously and routes each outcome through OkHttpCallback to a HttpResultCallback.
 */
package im.zego.digitalmobile.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpClient {

    public final OkHttpClient okHttpClient;

    public HttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns at once; enqueue runs the call on OkHttp's dispatcher threads, so the callback fires
     * on one of those threads.
     */
    public void postData(String url, Headers headers, RequestBody body, HttpResultCallback callback) {
        Request request = new Request.Builder().url(url).headers(headers).post(body).build();
        okHttpClient.newCall(request).enqueue(new OkHttpCallback(callback));
    }

    public interface HttpResultCallback {
        void onResult(int errorCode, String message, String data);
    }
}
