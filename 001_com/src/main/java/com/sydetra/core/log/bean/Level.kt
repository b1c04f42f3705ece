/*
 * Holds four integer log level constants, numbered 1 to 4 from ERROR to DEBUG.
 */
package com.sydetra.core.log.bean

/**
 * @Description 日志等级
 */
class Level {
    companion object {
        const val ERROR = 0x0001
        const val WARNING = 0x0002
        const val INFO = 0x0003
        const val DEBUG = 0x0004
    }
}
