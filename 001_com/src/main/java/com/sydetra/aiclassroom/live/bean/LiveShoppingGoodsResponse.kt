/*
 * Pairs the full goods list with the subset of goods to show, both read from JSON and
 * Serializable.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class LiveShoppingGoodsResponse(
    @JsonField("all_gooods_info") val allGoodsInfo: List<GoodsInfo>,
    @JsonField("show_goods") val showGoods: List<GoodsInfo>
) : Serializable
