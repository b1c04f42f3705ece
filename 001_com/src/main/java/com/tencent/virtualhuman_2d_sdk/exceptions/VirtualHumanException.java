package com.tencent.virtualhuman_2d_sdk.exceptions;

/**
 * The engine could not be created.
 */
public class VirtualHumanException extends Exception {
    public VirtualHumanException(String message) {
        super(message);
    }
}
