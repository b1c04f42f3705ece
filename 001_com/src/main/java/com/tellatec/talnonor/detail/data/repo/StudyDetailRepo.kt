/*
 * Runs three StudyCourseApi calls through withContext on a dispatcher that defaults to
 * Dispatchers.IO, so callers can suspend from the main thread. Callers can pass another dispatcher
 * instead.
 */
package com.tellatec.talnonor.detail.data.repo

import com.tellatec.talnonor.detail.data.model.CheckInfoResponse
import com.tellatec.talnonor.detail.data.model.StudyDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.study.api2.StudyCourseApi

object StudyDetailRepo {

    /**
     * Omitted ids default to 0. They pass straight to fetchStudyDetail, and its result is returned
     * unchanged.
     */
    suspend fun getStudyDetail(
        courseId: Int = 0,
        goodId: Int = 0,
        lessonId: Int = 0,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): StudyDetailResponse = withContext(defaultDispatcher) {
        StudyCourseApi.fetchStudyDetail(courseId, goodId, lessonId)
    }

    suspend fun getCheckDialogInfo(
        courseId: Int = 0,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): CheckInfoResponse = withContext(defaultDispatcher) {
        StudyCourseApi.fetchCheckInfo(courseId)
    }

    suspend fun exchangeCourse(
        cardType: Int,
        courseId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // The block's result is dropped, so the caller only suspends until the exchange call
        // finishes or throws.
        withContext(defaultDispatcher) {
            StudyCourseApi.exchangeCourse(cardType = cardType, courseId = courseId)
        }
    }
}
