/*
 * Starts the digital human through DigitalHumanManager, first asking for permissions when the
 * start config demands it and the context can host the request.
 */
package com.sydetra.busi.digital.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.digital2.OneByOneDigitalCallback
import com.sydetra.busi.digital.bean.DigitalStartConfig
import com.sydetra.busi.digital.utils.requestPermissions
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.digital.bean.DigitalConfigBean

internal fun startDigitalWithPermission(
    startConfig: DigitalStartConfig,
    context: Context,
    digitalConfigBean: DigitalConfigBean,
    actionCallBack: OneByOneDigitalCallback
) {
    // A null permissionConfig, or one with isNeedRequestPermission false, skips straight to the
    // start.
    val permissionConfig = startConfig.permissionConfig
    // ---------- 1) 权限检查 ----------
    if (permissionConfig != null && permissionConfig.isNeedRequestPermission) {
        // Permission requests need a FragmentActivity; any other context starts at once without
        // asking.
        if (context !is FragmentActivity) {
            DigitalHumanManager.instance.startDigital(context, digitalConfigBean, actionCallBack)
            return
        }
        // The start is deferred until the request's callback runs, and that callback starts in
        // every case.
        requestPermissions(
            context = context,
            permissions = permissionConfig.permissions,
            permissionContent = permissionConfig.permissionContent,
            permissionToSettingContent = permissionConfig.permissionToSettingContent,
        ) {result->
            DigitalHumanManager.instance.startDigital(context,digitalConfigBean,actionCallBack)
        }
    } else {
        // ---------- 2) 启动 ----------
        DigitalHumanManager.instance.startDigital(context,digitalConfigBean,actionCallBack)
    }
}
