package com.tellatec.passservice.bindWx.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 微信绑定、解绑的返回：只看 code 与 msg
 */
class BindWxModel : BaseModel<BindWxModel>()
