package com.tellatec.webservice.net

import web.bridge.JsBridge
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.upload.data.model.UploadStateRes

/**
 * Uses the same payload and JS hook as the other status notifiers. Nothing is sent if message or
 * jsProxy is null.
 */
fun WebNetViewModel.notifyStatusOnProgress(res: UploadStateRes?, message: BridgeMessage?, jsProxy: JsBridge?) {
    // escaped so the JSON stays inside the single-quoted JS string literal
    val json = JSON.toJSONString(res).replace("\\", "\\\\").replace("'", "\\'")
    if (message != null) {
        jsProxy?.callJavascript("javascript:onFileStatusChange('${json}');", null)
    }
}
