/*
 * Sends the archive, range and paper requests for ixnoria over the shared HttpClient. Every method
 * builds one request to a fixed URL under the CDN host and adds the login token, read at call
 * time, as the Authorization header. It then runs the request, casts the result to the expected
 * response class and returns what ResponseHelper.unwrapResponse gives back.
 */
package app.ixnoria.archives

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesInfoResponse
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesItemBean
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeResponse
import com.tellatec.diacrisisbusiness.setting.data.model.UpdataArchivesSettingResponse
import com.tellatec.manager.AppServiceManager
import app.response.ResponseHelper
import app.http.HttpClient

object ArchivesRepository {

    /**
     * The URLs are built once, when the object is first used, so a later change of
     * HostConfig.cdnHost does not reach them.
     */
    private val scopeUrl: String =
        "${HostConfig.cdnHost}/ixnoria/course/scope"

    private val editUrl: String =
        "${HostConfig.cdnHost}/ixnoria/archives/edit"

    private val archivesUrl: String =
        "${HostConfig.cdnHost}/ixnoria/archives"

    private val settingUrl: String =
        "${HostConfig.cdnHost}/ixnoria/archives/setting"

    private val paperQuitUrl: String =
        "${HostConfig.cdnHost}/ixnoria/paper/quit"

    /**
     * GETs the archives URL and returns the unwrapped ArchivesItemBean; the cast throws if execute
     * returns null or another type.
     */
    fun getArchivesInfo(): ArchivesItemBean {
        val response = HttpClient.getInstance()
            .doGet()
            .config(AppOptions.CommonConfig.CDN)
            .addHeader("Authorization", AppServiceManager.instance.loginService.getToken())
            .url(archivesUrl)
            .build()
            .execute(ArchivesInfoResponse::class.java) as ArchivesInfoResponse

        return ResponseHelper.unwrapResponse(response)
    }

    fun getIxnoriaRange(): IxnoriaRangeResponse {
        val response = HttpClient.getInstance()
            .doGet()
            .config(AppOptions.CommonConfig.CDN)
            .addHeader("Authorization", AppServiceManager.instance.loginService.getToken())
            .url(scopeUrl)
            .build()
            .execute(IxnoriaRangeResponse::class.java) as IxnoriaRangeResponse

        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * POSTs paper_id to the quit URL; an empty or unknown id is sent as given, with no check here.
     */
    fun quitPaper(paperId: String): UpdataArchivesSettingResponse {
        val response = HttpClient.getInstance()
            .doPost()
            .config(AppOptions.CommonConfig.CDN)
            .addHeader("Authorization", AppServiceManager.instance.loginService.getToken())
            .url(paperQuitUrl)
            .addParam("paper_id", paperId)
            .build()
            .execute(UpdataArchivesSettingResponse::class.java) as UpdataArchivesSettingResponse

        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * The range goes out unchecked as a string under train_range, together with archive_id.
     */
    fun updateTrainRange(archiveId: String, range: String): UpdataArchivesSettingResponse {
        val response = HttpClient.getInstance()
            .doPost()
            .config(AppOptions.CommonConfig.CDN)
            .addHeader("Authorization", AppServiceManager.instance.loginService.getToken())
            .url(editUrl)
            .addParam("archive_id", archiveId)
            .addParam("train_range", range)
            .build()
            .execute(UpdataArchivesSettingResponse::class.java) as UpdataArchivesSettingResponse

        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Changes one setting per call; the field name and value both go as strings, so a caller must
     * format numbers or flags itself.
     */
    fun updateArchiveSetting(
        archiveId: String,
        settingField: String,
        settingValue: String
    ): UpdataArchivesSettingResponse {
        val response = HttpClient.getInstance()
            .doPost()
            .config(AppOptions.CommonConfig.CDN)
            .addHeader("Authorization", AppServiceManager.instance.loginService.getToken())
            .url(settingUrl)
            .addParam("archive_id", archiveId)
            .addParam("setting_field", settingField)
            .addParam("setting_value", settingValue)
            .build()
            .execute(UpdataArchivesSettingResponse::class.java) as UpdataArchivesSettingResponse

        return ResponseHelper.unwrapResponse(response)
    }
}
