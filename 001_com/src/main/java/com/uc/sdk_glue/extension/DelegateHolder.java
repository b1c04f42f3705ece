/*
 * Holds one shared NetworkDelegates, built with argument 0 when this class loads.
 */
package com.uc.sdk_glue.extension;

abstract class DelegateHolder {
    public static final NetworkDelegates instance = new NetworkDelegates(0);
}
