/*
 * Extends BaseModel with a timestamp and a nullable signature that starts empty.
 */
package com.tellatec.data.model

import com.tellatec.archservice.data.ov.BaseModel

class TXSecretKeyResponse : BaseModel<TXSecretKeyResponse>() {
    var timestamp: Long = 0L
    var signature: String? = ""
}
