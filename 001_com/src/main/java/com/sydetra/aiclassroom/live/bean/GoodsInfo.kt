package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * AI 课堂商品信息。
 */
data class GoodsInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("cover_pic_id")
    val coverPicId: Int,
    @SerializedName("original_price")
    val originalPrice: String,
    @SerializedName("real_price")
    val realPrice: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("team_id")
    val teamId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("deleted_at")
    val deletedAt: String?,
    @SerializedName("cover_pic")
    val coverPic: String,
    /** 是否展示，默认 true。 */
    val isShow: Boolean = true,
    /** Where the goods show (ShoppingCard.Constants.POSITION_*). */
    @SerializedName("show_position")
    val showPosition: Int = 0,
    @SerializedName("list_order")
    val listOrder: Int = 0,
) : Serializable
