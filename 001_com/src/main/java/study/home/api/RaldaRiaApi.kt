/*
 * Fetches learning-center data through suspend functions. Each builds a GET with the common head
 * params and the login token, sends it to a URL under HostConfig.cdnHost or HostConfig.h5Host, and
 * casts the value from ResponseHelper.unwrapResponse to a non-null type. Because every cast
 * targets a non-null type, a null unwrapped value makes the call throw rather than return null,
 * unlike the nullable results in the mine.api objects. getDefaultNews is the only call that
 * touches local state: it reads and writes the sp_main preferences before it sends its request.
 */
package study.home.api

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.home.data.model.AssistantQrcodeResponse
import com.tellatec.talnonor.home.data.model.StudyCardListData
import com.tellatec.talnonor.home.data.model.StudyCardResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaDefaultNewsResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaFragmentItemResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaHistoryTopResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaTabResponse
import com.tellatec.talnonor.home.data.model.StudyPlanCalendarResponse
import app.core.SpHelper
import app.response.ResponseHelper
import app.http.HttpClient

object RaldaRiaApi {
    /**
     * All URLs are built once, when the object is initialized. The calendar and my-courses paths
     * sit on h5Host and the rest on cdnHost.
     */
    private var lastedRankUrl: String =
        HostConfig.cdnHost + "/study/learning_center/lasted_rank"
    private val recommendCourseUrl: String =
        HostConfig.cdnHost + "/study/course/recommend"
    private var classifyTabUrl: String =
        HostConfig.cdnHost + "/study/learning_center/classify_tab"
    private var myCourseUrl: String =
        HostConfig.cdnHost + "/study/course/my_course"

    private var calendarUrl: String = HostConfig.h5Host + "/course/v1/calendar"

    private var myCoursesUrl: String = HostConfig.h5Host + "/course/v1/my/courses"
    private var qrcodeUrl: String = HostConfig.cdnHost + "/assistant/qrcode"

    /**
     * staff_id is sent as given. The cast throws if unwrapResponse yields null or a value of
     * another type.
     */
    suspend fun getAssistantQrcode(staffId: String): AssistantQrcodeResponse {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addParam("staff_id", staffId)
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(qrcodeUrl)
                .build()
                .execute(AssistantQrcodeResponse::class.java)
        ) as AssistantQrcodeResponse
    }

    suspend fun getHistoryTop(count: Int): RaldaRiaHistoryTopResponse {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(lastedRankUrl)
                .build()
                .execute(RaldaRiaHistoryTopResponse::class.java)
        ) as RaldaRiaHistoryTopResponse
    }

    /**
     * Paging values are sent as decimal strings; for example, now_page 2 and page_size 20 become
     * "2" and "20". No range check is made here, so zero or negative values reach the server
     * unchanged.
     */
    suspend fun getCourseList(
        classify_id: Int,
        now_page: Int,
        page_size: Int
    ): RaldaRiaFragmentItemResponse {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addParam("classify_id", classify_id.toString())
                .addParam("now_page", now_page.toString())
                .addParam("page_size", page_size.toString())
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(myCourseUrl)
                .build()
                .execute(RaldaRiaFragmentItemResponse::class.java)
        ) as RaldaRiaFragmentItemResponse
    }

    suspend fun getClassifyTabs(count: Int): RaldaRiaTabResponse {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(classifyTabUrl)
                .build()
                .execute(RaldaRiaTabResponse::class.java)
        ) as RaldaRiaTabResponse
    }

    /**
     * The body is parsed as StudyCardResponse, but the unwrapped value is cast to a list. Only the
     * List type is checked at runtime, so a wrong element type fails later, when an element is
     * read as StudyCardListData.
     */
    suspend fun getMyCourses(): List<StudyCardListData> {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(myCoursesUrl)
                .build()
                .execute(StudyCardResponse::class.java)
        ) as List<StudyCardListData>
    }

    suspend fun getDefaultNews(): RaldaRiaDefaultNewsResponse {
        // is_preview is 1 only when the pre_home_switch flag in sp_main is true. A missing flag
        // counts as false and gives 0.
        val preHome = if (SpHelper.getInstance("sp_main").getBoolean("pre_home_switch", false)) {
            "1"
        } else {
            "0"
        }
        // main_home_time is reset to 0 before the request is built, so this write stays in place
        // even if the request then fails.
        SpHelper.getInstance("sp_main").putString("main_home_time", "0")
        // LinkedHashMap keeps insertion order, so position, time and is_preview are added in that
        // order after the common head params.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["position"] = "1"
        map["time"] = "0"
        map["is_preview"] = preHome
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addParams(map)
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(recommendCourseUrl)
                .build()
                .execute(RaldaRiaDefaultNewsResponse::class.java)
        ) as RaldaRiaDefaultNewsResponse
    }

    /**
     * date is passed through as a string, with no parsing or format check here.
     */
    suspend fun getPlanCalendar(date: String): StudyPlanCalendarResponse {

        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addParam("date", date)
                .addHeader(
                    "Authorization",
                    AppServiceManager.loginService.token
                )
                .url(calendarUrl)
                .build()
                .execute(StudyPlanCalendarResponse::class.java)
        ) as StudyPlanCalendarResponse
    }
}
