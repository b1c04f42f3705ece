/*
 * Holds pronunciation scores for one word. Gson matches JSON keys to these capitalized property
 * names directly, because no @SerializedName is used.
 */
package com.sydetra.aiclassroom.live.bean

data class WordEvaluation(
    val MemBeginTime: Int,
    val MemEndTime: Int,
    val PronAccuracy: Double,
    val PronFluency: Double,
    val ReferenceWord: String,
    val Word: String,
    val MatchTag: Int,
    val KeywordTag: Int,
    val PhoneInfos: List<Any>,
    val Tone: ToneInfo
)
