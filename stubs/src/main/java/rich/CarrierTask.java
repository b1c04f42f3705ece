// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import android.content.Context;

import com.rich.oauth.core.RichAuth;

import org.json.JSONException;
import org.json.JSONObject;

import ye.RequestHandle;
import ye.ResultListener;

/**
 * A request to the carrier: with no carrier network here, it answers 200022 (no network) unless a
 * test's own call gave RichAuth a phone token (RichAuth.setAvailable), then 103000.
 */
abstract class CarrierTask implements Runnable {
    final AuthClient client;
    final RequestHandle handle;
    final ResultListener listener;

    CarrierTask(AuthClient client, Context context, RequestHandle request, RequestHandle handle,
                String appId, String appKey, ResultListener listener) {
        this.client = client;
        this.handle = handle;
        this.listener = listener;
    }

    /** What a success adds to the answer. */
    abstract void success(JSONObject answer, String token) throws JSONException;

    @Override
    public void run() {
        String token = RichAuth.getInstance().carrierToken();
        JSONObject answer = new JSONObject();
        try {
            if (token == null) {
                answer.put("resultCode", 200022);
            } else {
                answer.put("resultCode", 103000);
                success(answer, token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult((Integer) handle.extras.get("SDKRequestCode"), answer);
    }
}
