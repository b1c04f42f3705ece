package com.tencent.virtualhuman_2d_sdk.exceptions;

/**
 * A model file could not be loaded.
 */
public class ModelLoadException extends VirtualHumanException {
    public ModelLoadException(String message) {
        super(message);
    }
}
