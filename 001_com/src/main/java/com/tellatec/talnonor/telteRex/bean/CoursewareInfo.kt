/*
 * Mutable courseware description: a numeric id; code, name, type and tag strings; a package MD5
 * and URL; and a separate URL, with strings defaulting to empty.
 */
package com.tellatec.talnonor.telteRex.bean

class CoursewareInfo {
    var courseware_id: Int = 0
    var courseware_code: String = ""
    var courseware_name: String = ""
    var package_md5: String = ""
    var package_url: String = ""
    var tag: String = ""
    var type_name: String = ""
    var url: String = ""
}
