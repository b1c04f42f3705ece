// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object posted, a JSON object answered. */
public class BaseJsonRequest extends BaseRequest {
    public final JSONObject jsonRequest;

    public BaseJsonRequest(String url, JSONObject jsonRequest, ParsedResponse.SuccessListener listener,
                           ParsedResponse.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.jsonRequest = jsonRequest;
    }

    @Override
    public byte[] getBody() {
        return jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public ParsedResponse parseNetworkResponse(NetworkResponse response) {
        try {
            return new ParsedResponse(new JSONObject(new String(response.data, StandardCharsets.UTF_8)), null);
        } catch (JSONException e) {
            return new ParsedResponse(null, new RequestError(response, e));
        }
    }
}
