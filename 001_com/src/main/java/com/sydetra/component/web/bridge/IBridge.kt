/*
 * A named JS bridge handler implements this to run a message's action.
 */
package com.sydetra.component.web.bridge

/**
 * js bridge
 */
interface IBridge {

    @Throws(Exception::class)
    fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String?
}
