package com.tellatec.albumbusiness.data.repo

import com.tellatec.albumbusiness.data.model.VideoAlbumDetailResponse
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.data.model.VideoRecommendResponse
import app.course.CourseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.y0_2

/**
 * Holds no state. Each call runs the CourseRepository request on the given dispatcher and returns
 * its response unchanged.
 */
object VideoDirectoryRepo {

    /**
     * 获取专辑目录
     */
    suspend fun getVideoDirectoryInfo(
        courseId: Int = 0,
        goodId: Int = 0,
        defaultDispatcher: CoroutineDispatcher = y0_2.b()
    ): VideoDirectoryResponse {
        // courseId and goodId default to 0 and are passed through as given.
        return withContext(defaultDispatcher) {
            val response = CourseRepository.fetchDirectory(courseId, goodId)
            return@withContext response
        }
    }


    /**
     * 获取专辑视频
     */
    suspend fun getVideoAlbumDetail(
        lessonId: String,
        defaultDispatcher: CoroutineDispatcher = y0_2.b()
    ): VideoAlbumDetailResponse {
        return withContext(defaultDispatcher) {
            val response = CourseRepository.fetchLessonVideo(lessonId)
            return@withContext response
        }
    }

    suspend fun getVideoAlbumRecommendList(defaultDispatcher: CoroutineDispatcher = y0_2.b()):
            VideoRecommendResponse {
        return withContext(defaultDispatcher) {
            val response = CourseRepository.fetchRecommendations()
            return@withContext response
        }
    }
}
