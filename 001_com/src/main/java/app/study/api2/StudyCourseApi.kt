/*
 * Calls three course endpoints on HostConfig.cdnHost: the study detail directory, the check alert
 * info and series-course redemption. Each call builds its request through HttpClient with the
 * common config and the login service token as Authorization. It then parses the body into a
 * response type and passes it through ResponseHelper.unwrapResponse.
 */
package app.study.api2

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.detail.data.model.CheckInfoResponse
import com.tellatec.talnonor.detail.data.model.ExchangeCourseResponse
import com.tellatec.talnonor.detail.data.model.StudyDetailResponse

object StudyCourseApi {
    /**
     * All four URLs are concatenated once, when the object is first initialised, so a later change
     * to cdnHost is not picked up.
     */
    @JvmField
    val courseDirectoryAltUrl = HostConfig.cdnHost + "/course/course_directory"
    @JvmField
    val courseDirectoryUrl = HostConfig.cdnHost + "/study/course_directory"
    @JvmField
    val alertInfoUrl = HostConfig.cdnHost + "/study/course_directory/getAlertInfo"
    @JvmField
    val exchangeCourseUrl = HostConfig.cdnHost + "/redeems/redeemCodes/redeemSeriesCourse"

    fun fetchStudyDetail(courseId: Int, goodId: Int, lessonId: Int): StudyDetailResponse {
        // Logged-in users get the /study path and everyone else the /course path. The
        // Authorization header is sent either way, carrying whatever token the login service
        // returns.
        val url =
            if (AppServiceManager.getLoginService().isLoggedIn()) {
                courseDirectoryUrl
            } else {
                courseDirectoryAltUrl
            }

        val baseModel = HttpClient.getInstance().doPost()
            .config(AppOptions.CommonConfig.getConfig())
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .param("course_id", courseId.toString())
            .param("goods_id", goodId.toString())
            .param("lesson_id", lessonId.toString())
            .url(url)
            .execute()
            .parse(StudyDetailResponse::class.java)
        return ResponseHelper.unwrapResponse(baseModel) as StudyDetailResponse
    }

    fun fetchCheckInfo(courseId: Int): CheckInfoResponse {
        // This is a GET with the camelCase courseId parameter, unlike the snake_case names used in
        // fetchStudyDetail.
        val baseModel = HttpClient.getInstance().doGet()
            .config(AppOptions.CommonConfig.getConfig())
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .param("courseId", courseId.toString())
            .url(alertInfoUrl)
            .execute()
            .parse(CheckInfoResponse::class.java)
        return ResponseHelper.unwrapResponse(baseModel) as CheckInfoResponse
    }

    fun exchangeCourse(cardType: Int, courseId: Int) {
        val baseModel = HttpClient.getInstance().doPost()
            .config(AppOptions.CommonConfig.getConfig())
            // 读取token
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .param("cardType", cardType.toString())
            .param("courseIds", courseId.toString())
            .url(exchangeCourseUrl)
            .execute()
            .parse(ExchangeCourseResponse::class.java)
        // The unwrapped result is discarded, so callers see only what unwrapResponse itself does
        // with the parsed response.
        ResponseHelper.unwrapResponse(baseModel)
    }
}
