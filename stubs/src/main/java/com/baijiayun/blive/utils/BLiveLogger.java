// Stand-in for the Baijiayun BLive SDK's logger: to the Android log under "BLive".
package com.baijiayun.blive.utils;

import android.util.Log;

public class BLiveLogger {
    public static void d(String message) {
        Log.d("BLive", message);
    }
}
