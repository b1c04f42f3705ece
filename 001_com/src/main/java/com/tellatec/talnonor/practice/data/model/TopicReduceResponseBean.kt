/*
 * A response giving the count in used_times against the cap in limit_times. Both are Ints that
 * default to zero.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

import com.google.gson.annotations.SerializedName

class TopicReduceResponseBean : BaseModel<TopicReduceResponseBean>() {
    //使用次数
    @SerializedName("used_times")
    var usedTimes = 0

    //上限
    @SerializedName("limit_times")
    var limitTimes = 0
}
