package com.tellatec.webservice.net.repo

import com.tellatec.webservice.net.model.WebNetBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import web.WebClient

object WebNetRepo {
    suspend fun getNetworkRequestGet(
        url: String,
        headers: Map<String?, String?>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): WebNetBean =
        withContext(defaultDispatcher) {
            WebClient.instance.get(
                url = url,
                headers = headers
            )
        }

    suspend fun getNetworkRequestPost(
        url: String,
        param: Map<String?, String?>,
        headers: Map<String?, String?>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): WebNetBean =
        withContext(defaultDispatcher) {
            WebClient.instance.postForm(
                url = url,
                form = param,
                headers = headers
            )
        }

    suspend fun getNetworkRequestPostJson(
        url: String,
        body: String,
        headers: Map<String?, String?>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): WebNetBean =
        withContext(defaultDispatcher) {
            WebClient.instance.postBody(
                url = url,
                jsonBody = body,
                headers = headers
            )
        }
}
