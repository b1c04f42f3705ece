package com.tellatec.talnonor.practice.data.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * 课件信息
 */
class CoursewareInfo {
    // 课件ID
    @JSONField(name = "courseware_id")
    var coursewareId: Int = 0

    // 课件码
    @JSONField(name = "courseware_code")
    var coursewareCode: String = ""

    // 课件名称
    @JSONField(name = "courseware_name")
    var coursewareName: String = ""

    // 课件md5
    @JSONField(name = "package_md5")
    var packageMd5: String = ""

    // 课件下载地址
    @JSONField(name = "package_url")
    var packageUrl: String = ""
    // 课件地址
    var url: String = ""
}
