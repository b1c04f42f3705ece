/*
 * Holds the courseware scenes to preload, or null when the key is absent.
 */
package com.tellatec.talnonor.mingxi.data.model

import com.alibaba.fastjson.annotation.JSONField

class PreloadInfo {
    @JSONField(name = "scene_list")
    var sceneList: List<CoursewareScene>? = null
}
