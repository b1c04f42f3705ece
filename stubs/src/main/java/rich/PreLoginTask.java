// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import android.content.Context;

import org.json.JSONObject;

import ye.RequestHandle;
import ye.ResultListener;

/** Pre-login: whether the carrier can sign this phone in. */
public class PreLoginTask extends CarrierTask {
    public PreLoginTask(AuthClient client, Context context, RequestHandle request, RequestHandle handle,
                        String appId, String appKey, ResultListener listener) {
        super(client, context, request, handle, appId, appKey, listener);
    }

    @Override
    void success(JSONObject answer, String token) {
    }
}
