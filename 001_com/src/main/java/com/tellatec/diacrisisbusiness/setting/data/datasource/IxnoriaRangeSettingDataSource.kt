/*
 * Exposes the ixnoria course-scope, archive and paper endpoints as functions that each build one
 * NetHelper request, parse the body into a response class and return what unwrapData yields. Every
 * request carries the common request parameters and an Authorization header from the login
 * service, so the only shared state is the endpoint URLs and the lazily bound ILoginService. No
 * call depends on another having run first; callers pick the archive or paper by passing its id.
 */
package com.tellatec.diacrisisbusiness.setting.data.datasource

import com.tellatec.archservice.data.kt.unwrapData
import com.tellatec.commonservice.AppOptions
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesInfoResponse
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesItemBean
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeResponse
import com.tellatec.diacrisisbusiness.setting.data.model.PaperWrongResponse
import com.tellatec.diacrisisbusiness.setting.data.model.UpdataArchivesSettingResponse
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object IxnoriaRangeSettingDataSource {

    /**
     * Every endpoint URL is built from apiBaseUrl once, when this object is first initialised, so
     * a base URL changed afterwards is not seen by these fields.
     */
    private val rangeSettingUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/course/scope"
    private val archivesEditUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/archives/edit"
    private val archivesInfoUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/archives"
    private val archivesInfoSettingUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/archives/setting"
    private val paperQuitUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/paper/quit"
    private val paperWrongUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/paper"
    private val archivesEditTrainRangeUrl = "${AppOptions.EnvironmentConfig.apiBaseUrl}ixnoria/archives/edit/train_range"

    /**
     * The service is resolved on the first request, but getToken is read again on every call, so a
     * refreshed token is used; a null token would be interpolated into the header as the text
     * null.
     */
    private val loginService by lazy {//默认支持多线程，以及懒加载
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }

    /**
     * A GET with only the common parameters and the token, with no archive id.
     */
    fun getRangeSetting(): IxnoriaRangeResponse? {
        return NetHelper.getInstance().doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(rangeSettingUrl)
            .buildEvent()
            .execute(IxnoriaRangeResponse::class.java)
            .unwrapData()
    }

    /**
     * Posts archive_id and train_range to archives/edit, while updateTrainRange sends the same two
     * fields to archives/edit/train_range, so the two differ only by endpoint.
     */
    fun updateArchiveRange(archiveId: String, range: String): UpdataArchivesSettingResponse? {

        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(archivesEditUrl)
            .param("archive_id", archiveId)
            .param("train_range", range)
            .buildEvent()
            .execute(UpdataArchivesSettingResponse::class.java)
            .unwrapData()

    }

    /**
     * Updates one setting per call: setting_field names the archive setting and setting_value
     * carries its new value, both sent as strings.
     */
    fun updateArchiveSetting(archiveId: String, settingField: String, settingValue: String): UpdataArchivesSettingResponse? {

        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(archivesInfoSettingUrl)
            .param("archive_id", archiveId)
            .param("setting_field", settingField)
            .param("setting_value", settingValue)
            .buildEvent()
            .execute(UpdataArchivesSettingResponse::class.java)
            .unwrapData()

    }

    /**
     * The body is parsed as ArchivesInfoResponse, but the function returns the ArchivesItemBean
     * that unwrapData takes from it.
     */
    fun getArchivesInfo(): ArchivesItemBean? {
        return NetHelper.getInstance().doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(archivesInfoUrl)
            .buildEvent()
            .execute(ArchivesInfoResponse::class.java)
            .unwrapData()
    }

    /**
     * 一键退出，练習當前試卷
     */
    fun quitPaper(paperId:String): UpdataArchivesSettingResponse?{
        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(paperQuitUrl)
            .param("paper_id","$paperId")
            .buildEvent()
            .execute(UpdataArchivesSettingResponse::class.java)
            .unwrapData()
    }

    /**
     * Uses POST with no fields beyond the common parameters.
     */
    fun getPaperWrong() :PaperWrongResponse?{
        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(paperWrongUrl)
            .buildEvent()
            .execute(PaperWrongResponse::class.java)
            .unwrapData()
    }

    fun updateTrainRange(archiveId: String, range: String): UpdataArchivesSettingResponse?{
        return NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(archivesEditTrainRangeUrl)
            .param("archive_id", archiveId)
            .param("train_range", range)
            .buildEvent()
            .execute(UpdataArchivesSettingResponse::class.java)
            .unwrapData()
    }

}
