package com.tellatec.webservice.net

import web.bridge.JsBridge
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.upload.data.model.UploadStateRes

/**
 * Pushes res to the page's onFileStatusChange. Backslashes are escaped before quotes so that the
 * added quote escapes aren't doubled.
 */
fun WebNetViewModel.notifyStatusResume(res: UploadStateRes?, message: BridgeMessage?, jsProxy: JsBridge?) {
    // escaped so the JSON stays inside the single-quoted JS string literal
    val json = JSON.toJSONString(res).replace("\\", "\\\\").replace("'", "\\'")
    if (null != message) {
        jsProxy?.callJavascript("javascript:onFileStatusChange('${json}');", null)
    }
}
