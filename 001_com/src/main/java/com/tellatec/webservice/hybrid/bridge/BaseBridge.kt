package com.tellatec.webservice.hybrid.bridge

/**
 * The base of the older prompt bridges (Common, Study, Ixnoria), missing in the tree: their action
 * map is Bridge's, which each of them names in its own way.
 */
abstract class BaseBridge : Bridge() {
    fun getHandlerMap() = actionHandlers
    fun methodMap() = actionHandlers
    fun handlers() = actionHandlers
}
