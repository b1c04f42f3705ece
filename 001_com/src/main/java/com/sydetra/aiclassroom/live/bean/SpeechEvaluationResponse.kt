/*
 * Holds one speech evaluation reply, where result may be null.
 */
package com.sydetra.aiclassroom.live.bean

data class SpeechEvaluationResponse(
    val code: Int,
    val message: String,
    val voice_id: String,
    val result: EvaluationResult?,
    val final: Int
)
