/*
 * Fetches a lesson's video detail, the recommended video list and a course's video directory from
 * the backend. Each call sends the common parameters from AppOptions and the login token as the
 * Authorization header. Each unwraps the reply with extractData, so a non-success code surfaces as
 * a thrown DException instead of a null. Only the lesson detail request is signed, with a
 * timestamp.
 */
package com.tellatec.albumbusiness.data.datasource

import com.tellatec.albumbusiness.data.model.VideoAlbumDetailResponse
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.data.model.VideoRecommendResponse
import com.tellatec.archservice.data.kt.extractData
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.CalculateSignature
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object VideoDirectoryDataSource {

    /**
     * Resolved through InterfaceBinder on first use, not when the object is created.
     */
    private val loginService: ILoginService by lazy {
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }

    /**
     * The URLs are built once, when the object is first loaded, so a later change to apiBaseUrl
     * does not reach them.
     */
    val STUDY_DIRECTORY_URL = AppOptions.EnvironmentConfig.apiBaseUrl + "study/course_directory/index" //视频目录
    val COURSE_DIRECTORY_URL = AppOptions.EnvironmentConfig.apiBaseUrl + "course/course_directory/index" //视频目录
    val VIDEO_DETAIL_URL = AppOptions.EnvironmentConfig.apiBaseUrl + "study/course/lesson/video" //视频播放详情
    val RECOMMEND_URL = AppOptions.EnvironmentConfig.apiBaseUrl + "study/course/lesson/recommend" //视频推荐列表

    /**
     * 获取视频课时详情
     */
    fun getVideoAlbumDetail(
        lessonId: String
    ): VideoAlbumDetailResponse? {
        // The timestamp is in whole seconds, for example 12345678 ms gives "12345", and the same
        // string is both signed and sent.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val params = mutableMapOf<String, String>()
        AppOptions.CommonConfig.getCommonParams()?.let {
            params.putAll(it)
        }
        // The signed map holds the common parameters plus lesson_id; sign and timestamp themselves
        // are not part of it.
        params["lesson_id"] = lessonId
        val sign = CalculateSignature.buildSignature(
            loginService.getToken().toString(),
            params,
            timestamp = timeStamp
        )
        // The request repeats the same common parameters and lesson_id, so the server sees exactly
        // the fields that were signed.
        val result = NetHelper.getInstance().newPostRequest()
            .params(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", loginService.getToken().toString())
            .url(VIDEO_DETAIL_URL)
            .param("lesson_id", lessonId)
            .param("sign", sign)
            .param("timestamp", timeStamp)
            .buildEvent()
            .execute(VideoAlbumDetailResponse::class.java)
        // Gives the data when the code is DCode.SUCCESS and throws DException carrying the code
        // and msg otherwise.
        return result.extractData()
    }

    /**
     * 获取推荐视频列表
     */
    fun getVideoRecommend(): VideoRecommendResponse? {
        val result = NetHelper.getInstance().newGetRequest()
            .params(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", loginService.getToken().toString())
            .url(RECOMMEND_URL)
            .buildEvent()
            .execute(VideoRecommendResponse::class.java)
        return result.extractData()
    }

    /**
     * 获取视频目录，已登录时使用学习目录接口
     */
    fun getVideoDirectory(courseId: Int, goodsId: Int): VideoDirectoryResponse? {
        // Guests get the course directory; a logged-in user is switched to the study directory,
        // with the same parameters.
        var url = COURSE_DIRECTORY_URL
        if (loginService.isLogin()) {
            url = STUDY_DIRECTORY_URL
        }
        // Both ids are sent as decimal strings, for example courseId 12 becomes "12".
        val result = NetHelper.getInstance().newPostRequest()
            .params(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", loginService.getToken().toString())
            .url(url)
            .param("course_id", "$courseId")
            .param("goods_id", "$goodsId")
            .buildEvent()
            .execute(VideoDirectoryResponse::class.java)
        return result.extractData()
    }
}
