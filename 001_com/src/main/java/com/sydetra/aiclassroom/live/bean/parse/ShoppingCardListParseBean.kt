/*
 * Gson maps the snake_case cart JSON keys onto these fields through SerializedName.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

/**
 * 购物车内商品列表
 *
 * @param entityType    (int)实体类型
 * @param icon        (String)购物车图标
 * @param h5Link    (String)购物车h5超链接
 * @param list        (List<CartItem>)购物车内商品列表
 */
data class ShoppingCardListParseBean(
    @SerializedName("entity_type")
    val entityType: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("h5_link")
    val h5Link: String,
    @SerializedName("list")
    val list: List<CartItem>
) {
    /**
     * Folds all four fields with the multiplier 31, the same fields the data-class equals
     * compares; entityType 2 gives 2*31 plus the icon hash next, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = entityType
        result = 31 * result + icon.hashCode()
        result = 31 * result + h5Link.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }
}
