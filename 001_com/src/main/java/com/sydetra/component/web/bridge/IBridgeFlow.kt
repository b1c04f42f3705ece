package com.sydetra.component.web.bridge

/**
 * bridge 调用流程
 */
interface IBridgeFlow {

    /**
     * 准备执行 action
     * @return 是否拦截，true 为拦截，交由 onExecuteAction 自行执行； false 表示不拦截，走标准流程
     */
    fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean

    /**
     * 执行 action
     */
    fun onExecuteAction(bridgeMsg: BridgeMessage)

    /**
     * js bridge 回调
     */
    fun onJsCallback(
        bridgeMsg: BridgeMessage,
        response: String?
    )

}
