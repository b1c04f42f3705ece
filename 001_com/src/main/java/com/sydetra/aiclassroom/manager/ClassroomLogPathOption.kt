/*
 * Holds mutable log directory paths for each SDK module, each one empty until assigned.
 */
package com.sydetra.aiclassroom.manager

/**
 * 用于SDK各模块日志收集路径
 */
object ClassroomLogPathOption {

    var localLogPath: String = ""

    var rtcLogPath: String = ""

    var rtmLogPath: String = ""

    var digitalRtcLogPath: String = ""

    var digitalMobileLogPath: String = ""
}
