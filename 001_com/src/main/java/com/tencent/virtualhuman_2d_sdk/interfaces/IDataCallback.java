package com.tencent.virtualhuman_2d_sdk.interfaces;

/**
 * A code and its message, from the SDK to the app (errors, events, logs).
 */
public interface IDataCallback {
    void onDataCallback(int code, String msg);
}
