/*
 * Fetches one training video's detail from ixnoria/home/detail with a GET that carries the common
 * request parameters, the given id and the login token, and returns the unwrapped
 * TrainingVideoPlayerResponse.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.data.datasource

import com.tellatec.archservice.data.kt.unwrapData
import com.tellatec.commonservice.AppOptions
import com.tellatec.diacrisisbusiness.videoPlayer.data.model.TrainingVideoPlayerResponse
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object TrainingVideoPlayerDataSource {

    private val detailUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/home/detail"

    private val loginService by lazy {//默认支持多线程，以及懒加载
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }


    /**
     * The id is sent as the parameter id, and detailUrl was fixed from apiBaseUrl when this object
     * was first used.
     */
    fun getTrainingVideoPlayer(id: String):TrainingVideoPlayerResponse?{
        return  NetHelper.getInstance().doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .param("id",id)
            .url(detailUrl)
            .buildEvent()
            .execute(TrainingVideoPlayerResponse::class.java)
            .unwrapData()
    }

}
