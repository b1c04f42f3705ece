/*
 * Fetches training data for the home screen: user permissions and status, index content, today's
 * training count and user experience. Each fetch builds a GET request with the common headers and
 * an Authorization header holding the current login token. It parses the body into a response
 * class and casts what ResponseHelper.unwrapResponse returns to the bean the method declares. For
 * the today-count and experience calls the parsed class differs from the returned bean, so
 * unwrapResponse must yield the bean type or the cast throws.
 */
package app.ixnoria.home

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceResponse
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingTodayNumBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingTodayNumResponse
import com.tellatec.diacrisisbusiness.home.data.model.TrainingUserStatusBean
import com.tellatec.manager.AppServiceManager
import app.response.ResponseHelper
import app.http.HttpClient

/**
 * The object holds no state apart from the four URLs. The token is read again on every call, so a
 * new login takes effect on the next fetch.
 */
object TrainingRepository {
    /**
     * These URLs are fixed when the object is first accessed, so a later change to
     * HostConfig.cdnHost does not reach them.
     */
    private val permissionsUrl: String = HostConfig.cdnHost + "/ixnoria/home/permissions"
    private val indexUrl: String = HostConfig.cdnHost + "/ixnoria/home/index"
    private val todayUrl: String = HostConfig.cdnHost + "/ixnoria/train/today"
    private val experienceUrl: String = HostConfig.cdnHost + "/ixnoria/user/experience"

    /**
     * 拉取用户训练权限与状态。
     */
    fun fetchUserStatus(): TrainingUserStatusBean = (HttpClient.getInstance().doGet()
        .headers(AppOptions.CommonConfig.instance.commonHeaders())
        .addHeader("Authorization", AppServiceManager.instance.loginService.token)
        .url(permissionsUrl).build()
        .parse(TrainingUserStatusBean::class.java)
        .let { ResponseHelper.unwrapResponse(it) as TrainingUserStatusBean } )

    /**
     * 拉取训练首页信息。
     */
    fun fetchNews(): TrainingNewsBean = (HttpClient.getInstance().doGet()
        .headers(AppOptions.CommonConfig.instance.commonHeaders())
        .addHeader("Authorization", AppServiceManager.instance.loginService.token)
        .url(indexUrl).build()
        .parse(TrainingNewsBean::class.java)
        .let { ResponseHelper.unwrapResponse(it) as TrainingNewsBean } )

    /**
     * 获取今日训练数量。
     */
    fun fetchTodayNum(): TrainingTodayNumBean = (HttpClient.getInstance().doGet()
        .headers(AppOptions.CommonConfig.instance.commonHeaders())
        .addHeader("Authorization", AppServiceManager.instance.loginService.token)
        .url(todayUrl).build()
        .parse(TrainingTodayNumResponse::class.java)
         .let { ResponseHelper.unwrapResponse(it) as TrainingTodayNumBean } )

    /**
     * 获取用户体验信息。
     */
    fun fetchExperience(): TrainingExperienceBean = (HttpClient.getInstance().doGet()
        .headers(AppOptions.CommonConfig.instance.commonHeaders())
        .addHeader("Authorization", AppServiceManager.instance.loginService.token)
        .url(experienceUrl).build()
        .parse(TrainingExperienceResponse::class.java)
          .let {  ResponseHelper.unwrapResponse(it) as TrainingExperienceBean } )
}
