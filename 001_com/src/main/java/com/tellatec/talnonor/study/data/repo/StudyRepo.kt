/*
 * Wraps three StudyApi fetches as suspend functions. Each one runs its fetch on the given
 * dispatcher, which is Dispatchers.Default unless the caller passes another, and returns the API's
 * result directly. The object holds no state, so calls need a coroutine but no particular order.
 */
package com.tellatec.talnonor.study.data.repo

import app.study.api.StudyApi
import com.tellatec.talnonor.study.data.model.StudyPartResponse
import com.tellatec.talnonor.study.data.model.StudyRouteResponse
import com.tellatec.talnonor.study.data.model.NorreVanUrlResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StudyRepo {
    /**
     * 获取学习信息
     */
    suspend fun getStudyInfo(
        lessonId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): StudyPartResponse = withContext(defaultDispatcher) {
        StudyApi.fetchUserStudy(lessonId)
    }

    /**
     * Passes the three string ids by name to the homework route fetch, with no checks on empty
     * values here.
     */
    suspend fun getStudyRouteUrl(
        courseId: String,
        lessonId: String,
        lessonTaskId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): StudyRouteResponse = withContext(defaultDispatcher) {
        StudyApi.fetchHomeworkRoute(
            courseId = courseId,
            lessonId = lessonId,
            lessonTaskId = lessonTaskId
        )
    }

    /**
     * 获取投屏Url
     */
    suspend fun getNorreVanUrl(
        lessonTaskId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): NorreVanUrlResponse = withContext(defaultDispatcher){
        StudyApi.fetchTvScreenUrl(lessonTaskId)
    }
}
