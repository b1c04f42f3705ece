/*
 * Holds one parsed cart entry: an entity id and its sort value.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

data class CartItem(
    @SerializedName("entity_id") val entityId: Int,
    @SerializedName("sort") val sort: Int,
)
