/*
 * Describes the following topic. Every field has a default, so missing keys leave zero or empty
 * values.
 */
package com.tellatec.talnonor.practice.data.model

import com.google.gson.annotations.SerializedName

data class NextTopicInfo(
    @SerializedName("topic_id")
    var topicId: Int = 0,
    @SerializedName("difficulty_type")
    var difficultyType: Int = 0,
    @SerializedName("difficulty_type_desc")
    var difficultyTypeDesc: String = "",
)
