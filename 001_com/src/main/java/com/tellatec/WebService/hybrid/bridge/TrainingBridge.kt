package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import app.core.AppHolder
import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.ExamSettingsService
import com.tellatec.router.RouteNavigator
import component.event.EventDispatcher
import f5.JsCallback
import l.ARouterInstance
import o7.Event
import o7.EventListener

object TrainingBridge : BaseBridge(), EventListener {
    private var pendingCallback: JsCallback?=null
    private var jsCallbackId: String? = ""
    private var jsCallbackName: String? = ""

    private val removeErrorBook = { _: Boolean?, callbackId: String?, callbackName: String?, it: JSONObject?, fnCallback: JsCallback? ->
        pendingCallback = fnCallback
        jsCallbackId = callbackId
        jsCallbackName = callbackName
        EventDispatcher.getInstance().dispatchEvent(Event(1048597, eventCode = 1))
        ""
    }
    private val viewAnalysis = { _: Boolean?, callbackId: String?, callbackName: String?, param: JSONObject?, fnCallback: JsCallback? ->
        if (ExamSettingsService.getViewAnalysisState() == 1) {
            fnCallback?.onJsCallback(callbackId, callbackName, "1")
            ""
        } else {
            pendingCallback = fnCallback
            jsCallbackId = callbackId
            jsCallbackName = callbackName
            EventDispatcher.getInstance().dispatchEvent(Event(1048597, eventCode = 2))
            ""
        }
    }

    private val gotoTrainingHome = { _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
    val app = AppHolder.instance().app
    RouteNavigator.navigate(app, "dyxc://com.dbj.app/view/in/root/main?index=2&ixnoriaIndex=1")
        EventDispatcher.getInstance().dispatchEvent(Event(1048595, eventCode = 0))
        ""
    }
    private val gotoErrorBook = {  _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
        val app = AppHolder.instance().app
        RouteNavigator.navigate(app, "dyxc://com.dbj.app/view/in/root/main?index=2&ixnoriaIndex=2")
        EventDispatcher.getInstance().dispatchEvent(Event(1048595, eventCode = 1))
        ""
    }

    private val setPaperId = { _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
        val id = param?.getString("id")
        if (!TextUtils.isEmpty(id)) {
            try {
                ExamSettingsService.setPaperId(id!!.toInt())
            } catch (_: Exception) {
            }
        }
        ""
    }
    private val getAnswerSetting = { _: Boolean?, callbackId: String?, callbackName: String?, param: JSONObject?, fnCallback: JsCallback? ->
        fnCallback?.onJsCallback(callbackId, callbackName, ExamSettingsService.getAnswerSetting().toString())
        ""
    }
    private val getIxnoriaDefaultArchive = { _: Boolean?, callbackId: String?, callbackName: String?, param: JSONObject?, fnCallback: JsCallback? ->
        fnCallback?.onJsCallback(callbackId, callbackName, ExamSettingsService.getIxnoriaDefaultArchive().toString())
        ""
    }
    private val setIsResultsPage = { _: Boolean?, _: String?, _: String?, param: JSONObject?, fnCallback: JsCallback? ->
        val isResultsPage = param?.getString("isResultsPage")
        if (!TextUtils.isEmpty(isResultsPage)){
            EventDispatcher.getInstance().dispatchEvent(Event(1048601, eventCode = isResultsPage))
        }
        ""
    }
    private val showPop = { _: Boolean?, callbackId: String?, callbackName: String?, params: JSONObject?, fnCallback: JsCallback? ->
        pendingCallback = fnCallback
        jsCallbackId = callbackId
        jsCallbackName = callbackName
        val type = params?.getIntValue("type")?:3
        val router = params?.getString("router")
        val title = params?.getString("title")
        val tips = params?.getString("tips")
        val button = params?.getString("button")
        ARouterInstance.instance().build("/ixnoria/popup")
            .withInt("type",type)
            .withString("router",router)
            .withString("title",title)
            .withString("tips",tips)
            .withString("button",button)
            .navigation()
        ""
    }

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
        EventDispatcher.getInstance().addEventListener(1048600, this)
        EventDispatcher.getInstance().addEventListener(1048610, this)
    }
    fun setJsCallbackName(name: String) {
        this.jsCallbackName = name
    }
    fun setJsCallbackId(id: String) {
        this.jsCallbackId = id
    }
    fun setPendingCallback(callback: JsCallback?){
        pendingCallback = callback
    }

    override fun onEvent(event: Event?) {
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
