/*
 * Wraps the study-plan endpoints: listing, deleting, creating and auto-previewing plans, reading
 * plan config, and reading the user's selected courses. Every call follows one chain: base URL
 * from AppOptions, params when given, the login token as Authorization, and a path built from the
 * CDN host. It then parses the body into a model class and returns ResponseHelper.unwrapResponse
 * on it. Caller-supplied maps go through unchanged, so the keys each endpoint expects are up to
 * the caller. deletePlan and getPlanList are not suspend functions and can be called outside a
 * coroutine.
 */
package app.studyplan

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.plan.data.model.PlanDeleteResp
import com.tellatec.talnonor.plan.data.model.PlanListResp
import com.tellatec.talnonor.plan.data.model.PlanMakeResp
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.data.model.StudyPlanConfigResponse

object StudyPlanApi {

    /**
     * Each path is the CDN host plus a fixed suffix, computed once when the object initialises,
     * for example host + /study_plan/list.
     */
    private val listUrl = HostConfig.instance.getCdnHost() + "/study_plan/list"

    private val deleteUrl = HostConfig.instance.getCdnHost() + "/study_plan/del"

    private var userCourseUrl = HostConfig.instance.getCdnHost() + "/study_plan/user_course"
    private var configUrl = HostConfig.instance.getCdnHost() + "/study_plan/config"
    private var autoPreviewUrl = HostConfig.instance.getCdnHost() + "/study_plan/auto_preview"
    private var makeUrl = HostConfig.instance.getCdnHost() + "/study_plan/make"
    
    /**
     * Posts the caller's params to the delete path; which plan is removed depends entirely on the
     * keys in params.
     */
    fun deletePlan(params: Map<String, String>): PlanDeleteResp {
        val response = HttpClient.getInstance()
            .doPost()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .setParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.getToken().toString())
            .setUrl(deleteUrl)
            .build()
            .parse(PlanDeleteResp::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Same request shape as getPlanList but sent to the auto-preview path, so both parse into
     * PlanListResp.
     */
    suspend fun getAutoPreviewPlans(params: Map<String, String>): PlanListResp {
        val response = HttpClient.getInstance()
            .doGet()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .setParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.getToken().toString())
            .setUrl(autoPreviewUrl)
            .build()
            .parse(PlanListResp::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    fun getPlanList(params: Map<String, String>): PlanListResp {
        val response = HttpClient.getInstance()
            .doGet()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .setParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.getToken().toString())
            .setUrl(listUrl)
            .build()
            .parse(PlanListResp::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * The only call here that sends no params, just the token.
     */
    suspend fun getPlanConfig(): StudyPlanConfigResponse {
        val response = HttpClient.getInstance()
            .doGet()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .addHeader("Authorization", AppServiceManager.loginService.getToken().toString())
            .setUrl(configUrl)
            .build()
            .parse(StudyPlanConfigResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    suspend fun createPlan(params: Map<String, String>): PlanMakeResp {
        val response = HttpClient.getInstance()
            .doPost()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .setParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.getToken().toString())
            .setUrl(makeUrl)
            .build()
            .parse(PlanMakeResp::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * 获取用户已选择的课程
     */
    suspend fun getUserSelectedCourses(count: Int): SelectCourseResponse {
        val response = HttpClient.getInstance()
            .doGet()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .setParams(mapOf("count" to count.toString()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken().toString())
            .setUrl(userCourseUrl)
            .build()
            .parse(SelectCourseResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
