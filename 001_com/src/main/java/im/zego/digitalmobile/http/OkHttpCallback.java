/*
 * Adapts OkHttp's Callback to HttpResultCallback. A transport failure gives -1 and the exception
 * message. An HTTP success gives 0, "Success" and the body text. Any other status gives that
 * status code with the body text, or the status message when there is no body.
 */
package im.zego.digitalmobile.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class OkHttpCallback implements Callback {
    public final HttpClient.HttpResultCallback callback;

    public OkHttpCallback(HttpClient.HttpResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (callback != null) {
            callback.onResult(-1, e.getMessage(), null);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String result = null;
        // The body is read once. If reading fails, it is reported through onFailure as -1, and no
        // success or status result follows.
        if (response.body() != null) {
            try {
                result = response.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
        }
        if (response.isSuccessful()) {
            if (callback != null) {
                callback.onResult(0, "Success", result);
            }
        } else {
            if (callback != null) {
                // For example, a 500 reply with body "err" becomes onResult(500, "err", null).
                callback.onResult(response.code(), result == null ? response.message() : result, null);
            }
        }
    }
}
