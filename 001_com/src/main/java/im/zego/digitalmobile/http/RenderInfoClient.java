/*
 * A singleton that fetches render info for a digital human. fetchRenderInfo wraps the base request
 * and ID in a DigitalHumanRequest and serializes it with the shared Gson. It then POSTs to the
 * get_render_info path under the backend.url system property, or under BASE_URL. When HttpClient
 * answers on an OkHttp thread, handleRenderInfoResult logs the elapsed time. It then forwards
 * errors as they are, or parses the body into GetRenderInfoResponse. Each fetch ends in one
 * DataCallback call.
 */
package im.zego.digitalmobile.http;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.model.BaseRequest;
import im.zego.digitalmobile.model.DigitalHumanRequest;
import im.zego.digitalmobile.model.GetRenderInfoResponse;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public enum RenderInfoClient {

    /**
     * The single instance means every fetch reuses one OkHttpClient and its connection pool.
     */
    INSTANCE;
    public static final String BASE_URL = "https://render-api.example";
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public final HttpClient httpClient;
    public final Gson gson;

    RenderInfoClient() {
        this.httpClient = new HttpClient();
        this.gson = new Gson();
    }

    public final void fetchRenderInfo(BaseRequest request, final String digitalHumanId, final DataCallback<GetRenderInfoResponse> callback) {
        // reading the field initializes DigitalHumanLog before logging
        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        DigitalMobileJNI.log(1, "ZDMRequestHelper", "start getRenderInfo, digitalHumanID: " + digitalHumanId);

        DigitalHumanRequest requestModel = new DigitalHumanRequest(request, digitalHumanId);
        // backend.url: the local backend stand-in, for runs and tests.
        String url = System.getProperty("backend.url", BASE_URL) + "/aigc_digitalhuman/sdk/v1/digital_human/get_render_info";
        // RequestBody also carries JSON_MEDIA_TYPE, which includes the UTF-8 charset.
        Headers headers = new Headers.Builder()
                .add("Content-Type", "application/json")
                .build();
        String json = gson.toJson(requestModel);
        RequestBody requestBody = RequestBody.create(json, JSON_MEDIA_TYPE);
        DigitalMobileJNI.log(1, "ZDMRequestHelper", "getRenderInfo() called with: request = [" +
                json + "]" + ", digitalHumanID = [" + digitalHumanId + "]" + ", url = [" + url + "]");

        // The time is taken before enqueueing, so the cost includes queueing as well as network
        // time.
        final long start = System.currentTimeMillis();
        // The lambda captures start, callback and the ID, so concurrent fetches keep separate
        // timings.
        HttpClient.HttpResultCallback resultCallback = (errorCode, message, data) -> handleRenderInfoResult(start, callback, digitalHumanId, errorCode, message, data);
        httpClient.postData(url, headers, requestBody, resultCallback);
    }

    private void handleRenderInfoResult(long start, DataCallback<GetRenderInfoResponse> callback, String digitalHumanId, int errorCode, String message, String data) {
        long end = System.currentTimeMillis();
        long cost = end - start;
        // reading the field initializes DigitalHumanLog before logging
        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        DigitalMobileJNI.log(1, "ZDMRequestHelper", "getRenderInfo() called with: cost = [" + cost + " ms]");

        // A non-zero code is either -1 from a transport or body-read failure, or an HTTP status
        // code, as produced by OkHttpCallback.
        if (errorCode != 0) {
            DigitalMobileJNI.log(3, "ZDMRequestHelper", "getRenderInfo() called with: errorCode = [" + errorCode + "], message = [" + message +"]");
            callback.onResult(errorCode, message, null);
        } else {
            DigitalMobileJNI.log(1, "ZDMRequestHelper", "getRenderInfo() called with: rsp = [" + data +"]");
            GetRenderInfoResponse rsp;
            try {
                // If the response had no body, data is null; Gson then returns null, so a success
                // can still deliver null data.
                rsp = gson.fromJson(data, GetRenderInfoResponse.class);
            } catch (Throwable e) {
                DigitalMobileJNI.log(3, "ZDMRequestHelper", "getRenderInfo() called with: parse json failed: " + e.getMessage());
                String errorMsg = "Failed to get digital human information for digital human id '" + digitalHumanId + "'";
                DigitalMobileJNI.log(3, "ZDMRequestHelper", errorMsg);
                callback.onResult(-1, errorMsg, null);
                return;
            }

            // Here errorCode is 0 and message is "Success".
            callback.onResult(errorCode, message, rsp);
        }
    }
}
