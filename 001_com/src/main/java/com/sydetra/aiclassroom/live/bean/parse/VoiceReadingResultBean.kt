/*
 * Mutable result holder whose fields default to zero, null or an empty string until assigned.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.sydetra.aiclassroom.cos.bean.CosParamResponseData

class VoiceReadingResultBean {
    var oral_test_submit_log_id = 0
    var star_id = 0
    var upload_data: CosParamResponseData? = null
    var errorMsg = ""
}
