/*
 * A BaseModel response whose data is a bean holding one key string.
 */
package com.tellatec.minebusiness.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 换手机号：验证当前手机号的短信验证码后的返回，key 交给新手机号页面
 */
class PhoneReplaceVerifyModel : BaseModel<PhoneReplaceVerifyBean>()

class PhoneReplaceVerifyBean {
    var key: String = ""
}
