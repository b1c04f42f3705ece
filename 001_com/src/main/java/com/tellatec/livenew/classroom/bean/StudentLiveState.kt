/*
 * Source-retained annotation, so it is gone after compilation. Its companion holds the int codes
 * of a student's live state, running from 0 for not started to 3 for class over.
 */
package com.tellatec.livenew.classroom.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class StudentLiveState {
    companion object {
        const val NONE = 0       //未开始
        const val PREPARE = 1    //准备中
        const val LIVING = 2     //直播中
        const val OFFLINE = 3    //已下课
    }
}
