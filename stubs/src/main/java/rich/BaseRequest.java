// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import java.util.Collections;
import java.util.Map;

import support.DefaultRetryPolicy;

/** A request for the SDK's queue (RichAuth.getRequestQueue): POSTs its body to url. */
public abstract class BaseRequest {
    public final String url;
    public final ParsedResponse.SuccessListener listener;
    public final ParsedResponse.ErrorListener errorListener;
    public DefaultRetryPolicy retryPolicy;

    protected BaseRequest(String url, ParsedResponse.SuccessListener listener, ParsedResponse.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public abstract byte[] getBody();

    public abstract ParsedResponse parseNetworkResponse(NetworkResponse response);

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
