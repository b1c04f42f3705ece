package com.sydetra.aiclassroom.live.bean

import json.JsonField
import java.io.Serializable

/**
 * Serializable, so every GoodsInfo in both lists must be Serializable too, or serialization fails.
 */
data class LiveShoppingGoodsResponse(
    @JsonField("all_gooods_info") val allGoodsInfo: List<GoodsInfo>,
    @JsonField("show_goods") val showGoods: List<GoodsInfo>
) : Serializable
