package com.iflytek.cloud;

/** Stand-in of the iFlytek MSC speech SDK (not served by any registry): a failed session's code and text. */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getMessage() + " (" + errorCode + ")";
    }
}
