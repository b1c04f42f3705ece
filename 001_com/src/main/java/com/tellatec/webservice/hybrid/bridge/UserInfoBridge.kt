/*
 * Answers the page's getUserInformation request. It builds a JSON string from the login and
 * user-info services and the channel name, and sends it back through the flow's JS callback. Any
 * other action is only logged, and handleAction returns an empty string in every case.
 */
package com.tellatec.webservice.hybrid.bridge

import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.manager.AppServiceManager
import app.core.Logger
import java.util.HashMap

class UserInfoBridge : IBridge {
    companion object {
        const val TAG = "Bridge-UserInfo"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action ?: "") {
            "getUserInformation" -> {
                sendUserInformation(msg, flow)
            }
            else -> {
                Logger.log(
                    TAG,
                    "bridge:\"${msg.handler}\" 未找到匹配的action:\"${msg.action}\""
                )
            }
        }
        return ""
    }

    /**
     * js主动获取时-h5的通信
     */
    fun sendUserInformation(msg: BridgeMessage, flow: IBridgeFlow?) {
        val token = AppServiceManager.loginService.token
        // The result has the shape {"usertoken", "userinfo": {"userid", "userName", "userPic",
        // "gradeId"}, "archiveid"}, with user details nested one level down.
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        val userInfoMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        userInfoMap["userid"] = AppServiceManager.userInfoService.uid
        userInfoMap["userName"] = AppServiceManager.userInfoService.getUserName();
        userInfoMap["userPic"] = AppServiceManager.userInfoService.getUserPic();
        userInfoMap["gradeId"] = AppServiceManager.userInfoService.getGradeId()
        map["usertoken"] = token
        map["userinfo"] = userInfoMap
        map["archiveid"] = CommonConfig2.channelName
        // By default fastjson leaves out map entries whose value is null, so a missing token or
        // name drops its key instead of sending null.
        val jsonObj = JSON.toJSONString(map)
        // With a null flow the built JSON is discarded and the page gets nothing.
        flow?.onJsCallback(msg, jsonObj)
    }
}
