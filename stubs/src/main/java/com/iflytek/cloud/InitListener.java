package com.iflytek.cloud;

/** Stand-in of the iFlytek MSC speech SDK (not served by any registry): told when a recognizer is created. */
public interface InitListener {
    void onInit(int code);
}
