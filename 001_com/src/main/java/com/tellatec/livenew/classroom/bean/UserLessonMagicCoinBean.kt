/*
 * Maps a lesson coin response through fastjson's snake-case keys into a description and two
 * amounts, all kept as nullable strings.
 */
package com.tellatec.livenew.classroom.bean

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel

/**
 * 获取用户获得魔法币
 */
class UserLessonMagicCoinBean : BaseModel<UserLessonMagicCoinBean>() {

    @JSONField(name = "exchange_desc")
    var exchangeDesc : String? = null

    @JSONField(name = "amount_lesson")
    var amountLesson : String? = null

    @JSONField(name = "amount_total")
    var amountTotal : String? =null
}
