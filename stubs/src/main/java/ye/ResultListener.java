// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package ye;

import org.json.JSONObject;

public interface ResultListener {
    void onResult(int requestCode, JSONObject json);
}
