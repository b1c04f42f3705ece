/*
 * Holds a business code and its list of feedback categories as a serializable BaseModel response.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel
import java.io.Serializable

class FeedbackConfigResponse : BaseModel<FeedbackConfigResponse>(), Serializable {
    var biz_code: String = ""
    var category_list: MutableList<FeedbackCategory> = mutableListOf()
}
