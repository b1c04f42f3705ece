// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package ye;

import android.content.Context;

import org.json.JSONObject;

public interface CheckBoxClickListener {
    void onCheckBoxClick(Context context, JSONObject json);
}
