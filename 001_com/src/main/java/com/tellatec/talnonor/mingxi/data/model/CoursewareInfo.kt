/*
 * Courseware metadata that fastjson maps from snake_case keys, including the package URL, its MD5
 * and the timeline entries.
 */
package com.tellatec.talnonor.mingxi.data.model

import com.alibaba.fastjson.annotation.JSONField

class CoursewareInfo {
    @JSONField(name = "courseware_id")
    var coursewareId: Int = 1
    @JSONField(name = "courseware_name")
    var coursewareName: String = ""
    @JSONField(name = "package_md5")
    var packageMd5: String = ""
    @JSONField(name = "package_url")
    var packageUrl: String = ""
    @JSONField(name = "timeline")
    var timeLine: List<TimeLine> = mutableListOf()
}
