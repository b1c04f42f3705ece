package com.tellatec.talnonor.telteRex.bean

import java.io.Serializable

/**
 * 反馈类别，以及类别下的选项
 */
data class FeedbackCategoryItem(
    val category_id: Int,//类别id
    val item_id_list: List<Int>//问题id集合
) : Serializable
