package com.sydetra.busi.digital.bean

import com.sydetra.component.digital.bean.RenderConfig

/**
 * 启动交互基础配置
 */
open class DigitalStartConfig {

    /**
     * 业务类型
     */
    var business_type = 0

    /**
     * 业务扩展信息
     */
    var business_extend: DigitalBusinessExtend? = null

    /**
     * 业务id
     */
    var business_id = 0

    /**
     * 腾讯本地方案不可用时是否使用即构
     */
    var useZegoWhenTencentLocalUnavailable = false

    /**
     * 渲染配置
     */
    var renderConfig: RenderConfig = RenderConfig()

    /**
     * 日志路径
     */
    var logPath: String = ""

    /**
     * userId
     */
    var userId: String = ""

    /**
     * 权限配置
     */
    var permissionConfig: DigitalPermissionConfig? = null

    /**
     * 即构配置
     */
    var zegoConfig: DigitalZegoStartConfig = DigitalZegoStartConfig()
}
