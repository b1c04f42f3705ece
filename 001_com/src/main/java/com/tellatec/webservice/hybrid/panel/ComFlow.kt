/*
 * Declares the callbacks a hybrid page host implements to run named actions, routes and JavaScript
 * callbacks, plus a string-returning hook for extra bridge items.
 */
package com.tellatec.webservice.hybrid.panel

import com.alibaba.fastjson.JSONObject

interface ComFlow {
    fun exeAction(name: String?, json: JSONObject?)
    fun exeRoute(method: String?, callback: String?, data: String?)
    fun onJsCallback(callbackName: String?, execMethod: String?, params: String?)

    fun onExtraBridge(item: String?, params: String?, success: Boolean, callback: String?, callbackId: String?, data: JSONObject?): String?
}
