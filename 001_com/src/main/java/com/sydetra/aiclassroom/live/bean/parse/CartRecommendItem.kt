/*
 * Holds one parsed cart recommendation: an entity id and an entity type.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

data class CartRecommendItem(
    @SerializedName("entity_id") val entityId: Int,
    @SerializedName("entity_type") val entityType: Int,
)
