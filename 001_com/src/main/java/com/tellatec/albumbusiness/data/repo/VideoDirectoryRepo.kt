/*
 * Wraps three course fetches as suspend functions. Each runs its blocking call on the given
 * dispatcher, which is Dispatchers.IO unless the caller passes another. Each hands back whatever
 * the fetch returns, which may be null.
 */
package com.tellatec.albumbusiness.data.repo

import com.tellatec.albumbusiness.data.model.VideoAlbumDetailResponse
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.data.model.VideoRecommendResponse
import app.course.CourseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object VideoDirectoryRepo {
    /**
     * Returns the object itself, so code that goes through instance and code that uses the object
     * name reach the same single repository.
     */
    val instance: VideoDirectoryRepo get() = this

    /**
     * 获取专辑目录
     */
    suspend fun getVideoDirectoryInfo(
        courseId: Int = 0,
        goodId: Int = 0,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): VideoDirectoryResponse? {
        return withContext(defaultDispatcher) {
            // Both ids default to 0 and are passed through unchanged, with no check here.
            val response = CourseRepository.fetchDirectory(courseId, goodId)
            return@withContext response
        }
    }


    /**
     * 获取专辑视频
     */
    suspend fun getVideoAlbumDetail(
        lessonId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): VideoAlbumDetailResponse? {
        return withContext(defaultDispatcher) {
            val response = CourseRepository.fetchLessonVideo(lessonId)
            return@withContext response
        }
    }

    /**
     * Takes no ids, so the dispatcher is the only thing a caller can choose here.
     */
    suspend fun getVideoAlbumRecommendList(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO):
            VideoRecommendResponse? {
        return withContext(defaultDispatcher) {
            val response = CourseRepository.fetchRecommendations()
            return@withContext response
        }
    }
}
