/*
 * Holds a nullable screen cast type string, null until set.
 */
package com.sydetra.aiclassroom.live.bean

class ScreenCaseTypeBean {
    /**
     * screen_cast_type //投屏类型
     */
    var screen_cast_type: String? = null
}
