/*
 * Holds one evaluation result: overall and accuracy/fluency scores, completion, per-word results,
 * ids, and untyped keyword-hit fields.
 */
package com.sydetra.aiclassroom.live.bean

data class EvaluationResult(
    val SuggestedScore: Double,
    val PronAccuracy: Double,
    val PronFluency: Double,
    val PronCompletion: Int,
    val Words: List<WordEvaluation>,
    val SentenceId: Int,
    val RefTextId: Int,
    val KeyWordHits: Any?,
    val UnKeyWordHits: Any?
)
