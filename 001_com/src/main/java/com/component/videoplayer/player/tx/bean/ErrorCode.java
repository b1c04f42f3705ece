/*
 * Numeric error codes, 10001 to 10009 and then the six-digit 100010 and 100011; the fields are
 * static but not final, so any code can reassign them.
 */
package com.component.videoplayer.player.tx.bean;

/**
 * 错误码
 */
public class ErrorCode {
    public static int ERROR_10001 = 10001;
    public static int ERROR_10002 = 10002;
    public static int ERROR_10003 = 10003;
    public static int ERROR_10004 = 10004;
    public static int ERROR_10005 = 10005;
    public static int ERROR_10006 = 10006;
    public static int ERROR_10007 = 10007;
    public static int ERROR_10008 = 10008;
    public static int ERROR_10009 = 10009;
    public static int ERROR_100010 = 100010;
    public static int ERROR_100011 = 100011;
}
