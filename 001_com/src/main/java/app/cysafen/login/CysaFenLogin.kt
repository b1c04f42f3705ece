/*
 * Posts login parameters, with the current token as the Authorization header, to the /ai/login
 * endpoint and returns the unwrapped response model.
 */
package app.cysafen.login

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.diacrisisbusiness.cysafen.data.model.CysaFenLoginResponse
import com.tellatec.manager.AppServiceManager

object CysaFenLogin {
    val instance: CysaFenLogin get() = this

    /**
     * Read once, on first use of the object, so a later change to the base URL is not seen.
     */
    private val loginUrl = HostConfig.instance.getBaseUrl() + "/ai/login"

    fun login(params: Map<String, String>): CysaFenLoginResponse? {
        val result = HttpClient.getInstance().doPost().config(AppOptions.CommonConfig.instance.getConfig()).params(params).addHeader("Authorization", AppServiceManager.instance.getLoginService().token.toString()).url(loginUrl).build() .execute(
                CysaFenLoginResponse::class.java
            )
        // ResponseHelper unwraps the result as a BaseModel, and its payload comes back cast to the
        // nullable login response type.
        return ResponseHelper.unwrapResponse(result as BaseModel<*>) as CysaFenLoginResponse?

    }
}
