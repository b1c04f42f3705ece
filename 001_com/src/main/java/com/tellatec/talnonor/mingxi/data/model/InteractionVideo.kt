/*
 * Fastjson model that pairs an interaction video's MD5 with its URL.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class InteractionVideo {
    // 接口兼容处理
    @JSONField(alternateNames = ["interaction_vedio_md5"], name = "interaction_video_md5")
    var md5: String = ""
    /**
     * Like md5, url also maps from an alternate key, "interaction_vedio_url".
     */
    @JSONField(alternateNames = ["interaction_vedio_url"], name = "interaction_video_url")
    var url: String = ""
}
