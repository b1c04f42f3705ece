/*
 * Posts a signed request for one lesson's study part and returns the parsed StudyPartResponse
 * after checkResponse. The signature covers the login token, the common request parameters plus
 * lesson_id, and a timestamp in seconds. The request then sends those same values, with sign and
 * timestamp added.
 */
package com.tellatec.talnonor.study.data.datasource

import com.tellatec.archservice.data.kt.checkResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.CalculateSignature
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.talnonor.study.data.model.StudyPartResponse
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object StudyNetDataSource {
    val loginService = InterfaceBinder.getInstance()
        .getImpl(ILoginService::class.java)
    /**
     * Built from the base URL when the object is first used; being a var, it can be replaced
     * later.
     */
    var studyUrl = AppOptions.EnvironmentConfig.getBaseUrl() + "study/user_study"

    suspend fun fetchStudyPart(lessonId: String): StudyPartResponse {
        // the same timestamp is used for the signature and the request
        val timestamp = System.currentTimeMillis() / 1000
        // The signed map must match the posted parameters: the common map plus lesson_id, but not
        // sign or timestamp, which are passed to buildSignature separately.
        val sign = CalculateSignature.buildSignature("${loginService.getToken()}", mutableMapOf<String, String>().apply {
            AppOptions.CommonConfig.getCommonReqParam()?.let { putAll(it) }
            this["lesson_id"] = lessonId
        }, timestamp.toString())
        return NetHelper.getInstance()
            .newPostRequest()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .param("lesson_id", lessonId)
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(studyUrl)
            .param("sign", sign)
            .param("timestamp", timestamp.toString())
            .buildEvent()
            .execute(StudyPartResponse::class.java).checkResponse()
    }

}
