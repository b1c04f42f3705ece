/*
 * Sends the params as an url-encoded form body to the plain url, with the shared headers and tag.
 */
package component.net.request;

import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.IDispatcher;

import java.util.Map;

import okhttp3.FormBody;

/**
 * A POST; the params go as a url-encoded form.
 */
public class PostRequest extends BaseRequest {
    @Override
    public IDispatcher build() {
        FormBody.Builder form = new FormBody.Builder();
        // FormBody encodes each key and value, and the order of params is kept.
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        return new CommonDispatcher(newBuilder().url(url).post(form.build()).build());
    }
}
