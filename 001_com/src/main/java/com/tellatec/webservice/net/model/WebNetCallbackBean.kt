package com.tellatec.webservice.net.model

/**
 * What an H5 network request gets back: status 1 and "success" with the backend's answer in data,
 * or status 0 and "fail".
 */
class WebNetCallbackBean {
    var status: Int = 0
    var statusText: String = ""
    var data: Any? = null
}
