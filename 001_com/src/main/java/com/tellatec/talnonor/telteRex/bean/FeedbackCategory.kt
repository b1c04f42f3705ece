package com.tellatec.talnonor.telteRex.bean

import java.io.Serializable

/**
 * 反馈类别
 */
data class FeedbackCategory(
    var category_id: Int = 0,//类别id
    var category_code: String? = null,//类别code
    var category_name: String? = null,//类别标题
    var sort: Int = 0, //排序值
    var item_list: List<FeedbackItem> = arrayListOf() //类下的item
) : Serializable
