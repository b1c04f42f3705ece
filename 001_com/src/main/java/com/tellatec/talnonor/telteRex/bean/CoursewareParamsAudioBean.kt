/*
 * Mutable pair of integer position and point, both starting at 0.
 */
package com.tellatec.talnonor.telteRex.bean

class CoursewareParamsAudioBean {
    var position = 0
    var point = 0
}
