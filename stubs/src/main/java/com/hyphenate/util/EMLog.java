package com.hyphenate.util;

import android.util.Log;

/** Stand-in for the Hyphenate IM logger: writes to the platform log. */
public final class EMLog {

    private EMLog() {}

    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
