/*
 * Seek target: a nullable progress number and a nullable scene timeline.
 */
package com.tellatec.talnonor.mingxi.data.model

import com.alibaba.fastjson.annotation.JSONField

class SeekInfo {
    var progress: Number? = null

    @JSONField(name = "seek_scene")
    var seekScene: TimeLine? = null
}
