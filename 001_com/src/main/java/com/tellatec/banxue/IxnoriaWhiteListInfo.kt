/*
 * Fetches a whitelist status from the configured base URL on the IO dispatcher and publishes the
 * outcome as an event with a boolean payload instead of returning it. The login service is
 * resolved lazily on the first request and supplies the Authorization header token.
 */
package com.tellatec.banxue

import com.tellatec.commonservice.AppOptions
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import app.event.EventMessage
import component.event.EventDispatcher
import component.net.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IxnoriaWhiteListInfo {

    private val whitelistUrl = AppOptions.EnvironmentConfig.getBaseUrl() + "ixnoria/app/whitelist"

    private val loginServiceLazy = lazy { InterfaceBinder.getInstance().getImpl(ILoginService::class.java) }
    private val loginService : ILoginService get() = loginServiceLazy.value

    suspend fun request(){
        withContext(Dispatchers.IO){
            try {
                val ixnoriaWhiteListBean =
                    NetHelper.getInstance().newGetRequest()
                        .url(whitelistUrl)
                        .params(AppOptions.CommonConfig.getCommonParams())
                        .addHeader("Authorization", loginService.getToken())
                        .build()
                        .execute(IxnoriaWhiteListBean::class.java)

                // Only a status of exactly 0 dispatches false; any other status, or a null
                // response or null data, dispatches true.
                if (ixnoriaWhiteListBean?.data?.status == 0) {
                    EventDispatcher.getInstance().dispatch(EventMessage(1048608, false))
                } else {
                    EventDispatcher.getInstance().dispatch(EventMessage(1048608, true))
                }
            } catch (e: Exception) {
                // Network, token and parse failures are swallowed here and reported as false
                // rather than rethrown to the caller.
                e.printStackTrace()
                EventDispatcher.getInstance().dispatch(EventMessage(1048608, false))
            }
        }
    }
}
