package com.tencent.cloud.soe.entity;

/** Stand-in for an SOE server-side error: a code and a message. */
public class ServerException extends Exception {

    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() { return "ServerException{code=" + code + ", message=" + getMessage() + "}"; }
}
