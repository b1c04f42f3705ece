/*
 * Holds a table that maps action names to handlers filled in by subclasses. invokeAction looks up
 * the handler for a name and passes along the success flag, callback id, data, JSON params and
 * flow. It returns the handler's string result, or null when no handler is registered.
 */
package com.tellatec.webservice.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.tellatec.webservice.hybrid.panel.ComFlow

abstract class Bridge {

    val actionHandlers =
        hashMapOf<String,
            (Boolean, String?, String?, JSONObject?, flow: ComFlow?) -> String?>()

    open fun containsAction(action: String): Boolean {
        return actionHandlers.containsKey(action)
    }

    @Throws(Exception::class)
    open fun invokeAction(
        action: String,
        success: Boolean,
        callbackId: String?,
        data: String?,
        param: JSONObject?,
        flow: ComFlow?
    ): String? {
        return actionHandlers[action]?.invoke(success, callbackId, data, param, flow)
    }
}
