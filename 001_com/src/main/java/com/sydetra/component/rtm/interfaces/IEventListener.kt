/*
 * Callback contract for real-time messaging events; implementers must override the message and
 * storage handlers, while the other two default to no-ops.
 */
package com.sydetra.component.rtm.interfaces

interface IEventListener {
    /**
     * 声明当RTM-SDK的链接状态发生改变时触发的回调
     */
    fun onLinkStateEvent(linkState: Int, reasonCode: Int) {}

    /**
     * 声明当客户端收到消息时产生的回调
     */
    fun onMessageEvent(message: String)

    /**
     * 声明当你收到RTM存储物的通知时产生的回调
     */
    fun onStorageEvent(items: MutableList<Pair<String, String>>)

    fun onTokenPrivilegeWillExpire(channelName: String) {}
}
