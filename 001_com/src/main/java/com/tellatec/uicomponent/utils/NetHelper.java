package com.tellatec.uicomponent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Name of the network in use, sent as the net_env common param: "wifi", the mobile subtype
 * (e.g. "LTE"), or "unknown" when there is no connection or it can't be read.
 */
public class NetHelper {
    @SuppressWarnings("deprecation")
    public static String getNetWorkName(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return "unknown";
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.getSubtypeName() != null
                    && !info.getSubtypeName().isEmpty()) {
                return info.getSubtypeName();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return "unknown";
    }
}
