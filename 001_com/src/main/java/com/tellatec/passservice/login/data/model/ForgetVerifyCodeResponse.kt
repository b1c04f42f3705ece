/*
 * Response model carrying a reset-password token, which defaults to an empty string.
 */
package com.tellatec.passservice.login.data.model

import com.tellatec.archservice.data.ov.BaseModel

class ForgetVerifyCodeResponse : BaseModel<ForgetVerifyCodeResponse>() {
    var reset_pwd_token: String = ""
}
