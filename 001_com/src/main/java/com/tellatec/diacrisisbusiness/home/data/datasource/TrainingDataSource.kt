/*
 * Fetches home-screen training data from the backend with one GET request per endpoint. Each fetch
 * method gets a request from NetHelper and adds the shared common parameters. It sets an
 * Authorization header with the login service's current token, then targets one of the fixed URLs.
 * It executes the request against a response type and unwraps the payload with extractData. The
 * login service is resolved once through InterfaceBinder and then reused. No other state is kept
 * between calls.
 */
package com.tellatec.diacrisisbusiness.home.data.datasource

import com.tellatec.archservice.data.kt.extractData
import com.tellatec.cardinflate.data.model.TrainingBannerBean
import com.tellatec.commonservice.AppOptions
import com.tellatec.diacrisisbusiness.home.data.model.BannerResponse
import com.tellatec.diacrisisbusiness.home.data.model.TrainingBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceResponse
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingResponse
import com.tellatec.diacrisisbusiness.home.data.model.TrainingTodayNumBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingTodayNumResponse
import com.tellatec.diacrisisbusiness.home.data.model.TrainingUserStatusBean
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesInfoResponse
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesItemBean
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object TrainingDataSource {
    /**
     * Each URL is computed once, when the object is first used, so later changes to apiBaseUrl are
     * not picked up.
     */
    val permissionsUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/home/permissions"
    val homeIndexUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/home/index"
    val trainingUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}assembly/ixnoria"
    val bannerUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/user/not_provision"
    val trainTodayUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/train/today"
    val archivesUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/archives"
    val experienceUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/user/experience"

    /**
     * The login service lookup is deferred until the first request, then cached for every later
     * call.
     */
    val loginServiceLazy = lazy {
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }

    fun getLoginService() = loginServiceLazy.value

    // 获取用户状态
    fun getTrainingPermissions(): TrainingUserStatusBean? {
        // Common parameters and the raw token, as the Authorization header, are attached before
        // the URL is set. The response is parsed as TrainingUserStatusBean and unwrapped by
        // extractData.
        val request = NetHelper.getInstance().doGet()
        return request
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization","${getLoginService().getToken()}")
                .url(permissionsUrl)
                .buildEvent()
                .execute(TrainingUserStatusBean::class.java).extractData()
    }


    // 获取课程
    fun getTrainings(): List<TrainingBean?>? {
        // Parsed through the TrainingResponse wrapper, whose unwrapped payload is the nullable
        // list of training items.
        val request = NetHelper.getInstance().doGet()
        return request
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization","${getLoginService().getToken()}")
                .url(trainingUrl)
                .buildEvent()
                .execute(TrainingResponse::class.java).extractData()
    }

    // 获取文章
    fun getTrainingNews(): TrainingNewsBean? {
        // Reads the home index endpoint and parses its body as TrainingNewsBean itself, not
        // through a separate response wrapper.
        val request = NetHelper.getInstance().doGet()
        return request
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization","${getLoginService().getToken()}")
                .url(homeIndexUrl)
                .buildEvent()
                .execute(TrainingNewsBean::class.java).extractData()
    }


    /**
     * Same request chain against the today endpoint. The TrainingTodayNumResponse wrapper is
     * unwrapped to the count bean.
     */
    fun getTrainingTodayNum(): TrainingTodayNumBean? {
        val request = NetHelper.getInstance().doGet()
        return request
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization","${getLoginService().getToken()}")
                .url(trainTodayUrl)
                .buildEvent()
                .execute(TrainingTodayNumResponse::class.java).extractData()
    }

    /**
     * Banner data comes from the not_provision endpoint through BannerResponse and is returned as
     * the TrainingBannerBean type from the cardinflate package.
     */
    fun getBanner(): TrainingBannerBean? {
        val request = NetHelper.getInstance().doGet()
        return request
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization","${getLoginService().getToken()}")
                .url(bannerUrl)
                .buildEvent()
                .execute(BannerResponse::class.java).extractData()
    }

    /**
     * Same chain, written without the intermediate variable. The archives payload is unwrapped
     * from ArchivesInfoResponse.
     */
    fun getArchivesInfo(): ArchivesItemBean?{
        return NetHelper.getInstance()
            .doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${getLoginService().getToken()}")
            .url(archivesUrl)
            .buildEvent()
            .execute(ArchivesInfoResponse::class.java)
            .extractData()
    }

    /**
     * Experience data is unwrapped from TrainingExperienceResponse. As with the other fetches,
     * each call issues a fresh request with no caching.
     */
    fun getExperience(): TrainingExperienceBean? {
        val request = NetHelper.getInstance().doGet()
        return request
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization","${getLoginService().getToken()}")
            .url(experienceUrl)
            .buildEvent()
            .execute(TrainingExperienceResponse::class.java).extractData()
    }
}
