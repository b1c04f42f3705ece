package com.hyphenate;

/** Stand-in for the Hyphenate IM result callback. */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {}
}
