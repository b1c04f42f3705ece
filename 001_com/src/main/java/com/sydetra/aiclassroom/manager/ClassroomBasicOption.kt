/*
 * Holds mutable, process-wide settings describing the host app and its runtime; each field keeps
 * its empty or default value until assigned.
 */
package com.sydetra.aiclassroom.manager

import com.sydetra.aiclassroom.bean.PlatformType
import com.sydetra.aiclassroom.net.NetEnvironment

/**
 * basic param of classroom
 */
object ClassroomBasicOption {

    /**
     * 主app的appId
     */
    var appId: String = ""

    /**
     * app渠道
     */
    var channel: String = ""

    /**
     * app版本名
     */
    var appVersionName: String = ""

    /**
     * app版本号
     */
    var appVersionCode: String = ""

    /**
     * Defaults to the phone platform until set.
     */
    var platform: PlatformType = PlatformType.PHONE

    /**
     * Defaults to the production environment until set.
     */
    var environment: NetEnvironment = NetEnvironment.PRODUCT
}
