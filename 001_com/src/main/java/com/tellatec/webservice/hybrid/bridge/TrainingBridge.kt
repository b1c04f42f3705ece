/*
 * Exposes named handlers that web page script reaches through the handler map from BaseBridge;
 * each handler receives a callback id, a callback name, JSON params and a reply callback, and
 * returns an empty string. Some handlers answer at once through the given callback. Others store
 * the callback, id and name in shared object state and dispatch an event, and the reply is sent
 * later by onEvent when code 1048600 or 1048610 arrives. Only one deferred request is held at a
 * time, so a second deferred call before the event overwrites the first. Handlers and listeners
 * are registered once, in init, on first access to the object.
 */
package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import app.core.AppHolder
import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.router.AppRouter
import component.event.EventDispatcher
import com.tellatec.webservice.hybrid.panel.ComFlow as JsCallback
import app.router.Router
import app.event.EventMessage
import app.event.EventListener2

object TrainingBridge : BaseBridge(), EventListener2 {
    /**
     * These three fields form the single pending request. removeErrorBook, viewAnalysis, showPop
     * and the setters write them, and onEvent reads them. They are not reset after a reply, so a
     * repeated event answers the same callback again.
     */
    private var pendingCallback: JsCallback?=null
    private var jsCallbackId: String? = ""
    private var jsCallbackName: String? = ""

    /**
     * Defers the answer by storing the callback and dispatching event 1048597 with data 1, and the
     * reply then comes from onEvent.
     */
    private val removeErrorBook = { _: Boolean?, callbackId: String?, callbackName: String?, it: JSONObject?, fnCallback: JsCallback? ->
        pendingCallback = fnCallback
        jsCallbackId = callbackId
        jsCallbackName = callbackName
        EventDispatcher.getInstance().dispatch(EventMessage(1048597, data = 1))
        ""
    }
    private val viewAnalysis = { _: Boolean?, callbackId: String?, callbackName: String?, param: JSONObject?, fnCallback: JsCallback? ->
        if (CommonConfig2.maxCacheSize == 1) {
            fnCallback?.onJsCallback(callbackId, callbackName, "1")
            ""
        } else {
            // In any other case it defers like removeErrorBook, but with data 2.
            pendingCallback = fnCallback
            jsCallbackId = callbackId
            jsCallbackName = callbackName
            EventDispatcher.getInstance().dispatch(EventMessage(1048597, data = 2))
            ""
        }
    }

    /**
     * Ignores params and sends no reply; it routes with ixnoriaIndex=1 and then dispatches 1048595
     * with data 0, while gotoErrorBook uses ixnoriaIndex=2 and data 1.
     */
    private val gotoTrainingHome = { _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
    val app = AppHolder.instance().app
    AppRouter.dispatchUrl(app, "dyxc://com.dbj.app/view/in/root/main?index=2&ixnoriaIndex=1")
        EventDispatcher.getInstance().dispatch(EventMessage(1048595, data = 0))
        ""
    }
    private val gotoErrorBook = {  _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
        val app = AppHolder.instance().app
        AppRouter.dispatchUrl(app, "dyxc://com.dbj.app/view/in/root/main?index=2&ixnoriaIndex=2")
        EventDispatcher.getInstance().dispatch(EventMessage(1048595, data = 1))
        ""
    }

    private val setPaperId = { _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
        val id = param?.getString("id")
        if (!TextUtils.isEmpty(id)) {
            // A missing or empty id is skipped. An id of "12" stores 12. An id of "abc" throws
            // NumberFormatException, which is swallowed, so logLevel keeps its value. No reply is
            // sent in any case.
            try {
                CommonConfig2.logLevel = id!!.toInt()
            } catch (_: Exception) {
            }
        }
        ""
    }
    /**
     * Replies synchronously with the string form of cacheVersion.
     */
    private val getAnswerSetting = { _: Boolean?, callbackId: String?, callbackName: String?, param: JSONObject?, fnCallback: JsCallback? ->
        fnCallback?.onJsCallback(callbackId, callbackName, CommonConfig2.cacheVersion.toString())
        ""
    }
    private val getIxnoriaDefaultArchive = { _: Boolean?, callbackId: String?, callbackName: String?, param: JSONObject?, fnCallback: JsCallback? ->
        fnCallback?.onJsCallback(callbackId, callbackName, CommonConfig2.deviceId.toString())
        ""
    }
    private val setIsResultsPage = { _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
        val isResultsPage = param?.getString("isResultsPage")
        if (!TextUtils.isEmpty(isResultsPage)){
            // Forwards the raw non-empty string as event data without parsing it.
            EventDispatcher.getInstance().dispatch(EventMessage(1048601, data = isResultsPage))
        }
        ""
    }
    /**
     * The callback is stored before navigation so the popup's outcome can be answered through
     * onEvent. type defaults to 3 when it is absent, and the other fields may pass through as
     * null.
     */
    private val showPop = { _: Boolean?, callbackId: String?, callbackName: String?, params: JSONObject?, fnCallback: JsCallback? ->
        pendingCallback = fnCallback
        jsCallbackId = callbackId
        jsCallbackName = callbackName
        val type = params?.getInteger("type")?:3
        val router = params?.getString("router")
        val title = params?.getString("title")
        val tips = params?.getString("tips")
        val button = params?.getString("button")
        Router.getInstance().build("/ixnoria/popup")
            .withInt("type",type)
            .withString("router",router)
            .withString("title",title)
            .withString("tips",tips)
            .withString("button",button)
            .navigation()
        ""
    }

    /**
     * The map keys are the exact names that script uses to call these handlers.
     */
    init {
        handlers()["setPaperId"] =setPaperId
        handlers()["getAnswerSetting"] = getAnswerSetting
        handlers()["removeErrorBook"] = removeErrorBook
        handlers()["viewAnalysis"] = viewAnalysis
        handlers()["gotoTrainingHome"] = gotoTrainingHome
        handlers()["gotoErrorBook"] = gotoErrorBook
        handlers()["getIxnoriaDefaultArchive"] = getIxnoriaDefaultArchive
        handlers()["setIsResultsPage"] = setIsResultsPage
        handlers()["showPop"] = showPop
        EventDispatcher.getInstance().register(1048600, this)
        EventDispatcher.getInstance().register(1048610, this)
    }
    /**
     * These setters let other code retarget which pending callback onEvent answers.
     */
    fun setJsCallbackName(name: String) {
        this.jsCallbackName = name
    }
    fun setJsCallbackId(id: String) {
        this.jsCallbackId = id
    }
    fun setPendingCallback(callback: JsCallback?){
        pendingCallback = callback
    }

    /**
     * Both codes send the same empty-string reply; null events, other codes, or a missing callback
     * produce nothing.
     */
    override fun onEvent(event: EventMessage?) {
        when(event?.code){
            1048610->{
                pendingCallback?.onJsCallback(jsCallbackId, jsCallbackName, "")
            }
            1048600->{
                pendingCallback?.onJsCallback(jsCallbackId, jsCallbackName, "")
            }
        }
    }
}
