package com.sydetra.component.web.bridge

/**
 * js bridge 解析器
 */
interface IBridgeParser {

    /**
     * 提供接收字符串消息的方法
     *
     *@param msg json string
     */
    fun accept(msg: String)

    /**
     * json转化bridge消息
     */
    fun parseBridgeMessage(msg: String): BridgeMessage?

    /**
     * 注册bridge
     */
    fun addBridgeHandler(key: String, bridge: IBridge)

    /**
     * 移除bridge
     */
    fun removeBridgeHandler(key: String)

}
