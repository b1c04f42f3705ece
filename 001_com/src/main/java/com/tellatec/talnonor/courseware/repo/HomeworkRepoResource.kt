/*
 * Wraps the course and homework HTTP endpoints as suspend functions that switch to the IO
 * dispatcher for the network call. Each call sends the shared common parameters and the current
 * login token as the Authorization header. It parses the reply into a typed response class and
 * returns what ResponseHelper.unwrapResponse gives back. Three GET calls fetch preload resources,
 * oral homework info and credentials. Two POST calls send a JSON body that the caller has already
 * serialized.
 */
package com.tellatec.talnonor.courseware.repo

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.courseware.model.HomeworkCourseResData
import com.tellatec.talnonor.courseware.model.HomeworkCourseResourceResponse
import com.tellatec.talnonor.courseware.model.OralHomeworkBean
import com.tellatec.talnonor.courseware.model.OralHomeworkResponse
import com.tellatec.talnonor.courseware.model.SOECredentialsData
import com.tellatec.talnonor.courseware.model.SOECredentialsResponse
import app.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.response.ResponseHelper

object HomeworkRepoResource {
    /**
     * These URLs are built once, when the object is first used, so any host value HostConfig
     * returns later is never picked up.
     */
    private val credentialsUrl =
        HostConfig.h5Host + "/course/v1/common/soe/credentials"
    private val preloadUrl =
        HostConfig.h5Host + "/course/v1/task/resources/preload"
    /**
     * Unlike the other four endpoints, live submit is built on the CDN host rather than the H5
     * host.
     */
    private val liveSubmitUrl =
        HostConfig.cdnHost + "/live/homework/submit"
    private val readSubmitUrl =
        HostConfig.h5Host + "/course/v1/homework/read/submit"
    private val readSubmitInfoUrl =
        HostConfig.h5Host + "/course/v1/homework/read/submit/info"


    /**
     * The common parameters are added before the caller's map. The token is read again on every
     * call, so a refreshed login token applies to the next request.
     */
    suspend fun getCourseResource(requestParams: Map<String, String>): HomeworkCourseResData = withContext(Dispatchers.IO){
        val resData = HttpClient.getInstance().doGet()
            .params(AppOptions.CommonConfig.commonParams())
            .params(requestParams)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(preloadUrl)
            .build()
            .execute(HomeworkCourseResourceResponse::class.java)
        ResponseHelper.unwrapResponse(resData)
    }

    suspend fun getOralHomework(requestParams: Map<String, String>): OralHomeworkBean = withContext(Dispatchers.IO){
        val response = HttpClient.getInstance().doGet()
            .params(AppOptions.CommonConfig.commonParams())
            .params(requestParams)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(readSubmitInfoUrl)
            .build()
            .execute(OralHomeworkResponse::class.java)
        ResponseHelper.unwrapResponse(response)
    }

    /**
     * The caller passes no parameters; only the common parameters and the token are sent.
     */
    suspend fun getSOECredentials(): SOECredentialsData = withContext(Dispatchers.IO) {
        val response = HttpClient.getInstance().doGet()
            .params(AppOptions.CommonConfig.commonParams())
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(credentialsUrl)
            .build()
            .execute(SOECredentialsResponse::class.java)
        ResponseHelper.unwrapResponse(response)
    }

    /**
     * requestParams is a ready-made JSON string sent as the body, not merged into the query
     * parameters.
     */
    suspend fun submitHomework(requestParams: String): IdentifyCodeResponse = withContext(Dispatchers.IO){
        val resData = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.commonParams())
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(liveSubmitUrl)
            .jsonBody(requestParams)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        ResponseHelper.unwrapResponse(resData)
    }

    /**
     * Same request shape as submitHomework, but it posts to the read-submit endpoint and its reply
     * is parsed as IdentifyCodeResponse too.
     */
    suspend fun submitOralHomework(requestParams: String): IdentifyCodeResponse = withContext(Dispatchers.IO){
        val resData = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.commonParams())
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(readSubmitUrl)
            .jsonBody(requestParams)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        ResponseHelper.unwrapResponse(resData)
    }
}
