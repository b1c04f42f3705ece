/*
 * Posts jsonBody with a UTF-8 JSON content type. When jsonBody is null or empty it sets only the
 * URL, leaving OkHttp's default GET. queryParams are not used by this builder.
 */
package net.rentarex;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBuilder extends BaseRequestBuilder<JsonRequestBuilder> {
    public String jsonBody;

    @Override
    public void prepareBody() {
        if(this.url == null){
            throw new RuntimeException("\u8bf7\u6c42\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if(!TextUtils.isEmpty(jsonBody)) {
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=UTF-8"), this.jsonBody);
            requestBuilder.url(url).post(body);
        }else {
            requestBuilder.url(url);
        }
    }

    @Override
    public JsonRequestBuilder setJsonBody(String json) {
        this.jsonBody = json;
        return this;
    }
}
