/*
 * Response carrying a QR code, a link and a seat alias; each defaults to empty.
 */
package com.tellatec.talnonor.home.data.model

import com.tellatec.archservice.data.ov.BaseModel

class AssistantQrcodeResponse : BaseModel<AssistantQrcodeResponse>() {
    var qr_code: String = ""
    var ca_link: String = ""
    var seat_alias: String = ""//座位号
}
