/*
 * Holds the step after a BottomTip closes: an optional image URL and router, each mapped by
 * fastjson to its same-named key.
 */
package com.tellatec.advertisingbusiness.data.model

import com.alibaba.fastjson.annotation.JSONField

data class CloseNextStep(
    /**
     * 图片地址
     */
    @JSONField(name="imageUrl") var imageUrl: String? = null,
    /**
     * 跳转路由
     */
    @JSONField(name="router") var router: String? = null
)
