/*
 * Represents one failure as a numeric code, a readable message, an optional cause and optional
 * JSON parameters. Named negative constants give the failure kinds, and static factories choose
 * the matching constructor. Every field can still be changed through its setter after
 * construction.
 */
package com.baijiayun.blive.context;

import com.google.gson.JsonObject;

/**
 * 错误信息
 */
public class BLiveError {

    /**
     * Every named code is negative, and the values are not contiguous, so callers should not
     * assume ranges between them.
     */
    public static final int CODE_ERROR_NETWORK_FAILURE = -1;
    public static final int CODE_ERROR_HTTP = -4;
    public static final int CODE_ERROR_JSON_PARSE_FAIL = -5;
    public static final int CODE_ERROR_INVALID_PARAMS = -6;
    public static final int CODE_ERROR_ROOM_SERVER_FAILED = -7;
    public static final int CODE_ERROR_LOGIN_CONFLICT = -12;
    public static final int CODE_ERROR_STATUS_ERROR = -15;
    public static final int CODE_ERROR_ENTER_ROOM_FORBIDDEN = -24;
    public static final int CODE_ERROR_NEW_SMALL_COURSE = -23;

    public static final int CODE_ERROR_ROOM_SERVER_LOSE_CONNECTION = -11;
    public static final int CODE_ERROR_RTC_ROOM_LOSS_CONNECTION = -70;
    public static final int CODE_ERROR_RTC_ROOM_FAIL = -69;
    public static final int CODE_ERROR_MIX_STREAM_ERROR = -71;
    public static final int CODE_ERROR_ROLE_TYPE_ERROR = -72;

    public static final int CODE_ERROR_PLAY_ERROR = -73;

    public static final int CODE_ERROR_DEVICE_NOT_SUPPORTED = -41;

    public final static int CODE_ERROR_HOST_UNKNOW = -48;
    public static final int CODE_ERROR_WEBRTC_TYPE_NOT_SUPPORT = -65;

    public static BLiveError getNewError(int code) {
        return new BLiveError(code);
    }
    public static BLiveError getNewError(int code, String message) {
        return new BLiveError(code, message);
    }
    public static BLiveError getNewError(int code, Throwable exception) {
        return new BLiveError(code, exception);
    }
    /**
     * An exception passed without a code is filed under CODE_ERROR_HTTP, so an error made this way
     * reports -4 whatever the real cause was.
     */
    public static BLiveError getNewError(Throwable exception) {
        return new BLiveError(CODE_ERROR_HTTP, exception);
    }

    private int code;

    private String message;
    private Throwable exception;
    /**
     * Stays null unless setParams is called, because no constructor fills it.
     */
    private JsonObject params;

    public BLiveError(int code) {
        this.code = code;
        // The code-only form sets an empty message rather than null, so getMessage returns a
        // non-null string for errors built this way.
        message = "";
    }

    public BLiveError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BLiveError(int code, Throwable exception) {
        this.code = code;
        this.exception = exception;
        // The message is copied from the exception once, here. The exception must therefore be
        // non-null, and a later setException does not change the message. The message can still be
        // null when the exception carried none.
        message = exception.getMessage();
    }

    public int getCode() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }


    public JsonObject getParams() {
        return params;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }
}
