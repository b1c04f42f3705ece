/*
 * Defines heartbeat action kinds; the companion maps each to a fixed integer code, STARTING as 1
 * through END as 5.
 */
package com.tellatec.report.data.repo

/** 心跳类型 */
enum class ReportAction {
    STARTING,PLAYING,PAUSE,SEEK,END;

    companion object ActionCode {
        fun toCode(action: ReportAction) : Int {
            return when(action) {
                STARTING -> 1
                PLAYING -> 2
                PAUSE -> 3
                SEEK -> 4
                END -> 5
            }
        }
    }
}
