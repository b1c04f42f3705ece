/*
 * Gson maps the cart icon JSON, including the nested explain and recommend objects, onto these
 * fields through SerializedName; isShowShoppingCart stays the Int flag as sent.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

/** 购物车图标信息
 * @param isShowShoppingCart            (int)是否展示购物车图标
 * @param icon        (String)购物车图标
 * @param h5Link        (String)购物车h5超链接
 * @param explain        (CartExplainItem)讲解
 * @param recommend        (CartRecommendItem)商品推荐
 */

data class ShoppingCardParseBean(
    @SerializedName("is_show_shopping_cart")
    val isShowShoppingCart: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("h5_link")
    val h5Link: String,
    @SerializedName("explain")
    val explain: CartExplainItem,
    @SerializedName("recommend")
    val recommend: CartRecommendItem,
) {
    /**
     * Combines all five fields with the multiplier 31, matching the data-class equals;
     * isShowShoppingCart 1 gives 1*31 plus the icon hash, then each later field repeats the step,
     * and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = isShowShoppingCart
        result = 31 * result + icon.hashCode()
        result = 31 * result + h5Link.hashCode()
        result = 31 * result + explain.hashCode()
        result = 31 * result + recommend.hashCode()
        return result
    }
}
