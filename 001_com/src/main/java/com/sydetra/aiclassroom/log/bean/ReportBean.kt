/*
 * Mutable record of one log entry, the type that BoundedConcurrentQueue.add accepts.
 */
package com.sydetra.aiclassroom.log.bean

data class ReportBean(
    var theme: String,
    var level: String,
    var node: String,
    var detail: String,
)
