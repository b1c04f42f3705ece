/*
 * Callbacks for connection state, token expiry, forced logout and offline-message sync; every
 * method has an empty default, so implementers override only what they need.
 */
package com.sydetra.component.im.api

interface IConnectionListener {

    fun onConnected() {}

    /**
     * 与im的socket.ping()超过指定时间后，会触发该回调。会调用一次onDisconnected(ex.errorCode), 其中，ex.errorCode为EMError的NETWORK_ERROR (-1004)。
     */
    fun onDisconnected(code: Int) {}

    //即将过期回调
    fun onTokenWillExpire() {}
    fun onTokenExpired() {}
    //退出登录回调，原因：多设备登录
    fun onLogout(code: Int) {}

    //当从服务器中同步离线消息时调用
    fun onOfflineMessageSyncStart() {}

    //当服务器中同步离线消息完成时调用
    fun onOfflineMessageSyncFinish() {}
}
