/*
 * Response to a token renewal, carrying the token string.
 */
package com.tellatec.livenew.classroom.bean

import com.tellatec.archservice.data.ov.BaseModel

class RenewTokenResponse: BaseModel<RenewTokenResponse>() {
    var token: String = ""
}
