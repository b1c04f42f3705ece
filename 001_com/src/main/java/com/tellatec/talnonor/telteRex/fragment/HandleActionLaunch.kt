/*
 * Handles a launch message from the web bridge: it picks the permissions the digital type needs,
 * suspends on the request, then shows the digital view across three containers. A denial is logged
 * and sent to the page as status 1.
 */
package com.tellatec.talnonor.telteRex.fragment

import android.Manifest
import app.telterex.log.TelteRexLog
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.talnonor.telteRex.bean.DigitalType

internal suspend fun TelteRexCoursewareFragment.handleActionLaunch(message: BridgeMessage) {
    // Any numeric value is accepted; a missing or non-numeric type gives null and falls to the
    // empty permission list.
    val digitalType = (message.params?.get("type") as? Number)?.toInt()
    val requiredPermissions = when {
        digitalType == DigitalType.QA.type || digitalType == DigitalType.SHADOWING.type -> {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
        digitalType == DigitalType.ONE_BY_ONE.type -> {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        }
        else -> emptyArray()
    }
    val hasPermission = suspendPermissionRequest(requiredPermissions)
    if (!hasPermission) {
        TelteRexLog.instance.reportDigital("info", "SHOW_DIGITAL:无权限并且通知Js")
        evaluateHostBridgeEvent("digitalStatus", mapOf("status" to 1))
        return
    }
    // The fragment may have detached while the permission request was suspended.
    if (activity == null) return
    val digitalContainers = listOf(getDigitalViewContainer()!!, getTTSDigitalViewContainer()!!, getDigitalSelfView()!!)
    // ActionLaunch 到来时根据 params 判断是否真的会复用实例，不复用时先清空 TTS 容器
    val params = message.params ?: emptyMap()
    val willReuse = viewModel.willReuseDigitalOnShow(params)
    if (!willReuse) getTTSDigitalViewContainer()!!.removeAllViews()
    viewModel.showDigital(params, digitalContainers)
}
