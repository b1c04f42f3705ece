/*
 * Holds the JSON key names of a bridge message and the name of the JS event-dispatch function as
 * constants. Most keys equal BridgeMessage's property names, which Gson uses when BridgeParserImpl
 * parses a message.
 */
package com.sydetra.component.web.bridge

interface BridgeConst {

    companion object {
        /**
         * JS事件通知函数
         */
        const val JS_EVENT_DISPATCH_FUNCTION = "eventDispatchFunction"

        /**
         * 桥接节点
         */
        const val BRIDGE_JSON_HANDLER = "handler"
        /**
         * 消息类型节点名称
         */
        const val BRIDGE_JSON_ACTION_TYPE = "msgType"
        /**
         * action节点名称
         */
        const val BRIDGE_JSON_ACTION = "action"
        /**
         * params节点名称
         */
        const val BRIDGE_JSON_PARAMS = "params"
        /**
         * js回调函数名称
         */
        const val BRIDGE_JSON_CALLBACK_FUNCTION = "callbackFunction"
        /**
         * JS回调标识
         */
        const val BRIDGE_JSON_CALLBACK_ID = "callbackId"

    }
}
