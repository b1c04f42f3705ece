package com.hyphenate;

/** Stand-in for the Hyphenate IM error codes that the stand-in answers with. */
public final class EMError {

    private EMError() {}

    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_PARAM = 2;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int MESSAGE_INVALID = 500;
    public static final int CHATROOM_NOT_EXIST = 700;
    public static final int USER_MUTED = 219;
}
