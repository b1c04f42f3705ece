/*
 * Exchanges an input value for a token by sending a signed JSON body to the rapid-auth querytoken
 * endpoint, then reports the outcome through a TokenResultCallback. requestToken puts the fields
 * in a TreeMap, which keeps them sorted by key, and passes that map to MD5Utils with the app id to
 * make the sign. It copies the same fields plus the sign into the JSON body and queues a
 * TokenQueryRequest on RichAuth's shared request queue. The success listener reports status 0 as
 * success with the token and any other status as failure; the error listener reads status and msg
 * from the error body.
 */
package rich;

import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;

import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import support.DefaultRetryPolicy;

public class TokenClient {

    public void requestToken(final String appID, final String input, final String operatorType, String serviceType,
                             final TokenResultCallback callback) {
        // With no callback there is nowhere to report a result, so nothing is sent.
        if (callback == null) return;
        final String timeStamp = TimeUtil.getTime();
        Random random = new Random();
        // nextInt(89999) gives 0 to 89998, so each part is a five-digit number from 10000 to
        // 99998; for example, 5 gives 10005. The two parts joined form a ten-digit random value
        // for the query string.
        String firstPart = "" + (random.nextInt(89999) + 10000);
        String secondPart = "" + (random.nextInt(89999) + 10000);
        String randomStr = (firstPart + secondPart);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appId", appID);
        params.put("systemType", "2");
        params.put("timeStamp", timeStamp);
        params.put("serviceType", serviceType);
        params.put("taskId", operatorType);
        params.put("param", input);
        // The JSON body below carries these same six values, so the map and the body must be kept
        // in step.
        String sign = MD5Utils.getDigest(params, appID, "utf-8");
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("appId", appID);
            // Sent as a number here, while the signed map holds the string "2".
            jsObj.put("systemType", 2);
            jsObj.put("timeStamp", timeStamp);
            jsObj.put("serviceType", serviceType);
            jsObj.put("taskId", operatorType);
            jsObj.put("param", input);
            jsObj.put("sign", sign);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the fields set so
            // far.
            e.printStackTrace();
        }
        // backend.url: the local backend stand-in, for runs and tests.
        final String url = System.getProperty("backend.url", "https://nvs.im.tencent.cn") + "/v5/rapidauth/querytoken?sdkappid="
                + appID + "&random="
                + randomStr;

        BaseRequest request = new TokenQueryRequest(url, jsObj,
                new ParsedResponse.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        if (jsonObject == null) {
                            callback.getTokenFailure(JsonBuildUtil.getJsonString(55556, "token换取token返回的json为null"));
                            return;
                        }
                        // optInt yields 0 when status is absent, so such a body counts as success
                        // and passes on whatever optString finds for token.
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        String token = jsonObject.optString("token");
                        if (status == 0) {
                            callback.getTokenSuccess(token);
                        } else {
                            callback.getTokenFailure(JsonBuildUtil.getJsonString(status, msg));
                        }
                    }
                }, new ParsedResponse.ErrorListener() {
            @Override
            public void onError(RequestError error) {
                NetworkResponse networkResponse = error.networkResponse;
                // With no network response there is no body to read, so the no-network failure is
                // reported instead.
                if (networkResponse == null) {
                    callback.getTokenFailure(JsonBuildUtil.getJsonString(81010, "无网络，token换取失败，请打开网络，并稍后进行登录"));
                    return;
                }
                byte[] datas = networkResponse.data;
                // Decoded with the platform default charset.
                String json = new String(datas);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    callback.getTokenFailure(JsonBuildUtil.getJsonString(status, msg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the error body is not JSON, its raw text is passed on as the message.
                    callback.getTokenFailure(JsonBuildUtil.getJsonString(55556, json));
                }
            }
        });

        request.retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0f);
        // The call returns once the request is queued; the callback fires later from one of the
        // listeners.
        RichAuth.getInstance().getRequestQueue().add(request);
    }
}
