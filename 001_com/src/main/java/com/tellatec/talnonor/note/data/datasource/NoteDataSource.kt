/*
 * Wraps four note endpoints (tag list, note detail, guide note and note submission) in one
 * singleton. Each method builds a NetHelper request with the shared common parameters and an
 * Authorization header carrying the login service's current token. It then parses the reply into
 * its response type and passes it through takeIfValid, so callers get a nullable result. The
 * endpoint URLs are joined to the environment's API base URL once, when the object is first
 * initialized. Guide and submit use POST, while detail and labels use GET.
 */
package com.tellatec.talnonor.note.data.datasource

import com.tellatec.archservice.data.kt.takeIfValid
import com.tellatec.commonservice.AppOptions
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.talnonor.note.data.model.NoteCommitResponse
import com.tellatec.talnonor.note.data.model.NoteGuideResponse
import com.tellatec.talnonor.note.data.model.NoteInfoResponse
import com.tellatec.talnonor.note.data.model.NoteLabelResponse
import com.alvobex.bindinterfaceapi.InterfaceBinder

import component.net.NetHelper

object NoteDataSource {
    /**
     * Resolved once when the object is initialized; each request asks it for the token at call
     * time, so a token change is picked up on the next call.
     */
    private val loginService = InterfaceBinder.getInstance()
        .getImpl(ILoginService::class.java)

    //标签列表
    private var tagsListUrl =
        AppOptions.EnvironmentConfig.getApiBaseUrl() + "study/note_tags_list"

    //笔记详情
    private var infoUrl = AppOptions.EnvironmentConfig.getApiBaseUrl() + "study/note_info"

    //演示笔记
    private var guideUrl = AppOptions.EnvironmentConfig.getApiBaseUrl() + "study/note_guide"

    //提交笔记
    private var submitUrl =
        AppOptions.EnvironmentConfig.getApiBaseUrl() + "study/note_submit"

    /**
     * The common request parameters are sent first, then the caller's params.
     */
    fun getNoteGuide(params: Map<String, String>): NoteGuideResponse? {
        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(guideUrl).buildEvent().execute(NoteGuideResponse::class.java).takeIfValid()
    }

    //获取笔记详情
    fun getNoteInfo(params: Map<String, String>): NoteInfoResponse? {
        // This is the GET counterpart of the guide request, with the common parameters added
        // before the caller's parameters.
        return NetHelper.getInstance().doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(infoUrl).buildEvent().execute(NoteInfoResponse::class.java).takeIfValid()
    }

    /**
     * Only the common parameters are sent, so no caller input can change the tag list request.
     */
    fun getNoteLabels(): NoteLabelResponse? {
        return NetHelper.getInstance().doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(tagsListUrl).buildEvent().execute(NoteLabelResponse::class.java).takeIfValid()
    }

    //提交笔记
    fun commitNote(params: Map<String, String>): NoteCommitResponse? {
        // Sends the same POST shape as the guide request, with only the response type and URL
        // differing.
        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(submitUrl)
            .buildEvent().execute(NoteCommitResponse::class.java).takeIfValid()
    }
}
