/*
 * Notified by CoursewareFragment when a bridge message asks to close the courseware.
 */
package com.tellatec.talnonor.practice.ui.fragment

interface HandleActionListener {
    fun onCloseCourseware()
}
