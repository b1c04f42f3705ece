/*
 * Reports a failed network request as one multipart POST to the report URL. The parts come from
 * the three nullable strings in a Triple2. The parsed NetErrorUploadRepoBean is returned directly,
 * without going through ResponseHelper.unwrapResponse.
 */
package mine.api

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.data.model.NetErrorUploadRepoBean
import net.rentarex.Triple2
import app.http.HttpClient

/**
 * 网络请求失败上报接口
 */
object NetErrorUploadApi {
    val instance: NetErrorUploadApi get() = this

    private val reportUrl: String = HostConfig.cdnHost + "/base/report/client"

    fun reportNetError(params: Triple2<String?, String?, String?>): NetErrorUploadRepoBean? {
        val response = HttpClient.getInstance().doPostMultipart().addParams(AppOptions.CommonConfig.commonHead)
            .addParts(params)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(reportUrl)
            .build()
            .execute<NetErrorUploadRepoBean>(NetErrorUploadRepoBean::class.java)
        // The bean is returned as parsed, so the caller must check any response code inside it.
        return response
    }
}
