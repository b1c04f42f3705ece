package com.hyphenate;

/** Stand-in for the Hyphenate IM callback that carries a value. */
public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
