/*
 * Evaluation outcome with its page context; mutable fields hold the upload path and report status.
 */
package com.tellatec.talnonor.telteRex.viewmodel

data class TelteRexEvaluationResult(
    val score: Double = 0.0,
    val words: String = "",
    val localFilePath: String = "",
    val durationTime: Int = 0,
    val pageContext: TelteRexEvaluationPageContext,
    var cosFilePath: String = "",
    var hasReported: Boolean = false,
    var isReporting: Boolean = false
)
