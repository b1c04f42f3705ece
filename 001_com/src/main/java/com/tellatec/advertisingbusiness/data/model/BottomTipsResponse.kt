/*
 * Wraps a response that carries a nullable list of BottomTip entries.
 */
package com.tellatec.advertisingbusiness.data.model

import com.tellatec.archservice.data.ov.BaseModel

class BottomTipsResponse : BaseModel<BottomTipsResponse>() {
    var tips: List<BottomTip>? = null
}
