/*
 * Wraps three HTTP calls (GET, form POST and raw-body POST) as suspend functions that first switch
 * to a dispatcher, Dispatchers.IO unless the caller passes another, and then call WebClient.
 * Callers can therefore await them from the main thread. Each call turns every header value into a
 * string and returns whatever WebNetBean? WebClient gives back.
 */
package com.tellatec.webservice.net.repo

import com.sydetra.aiclassroom.web.bean.WebNetBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import web.WebClient

object WebNetRepo {
    suspend fun getNetworkRequestGet(
        url: String,
        headers: Map<String, Any>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): WebNetBean? =
        withContext(defaultDispatcher) {
            // mapValues builds a new map with the same keys and each value's toString(), so a
            // header value of 3 is sent as "3".
            WebClient.get(
                url = url,
                headers = headers.mapValues { it.value.toString() }
            )
        }

    suspend fun getNetworkRequestPost(
        url: String,
        param: Map<String, String>,
        headers: Map<String, Any>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): WebNetBean? =
        withContext(defaultDispatcher) {
            WebClient.postForm(
                url = url,
                param = param,
                headers = headers.mapValues { it.value.toString() }
            )
        }

    suspend fun getNetworkRequestPostJson(
        url: String,
        body: String?,
        headers: Map<String, Any>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): WebNetBean? =
        withContext(defaultDispatcher) {
            // A null body is passed to WebClient as it is, without being replaced.
            WebClient.postBody(
                url = url,
                body = body,
                headers = headers.mapValues { it.value.toString() }
            )
        }
}
