/*
 * Pairs a validity flag with the reference tone and the hypothesis tone as integers.
 */
package com.sydetra.aiclassroom.live.bean

data class ToneInfo(
    val Valid: Boolean,
    val RefTone: Int,
    val HypothesisTone: Int
)
