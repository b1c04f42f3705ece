/*
 * Describes a video by its md5, its url and its interaction videos, as fastjson parses them.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import java.util.ArrayList

@Keep
class VideoInfo {

    /**
     * Parsing also accepts the vedio_ key spelling.
     */
    @JSONField(name = "video_md5", alternateNames = ["vedio_md5"])
    var videoMd5: String = ""

    @JSONField(name = "video_url", alternateNames = ["vedio_url"])
    var videoUrl: String = ""

    /**
     * Starts empty, but an explicit JSON null sets it to null.
     */
    @JSONField(name = "interaction_videos")
    var interactionVideos: List<InteractionVideo>? = ArrayList()
}
