/*
 * Sends requests to CDN-host endpoints for a lesson's video details, lesson recommendations and a
 * course directory. Each request carries the shared common params and the login token as the
 * Authorization header. Each method calls execute, which returns the parsed response object, and
 * hands that object to ResponseHelper.unwrapResponse, whose result it returns. The endpoint URLs
 * are built once, when the object is first loaded, from whatever HostConfig.getCdnHost() returns
 * at that moment.
 */
package app.course

import com.tellatec.albumbusiness.data.model.VideoAlbumDetailResponse
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.data.model.VideoRecommendResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.commonservice.SignUtils
import com.tellatec.manager.AppServiceManager
import app.response.ResponseHelper
import app.http.HttpClient
import java.util.LinkedHashMap

object CourseRepository {
    @JvmField
    val studyDirectoryUrl: String = HostConfig.getCdnHost() + "/study/course_directory/index"
    @JvmField
    val courseDirectoryUrl =
        HostConfig.getCdnHost() + "/course/course_directory/index"
    @JvmField
    val lessonVideoUrl = HostConfig.getCdnHost() + "/study/course/lesson/video"
    @JvmField
    val lessonRecommendUrl = HostConfig.getCdnHost() + "/study/course/lesson/recommend"

    fun fetchLessonVideo(lessonId: String): VideoAlbumDetailResponse? {
        // Epoch seconds. The same string is used both in the sign and as the timestamp param, so
        // both must come from this one value.
        val timestamp = System.currentTimeMillis() / 1000
        // The sign covers only this map: the common params plus lesson_id, kept in insertion order
        // by LinkedHashMap. The sign and timestamp params are added only to the request, not to
        // the signed map.
        val params = LinkedHashMap<String, String>()
        params.putAll(AppOptions.CommonConfig.getCommonParams())
        params["lesson_id"] = lessonId
        val sign = SignUtils.signRequest(
            AppServiceManager.getLoginService().getToken(),
            params,
            timestamp.toString()
        )
        val response =
            HttpClient.getInstance()
                .doPost()
                .params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(lessonVideoUrl)
                .addParam("lesson_id", lessonId)
                .addParam("sign", sign)
                .addParam("timestamp", timestamp.toString())
                .build()
                .execute(VideoAlbumDetailResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * This GET has no lesson-specific params, only the common params and the token header.
     */
    fun fetchRecommendations(): VideoRecommendResponse? {
        val response =
            HttpClient.getInstance()
                .doGet()
                .params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(lessonRecommendUrl)
                .build()
                .execute(VideoRecommendResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    fun fetchDirectory(courseId: Int, goodId: Int): VideoDirectoryResponse? {
        // Logged-in users get the study directory and everyone else gets the course directory. The
        // Authorization header is added in both cases.
        val url =
            if (AppServiceManager.getLoginService().isLogin()) studyDirectoryUrl else courseDirectoryUrl
        val response =
            HttpClient.getInstance()
                .doPost()
                .params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(url)
                .addParam("course_id", courseId.toString())
                .addParam("goods_id", goodId.toString())
                .build()
                .execute(VideoDirectoryResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
