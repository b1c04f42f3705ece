/*
 * Holds a courseware's code, id, name, package URL with its MD5, and a URL; every field defaults
 * to empty or zero.
 */
package com.tellatec.minebusiness.data.model

data class DeveloperCoursewareInfo(
    var courseware_code: String = "",
    var courseware_id: Int = 0,
    var courseware_name: String = "",
    var package_md5: String = "",
    var package_url: String = "",
    var url: String = ""
)
