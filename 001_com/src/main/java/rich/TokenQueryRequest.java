/*
 * A BaseJsonRequest that keeps its parent's response parsing and replaces the request headers with
 * a fresh map holding only a JSON Content-Type.
 */
package rich;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON 请求类，请求头固定为 application/json
 */
public class TokenQueryRequest extends BaseJsonRequest {

    public TokenQueryRequest(String url, JSONObject jsonRequest, ParsedResponse.SuccessListener listener, ParsedResponse.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    @Override
    public ParsedResponse parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    @Override
    public Map getHeaders() {
        // A new map is built on each call, so it holds only the entry put below.
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json");
        return headers;
    }

}
