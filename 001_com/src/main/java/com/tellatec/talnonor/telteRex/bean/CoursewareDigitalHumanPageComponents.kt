/*
 * Groups digital-human components under a page number; the list defaults to empty, not null.
 */
package com.tellatec.talnonor.telteRex.bean

class CoursewareDigitalHumanPageComponents {
    var page_no: Int = 0
    var components: List<CoursewareDigitalHumanComponent> = listOf()
}
