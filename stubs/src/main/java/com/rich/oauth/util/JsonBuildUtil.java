// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuildUtil {
    private JsonBuildUtil() {
    }

    /** A failure as the SDK reports it: its code and description. */
    public static String getJsonString(int code, String desc) {
        try {
            return new JSONObject().put("resultCode", code).put("resultDesc", desc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
