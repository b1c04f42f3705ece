package com.tellatec.livenew.classroom.bean

import com.tellatec.archservice.data.ov.BaseModel

/**
 * The answer to a changed live message setting; only its code matters.
 */
class ModifyMsgSettingResponse : BaseModel<ModifyMsgSettingResponse>()
