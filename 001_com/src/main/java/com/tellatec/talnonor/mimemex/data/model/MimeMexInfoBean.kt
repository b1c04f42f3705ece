/*
 * Response model that maps snake_case JSON keys onto video, subtitle and interaction fields
 * through their JSONField names.
 */
package com.tellatec.talnonor.mimemex.data.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel

/**
 * 接口返回数据结构
 */
class MimeMexInfoBean : BaseModel<MimeMexInfoBean>() {

    @JSONField(name = "video_width")
    var videoWidth = 0 //视频宽度
    @JSONField(name = "video_height")
    var videoHeight = 0 //视频高度
    @JSONField(name = "subtitle_word_count")
    var subtitleWordCount = 0 // 字幕总单词数
    @JSONField(name = "video_url")
    var videoUrl = "" //视频资源地址
    @JSONField(name = "subtitle_custom_url")
    var subtitleCustomUrl = "" //字幕资源地址
    /**
     * talk_show_id lands in mimeMexId.
     */
    @JSONField(name = "talk_show_id")
    var mimeMexId = 0
    /**
     * Starts as an empty object, so it is not null when the interact_info key is absent.
     */
    @JSONField(name = "interact_info")
    var interactInfo = MimeMexInteractionInfoBean()
}
