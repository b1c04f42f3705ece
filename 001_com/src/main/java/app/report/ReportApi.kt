/*
 * Report requests built on HttpClient. Each method applies the common request config and the
 * caller's params, adds an Authorization param holding the login token, then executes and returns
 * the response parsed into the given class. postClientReport and postLiveReport post to the URLs
 * on ReportManager. postRaw posts to liveReportUrl and postNetError uploads to clientReportUrl,
 * the two URLs defined here. postNetError sends its Triple2 as a file part in an upload request
 * rather than as query params.
 */
package app.report

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.ReportManager
import com.tellatec.report.data.model.NetErrorUploadRepoBean
import com.tellatec.report.data.model.ProgressResponse
import app.http.HttpClient
import net.rentarex.Triple2

object ReportApi {
    /**
     * Both URLs are built once, when the object is first used, so a later change to the CDN host
     * has no effect on them.
     */
    val clientReportUrl: String = HostConfig.getCdnHost() + "/base/report/client"
    val liveReportUrl: String = HostConfig.getCdnHost() + "/live/report"

    fun postClientReport(params: Map<String, String>): ProgressResponse {
        // If getLoginService() returns null, the safe call gives null and toString() sends the
        // text "null" as the token.
        return HttpClient.getInstance().post().config(AppOptions.CommonConfig.getRequestConfig())
            .addQueryParams(params).addParam(
                "Authorization",
                AppServiceManager.getLoginService()?.getToken().toString()
            )
            .setUrl(ReportManager.URL)
            .build().execute(ProgressResponse::class.java)
    }

    fun postLiveReport(params: Map<String, String>): ProgressResponse {
        return HttpClient.getInstance().post().config(AppOptions.CommonConfig.getRequestConfig())
            .addQueryParams(params).addParam(
                "Authorization",
                AppServiceManager.getLoginService()?.getToken().toString()
            )
            .setUrl(ReportManager.LIVE_URL)
            .build().execute(ProgressResponse::class.java)
    }

    /**
     * The response is parsed into Any instead of a typed model.
     */
    fun postRaw(params: Map<String, String>): Any {
        return HttpClient.getInstance().post().config(AppOptions.CommonConfig.getRequestConfig())
            .addQueryParams(params).addParam(
                "Authorization",
                AppServiceManager.getLoginService().getToken()
            )
            .setUrl(liveReportUrl)
            .build().execute(Any::class.java)
    }

    fun postNetError(params: Triple2<String, String, String>): NetErrorUploadRepoBean {
        return HttpClient.getInstance().upload().config(AppOptions.CommonConfig.getRequestConfig())
            .addFilePart(params).addParam(
                "Authorization",
                AppServiceManager.getLoginService().getToken()
            )
            .setUrl(clientReportUrl)
            .build().execute(NetErrorUploadRepoBean::class.java)
    }
}
