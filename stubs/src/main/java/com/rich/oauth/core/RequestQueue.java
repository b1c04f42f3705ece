// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package com.rich.oauth.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rich.BaseRequest;
import rich.NetworkResponse;
import rich.ParsedResponse;
import rich.RequestError;

/**
 * The SDK's request queue, over OkHttp: each request is POSTed, tried again up to its retry
 * policy's count on a failed connection, and its result handed to its listeners on the main thread.
 */
public class RequestQueue {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void add(BaseRequest request) {
        Request.Builder http = new Request.Builder().url(request.url)
                .post(RequestBody.create(request.getBody(), MediaType.parse("application/json")));
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) http.header(e.getKey(), e.getValue());
        OkHttpClient timed = request.retryPolicy == null ? client : client.newBuilder()
                .callTimeout(request.retryPolicy.timeoutMs, TimeUnit.MILLISECONDS).build();
        send(timed, http.build(), request, request.retryPolicy == null ? 0 : request.retryPolicy.maxRetries);
    }

    private void send(OkHttpClient http, Request call, BaseRequest request, int retries) {
        http.newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (retries > 0) send(http, call, request, retries - 1);
                else main.post(() -> request.errorListener.onError(new RequestError(null, e)));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                NetworkResponse answer = new NetworkResponse(response.code(), response.body().bytes());
                response.close();
                ParsedResponse parsed = response.isSuccessful() ? request.parseNetworkResponse(answer)
                        : new ParsedResponse(null, new RequestError(answer, null));
                main.post(() -> {
                    if (parsed.error == null) request.listener.onSuccess(parsed.result);
                    else request.errorListener.onError(parsed.error);
                });
            }
        });
    }
}
