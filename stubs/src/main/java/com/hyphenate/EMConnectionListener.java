package com.hyphenate;

/** Stand-in for the Hyphenate IM connection listener. */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);

    default void onLogout(int errorCode) {}

    default void onTokenExpired() {}

    default void onTokenWillExpire() {}

    default void onOfflineMessageSyncStart() {}

    default void onOfflineMessageSyncFinish() {}
}
