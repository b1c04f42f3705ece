/*
 * Decides whether this device model may render locally by downloading a JSON device list and
 * looking up the model in its accept list. isLocalRenderSupported reads the model, fetches the
 * list through requestDeviceListJson, then parses it in isDeviceAccepted. A blank model, a thrown
 * request, a non-2xx response, an empty body or unparsable JSON each ends in false, never an
 * exception. The constructor parameters let the model source, dispatcher and HTTP client be
 * swapped. The default client bypasses any proxy and limits connect, read and the whole call to 8
 * seconds each.
 */
package com.sydetra.busi.digital.api.repo

import android.os.Build
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class TencentLocalRenderChecker(
    private val deviceModelProvider: () -> String = { Build.MODEL.orEmpty() },
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val httpClient: OkHttpClient = OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .callTimeout(8, TimeUnit.SECONDS)
        .build()
) {
    suspend fun isLocalRenderSupported(): Boolean {
        // Trimmed so that a model such as "ABC 1 " matches an entry "ABC 1"; the later lookup is
        // exact and case-sensitive.
        val deviceModel = deviceModelProvider().trim()
        if (deviceModel.isBlank()) return false

        val deviceListJson = runCatching {
            requestDeviceListJson()
        }.getOrNull().orEmpty()
        if (deviceListJson.isBlank()) {
            return false
        }
        return runCatching {
            isDeviceAccepted(deviceListJson, deviceModel)
        }.getOrDefault(false)
    }

    // execute() blocks the thread, so the call is moved onto ioDispatcher; use closes the response
    // even on early return.
    private suspend fun requestDeviceListJson(): String? = withContext(ioDispatcher) {
        val request = Request.Builder()
            .url(DEVICE_LIST_URL)
            .get()
            .build()

        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@withContext null
            response.body?.string()
        }
    }

    // Only models on the accept list are supported; the reject list does not change the result.
    private fun isDeviceAccepted(deviceListJson: String, deviceModel: String): Boolean {
        // Throws on malformed JSON, which the runCatching in isLocalRenderSupported maps to false.
        val root = JSONObject(deviceListJson)
        // optJSONArray gives null for a missing or non-array key, which parseStringList turns into
        // an empty list.
        val accept = parseStringList(root.optJSONArray("accept_device_list"))
        if (accept.contains(deviceModel)) return true
        val reject = parseStringList(root.optJSONArray("reject_device_list"))
        if (reject.contains(deviceModel)) return false
        return false
    }

    private fun parseStringList(array: JSONArray?): List<String> {
        if (array == null) return emptyList()
        // The array length is passed as the initial capacity of the list.
        return buildList(array.length()) {
            for (i in 0 until array.length()) {
                add(array.optString(i))
            }
        }
    }

    companion object {
        private const val DEVICE_LIST_URL =
            "https://vh-data-1251316161.cos.ap-nanjing.myqcloud.com/client/render/tencent_2d_virtualhuman_android_device.json"
    }
}
