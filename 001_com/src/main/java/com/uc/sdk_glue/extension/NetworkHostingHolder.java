/*
 * Holds the single shared NetworkHostingBridge, created once at class initialization.
 */
package com.uc.sdk_glue.extension;

abstract class NetworkHostingHolder {
    public static final NetworkHostingBridge instance;

    static {
        instance = new NetworkHostingBridge();
    }
}
