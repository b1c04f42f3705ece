/*
 * Message settings response holding descriptive strings and a list of per-key on/off settings.
 */
package com.tellatec.livenew.classroom.bean

import com.tellatec.archservice.data.ov.BaseModel

class LiveMsgSettingsBean: BaseModel<LiveMsgSettingsBean>() {
    var desc: MutableList<String>? = null
    var list: MutableList<MessageSettingBean>? = null
}
