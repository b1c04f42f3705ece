/*
 * Page states whose values 1, 2 and 3 match the pageState codes.
 */
package com.tellatec.talnonor.courseware.model

enum class PageState(val value: Int) {
    /**
     * 准备开课
     */
    onPre(1),
    /**
     * 开课
     */
    onShow(2),

    /**
     * 隐藏
     */
    onHide(3)
}
