/*
 * Forwards log messages to a data callback as a code and message, skipping the call when no
 * callback is given, and keeps a settable log level.
 */
package com.tencent.virtualhuman_2d_sdk.utils;

import com.tencent.virtualhuman_2d_sdk.interfaces.IDataCallback;

public class LogUtils {
    private static int defaultLevel = 0;
    public static void setLogLevel(int level){
        defaultLevel = level;
    }
    public static void printLog(IDataCallback dataCallback, String s, int code, String msg){
        if (dataCallback != null){
            dataCallback.onDataCallback(code, msg);
        }
    }
}
