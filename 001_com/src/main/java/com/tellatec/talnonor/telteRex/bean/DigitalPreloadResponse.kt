/*
 * Response model with a nullable preload item list and an integer vendor.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class DigitalPreloadResponse : BaseModel<DigitalPreloadResponse>() {
    var digital_human_list: List<DigitalPreloadItem>? = null
    var vendor: Int = 0
}
