/*
 * A topic-change response that adds one field: interaction_id, held as a Long.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

import com.google.gson.annotations.SerializedName

class TopicChangedBean : BaseModel<TopicChangedBean>() {
    @SerializedName("interaction_id")
    var interactionId: Long = 0
}
