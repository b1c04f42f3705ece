// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ye.RequestHandle;
import ye.ResultListener;

/** The auth page (client.authPageConfig; no page is shown here): the carrier's token. */
public class AuthTask extends CarrierTask {
    public AuthTask(AuthClient client, Context context, RequestHandle request, RequestHandle handle,
                    String appId, String appKey, ResultListener listener) {
        super(client, context, request, handle, appId, appKey, listener);
    }

    @Override
    void success(JSONObject answer, String token) throws JSONException {
        answer.put("token", token);
    }
}
