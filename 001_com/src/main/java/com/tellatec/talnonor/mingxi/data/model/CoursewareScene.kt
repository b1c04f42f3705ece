/*
 * One courseware scene, with its type, message and scene name.
 */
package com.tellatec.talnonor.mingxi.data.model

import com.alibaba.fastjson.annotation.JSONField

class CoursewareScene {
    var type: String? = ""
    var message: String? = ""
    @JSONField(name = "scene_name")
    var sceneName: String? = ""
}
