package com.tellatec.talnonor.telteRex.bean

import java.io.Serializable

/**
 * 提交反馈请求
 */
data class FeedbackSubmitRequest(
    val biz_code: String,
    val biz_payload: FeedbackBizPayload,
    val extend_params: String = "",
    val category_item_list: List<FeedbackCategoryItem>
) : Serializable
