package com.tellatec.webservice.net

import web.bridge.JsBridge
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.upload.data.model.UploadStateRes

/**
 * 通知H5状态变更 - 失败回调
 */
fun WebNetViewModel.notifyStatusOnFail(res: UploadStateRes?, message: BridgeMessage?, jsProxy: JsBridge?) {
    // escaped so the JSON stays inside the single-quoted JS string literal
    val json = JSON.toJSONString(res).replace("\\", "\\\\").replace("'", "\\'")
    // The page is notified only when a bridge message is present. The message content is not
    // otherwise read.
    if (null != message) {
        jsProxy?.callJavascript("javascript:onFileStatusChange('${json}');", null)
    }
}
