/*
 * One feedback option, plus the label, placeholder and length limit (default 500) of its optional
 * text input.
 */
package com.tellatec.talnonor.telteRex.bean

import java.io.Serializable

/**
 * 反馈项
 */
data class FeedbackItem(
    var item_id: Int = 0,
    var item_code: String? = null,
    var item_name: String? = null,
    var need_input: Int = 0, // 0:不需要 1:需要输入
    var input_label: String? = null,
    var input_placeholder: String? = null,
    var input_max_length: Int = 500,
    var sort: Int = 0
) : Serializable {
    /**
     * Only exactly 1 means input is needed.
     */
    fun needInput(): Boolean = need_input == 1
}
