/*
 * Maps Tencent digital-human failures to fixed codes from -50000 to -50010 and builds display text
 * for them. message() looks the code up in a when table, falls back to an unknown-error text for
 * any other code, and puts the code in brackets in front of the text.
 */
package com.sydetra.component.digital.tencent

/**
 * 腾讯数字人统一错误码（-50000 段）
 */
object TencentErrorCode {
    /** 功能暂未实现 */
    const val ERROR_NOT_IMPLEMENTED = -50000

    /** 调用前预检查失败 */
    const val ERROR_PRECHECK_FAILED = -50001

    /** 必要参数缺失或非法 */
    const val ERROR_PARAM_MISSING = -50002

    /** 进入房间失败 */
    const val ERROR_ENTER_ROOM = -50003

    /** 渲染容器未设置 */
    const val ERROR_VIEW_NOT_SET = -50004

    /** 本地渲染初始化失败 */
    const val ERROR_LOCAL_INIT = -50005

    /** renderMode 非法 */
    const val ERROR_RENDER_MODE_INVALID = -50006

    /** TRTC 未初始化 */
    const val ERROR_NOT_INITIALIZED = -50007

    /** 端渲染降级云端失败 */
    const val ERROR_LOCAL_SWITCH_CLOUD_FAILED = -50008

    /** 房间运行中断 */
    const val ERROR_ROOM_RUNTIME = -50009

    /** 网络连接丢失 */
    const val ERROR_CONNECTION_LOST = -50010

    /** 获取统一错误码文案：格式 "[code] 文案"，detail 非空白时追加 ": detail"。 */
    fun message(code: Int, detail: String = ""): String {
        // Any code outside the eleven constants, such as a positive platform error code, maps to
        // the unknown-error text.
        val text = when (code) {
            ERROR_NOT_IMPLEMENTED -> "功能暂未实现"
            ERROR_PRECHECK_FAILED -> "预检查失败"
            ERROR_PARAM_MISSING -> "参数缺失或非法"
            ERROR_ENTER_ROOM -> "进入房间失败"
            ERROR_VIEW_NOT_SET -> "渲染容器未设置"
            ERROR_LOCAL_INIT -> "本地渲染初始化失败"
            ERROR_RENDER_MODE_INVALID -> "renderMode 非法"
            ERROR_NOT_INITIALIZED -> "TRTC 未初始化"
            ERROR_LOCAL_SWITCH_CLOUD_FAILED -> "端渲染降级云端失败"
            ERROR_ROOM_RUNTIME -> "房间运行中断"
            ERROR_CONNECTION_LOST -> "网络连接丢失"
            else -> "未知错误"
        }
        // A blank detail, including one of only whitespace, is dropped. For example,
        // message(-50003) gives "[-50003] 进入房间失败", while message(-50003, "timeout") gives
        // "[-50003] 进入房间失败: timeout".
        return if (detail.isBlank()) {
            "[$code] $text"
        } else {
            "[$code] $text: $detail"
        }
    }
}
