package com.tencent.cloud.soe.entity;

/** Stand-in for an SOE client-side error. */
public class ClientException extends RuntimeException {

    public final ClientExceptionType type;

    public ClientException(ClientExceptionType type) {
        super(type.name());
        this.type = type;
    }
}
