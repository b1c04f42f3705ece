package com.tencent.aai.exception;

/** Stand-in for Tencent Cloud ASR's error type: a code and a message. */
public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
