/*
 * Holds a parsed score and words; score defaults to -1.0.
 */
package com.tellatec.talnonor.telteRex.viewmodel

data class ParsedEvaluationResult(
    val score: Double = -1.0,
    val words: String = ""
)
