/*
 * Result of a voice reading submission: log id, star id, upload data and error text.
 */
package com.tellatec.livenew.classroom.bean.parse

import com.tellatec.archservice.data.ov.BaseModel

class VoiceReadingResultBean : BaseModel<VoiceReadingResultBean>() {
    var oral_test_submit_log_id: Int = 0 //    语音提交日志ID
    var star_id: Int = 0
    /**
     * Null unless set, so readers must check it first.
     */
    var upload_data: CosUploadData? = null
    var errorMsg: String = "" // 错误信息
}
