/*
 * Sealed wrapper that lets record-live and calendar-course beans share one list, each with a
 * string itemId.
 */
package com.tellatec.talnonor.home.data.model

/**
 * 日历页面展示项
 */
sealed class CalendarPageItem {

    abstract val itemId: String

    data class RecordLiveItem(
        val data: RecordLiveBean
    ) : CalendarPageItem() {
        /**
         * Lesson 5 yields record_5, which can never equal a course id such as course_5.
         */
        override val itemId: String = "record_" + data.lesson_id
    }

    data class CalendarCourseItem(
        val data: CalendarCourseItemBean
    ) : CalendarPageItem() {
        override val itemId: String = "course_" + data.courseId
    }

}
