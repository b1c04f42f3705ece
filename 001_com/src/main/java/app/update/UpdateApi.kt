/*
 * Asks the server whether an app update exists, using a GET that carries only the login token, and
 * returns the response unwrapped by ResponseHelper.
 */
package app.update

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.updateservice.data.model.UpdateResponse

object UpdateApi {
    /**
     * A val, fixed from the CDN host when the object is first used.
     */
    val checkUpdateUrl = HostConfig.instance.getCdnHost() + "/config/app/check_update"

    fun checkUpdate(): UpdateResponse? {
        val result = HttpClient.getInstance()
            .doGet()
            .baseUrl(AppOptions.CommonConfig.baseUrl())
            .header(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            )
            .url(checkUpdateUrl)
            .build()
            .execute(UpdateResponse::class.java)

        return ResponseHelper.unwrapResponse(result)
    }
}
