package com.tellatec.minebusiness.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 账号类接口（设备、短信、微信绑定）的返回：只看 code 与 msg
 */
class AccountModel : BaseModel<AccountModel>()
