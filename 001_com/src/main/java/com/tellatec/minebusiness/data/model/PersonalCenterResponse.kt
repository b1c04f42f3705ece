package com.tellatec.minebusiness.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 个人中心配置
 */
class PersonalCenterResponse : BaseModel<List<List<MineConfigModel>>>()
