package io.agora.rtm;

/** Stand-in for the Agora RTM error: a code and a reason. */
public class ErrorInfo {

    public static final int INVALID_TOKEN = 1;
    public static final int NOT_LOGGED_IN = 2;
    public static final int NOT_SUBSCRIBED = 3;

    private final int errorCode;
    private final String errorReason;

    public ErrorInfo(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorReason() { return errorReason; }

    @Override
    public String toString() { return "ErrorInfo{errorCode=" + errorCode + ", errorReason='" + errorReason + "'}"; }
}
