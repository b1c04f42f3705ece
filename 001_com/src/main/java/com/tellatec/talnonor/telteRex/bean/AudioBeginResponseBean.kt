/*
 * Response model built on BaseModel that adds record_task_id, empty by default;
 * AudioEndRequestBean carries a field with the same name.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class AudioBeginResponseBean : BaseModel<AudioBeginResponseBean>() {
    var record_task_id = ""
}
