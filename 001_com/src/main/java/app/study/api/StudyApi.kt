/*
 * Wraps three study endpoints on the CDN host. Each call sends the common parameters and the login
 * token and returns the unwrapped response body. Only the user-study call is signed; the tv-screen
 * call sends a timestamp without a signature.
 */
package app.study.api

import app.response.unwrapResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.commonservice.SignUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.study.data.model.StudyPartResponse
import com.tellatec.talnonor.study.data.model.StudyRouteResponse
import com.tellatec.talnonor.study.data.model.NorreVanUrlResponse
import app.http.HttpClient
import java.util.LinkedHashMap

object StudyApi {

    /**
     * These URLs are built once, when the object is first initialized, so a later change of CDN
     * host is not seen here.
     */
    private var userStudyUrl: String =
        HostConfig.instance.getCdnHost() + "/study/user_study"

    private var homeworkRouteUrl: String =
        HostConfig.instance.getCdnHost() + "/study/homework/route"

    private val tvScreenUrl = HostConfig.instance.getCdnHost() + "/study/tvScreen"//投屏接口

    suspend fun fetchUserStudy(lessonId: String): StudyPartResponse {
        val timestamp = System.currentTimeMillis() / 1000
        // LinkedHashMap keeps insertion order, so the signed map lists the common parameters first
        // and lesson_id last. A common parameter already named lesson_id would be overwritten.
        val commonConfigs = LinkedHashMap<String, String>()
        commonConfigs.putAll(AppOptions.CommonConfig.getCommonParams())
        commonConfigs["lesson_id"] = lessonId
        // The signature covers the token, those parameters and the timestamp in seconds. sign and
        // timestamp are then sent as query parameters beside the same values they were computed
        // from.
        val sign: String? =
            SignUtils.signRequest(AppServiceManager.loginService.token, commonConfigs, timestamp.toString())

        return HttpClient.getInstance().doPost()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addQueryParam("lesson_id", lessonId)
            .addParam("Authorization", AppServiceManager.loginService.token)
            .setUrl(userStudyUrl)
            .addQueryParam("sign", sign)
            .addQueryParam("timestamp", timestamp.toString())
            .build()
            .execute(StudyPartResponse::class.java).unwrapResponse()
    }

    /**
     * 查询练习题路由（按课/节/作业维度）
     * lesson_task_id - 课表id
     * lesson_id - 节id
     * course_id - 课程id
     */
    suspend fun fetchHomeworkRoute(courseId: String, lessonId: String, lessonTaskId:String): StudyRouteResponse {
        return HttpClient.getInstance().doPost()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addQueryParam("course_id", courseId)
            .addQueryParam("lesson_id", lessonId)
            .addQueryParam("lesson_task_id", lessonTaskId)
            .addParam("Authorization", AppServiceManager.loginService.token)
            .setUrl(homeworkRouteUrl)
            .build()
            .execute(StudyRouteResponse::class.java).unwrapResponse()
    }

    /**
     * 查询投屏地址
     */
    suspend fun fetchTvScreenUrl(lessonTaskId:String): NorreVanUrlResponse {
        // Seconds since the epoch, the same unit the user-study call signs with.
        val currTimestamp = System.currentTimeMillis() / 1000
        return HttpClient
            .getInstance()
            .doGet()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addQueryParam("timestamp", currTimestamp.toString())
            .addQueryParam("lesson_task_id", lessonTaskId)
            .addParam("Authorization", AppServiceManager.loginService.token)
            .setUrl(tvScreenUrl)
            .build()
            .execute(NorreVanUrlResponse::class.java)
            .unwrapResponse()
    }
}
