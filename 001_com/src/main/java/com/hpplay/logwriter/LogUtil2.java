/*
 * Exception and message logging calls whose empty bodies make each call do nothing.
 */
package com.hpplay.logwriter;

public class LogUtil2 {
    private static final boolean DEBUG = true;

    public static void logException(String tag, Exception ex) {
    }

    public static void logMessage(String tag, String message) {
    }

}
