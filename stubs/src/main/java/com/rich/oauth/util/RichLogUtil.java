// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
package com.rich.oauth.util;

import android.util.Log;

public final class RichLogUtil {
    private RichLogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d("RichAuth", tag + ": " + msg);
    }

    public static void e(String msg) {
        Log.e("RichAuth", msg);
    }
}
