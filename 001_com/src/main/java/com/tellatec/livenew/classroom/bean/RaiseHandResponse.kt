/*
 * Raise-hand response holding the operation string and an integer hand type.
 */
package com.tellatec.livenew.classroom.bean

import com.tellatec.archservice.data.ov.BaseModel

class RaiseHandResponse : BaseModel<RaiseHandResponse>() {
    var operate: String = ""
    var handType: Int = 0
}
