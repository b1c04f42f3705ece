/*
 * Launches clearing of local courseware older than today in the given scope, then, without waiting
 * for it, requests and downloads courseware for the current room, class and student.
 */
package com.sydetra.aiclassroom.live.vm

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun LiveBootViewModel.loadInteractionCourseware(scope: CoroutineScope) {
    scope.launch {
        val repository = coursewareRepositoryLazy.value
        repository.clearLocalCourseware(_today())
    }
    // When roomInfo or a field is null, toString yields the text "null" for that value.
    val data = mapOf(
        "classroom_id" to roomInfo?.classInfo?.roomId.toString(),
        "schedule_class_id" to roomInfo?.classInfo?.scheduleClassId.toString(),
        "subclass_id" to roomInfo?.classInfo?.subclassId.toString(),
        "student_id" to roomInfo?.userInfo?.studentId.toString()
    )
    coursewareRepositoryLazy.value.requestAndDownloadCourseware(data)
}

/**
 * Start of the current day in milliseconds, as a string
 * */
private fun _today(): String = Calendar.getInstance().run {
    add(Calendar.DAY_OF_MONTH, 0)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    // Midnight of the current local day as epoch milliseconds, passed to clearLocalCourseware.
    timeInMillis.toString()
}
