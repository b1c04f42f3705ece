/*
 * Reports whether the device has an active network that is available. The system services are
 * looked up from the first non-null context and kept in shared static fields for later calls.
 */
package com.component.videoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class VideoPlayerComponentNetworkUtils {
    public static ConnectivityManager connectivityManager;
    public static TelephonyManager telephonyManager;

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            // A null NetworkInfo means there is no active network, so the method reports false
            // instead of calling isAvailable.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            return info.isAvailable();
        }
        return false;
    }
}
