/*
 * Runs HTTP GET and form POST requests for a web page through WebRepository and hands the outcome
 * back as one JSON string through an optional callback. Each request method launches in
 * viewModelScope, turns header values into strings, awaits the repository, then maps
 * Result.Success to a wrapped response and Result.Error to a fixed failure object. Both paths
 * share one Gson instance, and buildResponseJson checks the body's first character to choose
 * between embedding parsed JSON and plain text. Any other Result variant ends without calling the
 * callback.
 */
package com.sydetra.aiclassroom.web.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.classroom.util.Logger

import com.sydetra.aiclassroom.web.bean.WebNetBean
import com.sydetra.aiclassroom.web.repo.WebRepository
import com.sydetra.aiclassroom.web.bean.WebNetResponse
import com.sydetra.component.net.Result
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import kotlinx.coroutines.launch

class WebNetViewModel : ViewModel() {

    /**
     * 网络请求
     */
    private val webRepository by lazy { WebRepository() }

    /**
     * Shared by both builders; it serializes the WebNetResponse wrappers and parses bodies that
     * look like JSON.
     */
    private val gson = Gson()

    fun getGet(
        url: String,
        headers: Map<String, Any?>?,
        httpResponse: ((String) -> Unit)?
    ) {
        viewModelScope.launch {
            // A null header value becomes the text "null" here, because toString is called on the
            // nullable value itself.
            val requestHeaders =
                headers?.mapValues { it.value.toString() }
                    ?: emptyMap()

            when (val result = webRepository.getNetworkRequestGet(url, requestHeaders)) {
                is Result.Success<*> -> {
                    // A null data value is allowed and is reported through buildErrorJson rather
                    // than as a success.
                    val result = result.data as WebNetBean?
                    val resultJson = buildResponseJson(result)
                    Logger.logDebug("WebNetViewModel", "WebNetViewModel  --- getNetworkRequest  -- $resultJson")
                    httpResponse?.invoke(resultJson)
                }

                is Result.Error -> {
                    val errorJson = buildErrorJson()
                    Logger.logDebug("WebNetViewModel", "WebNetViewModel  --- getNetworkRequest  -- $errorJson")
                    httpResponse?.invoke(errorJson)
                }

                else -> {}
            }
        }
    }


    fun sendPostRequest(
        url: String,
        headers: Map<String, Any?>?,
        data: Map<String, Any?>?,
        httpResponse: ((String) -> Unit)?
    ) {
        // Content-Type entries are dropped by substring match in any case, so both "content-type"
        // and "X-Content-Type-Options" are removed.
        viewModelScope.launch {
            // 过滤掉 "Content-Type" 的头信息
            val filteredHeaders =
                headers?.filterKeys { !it.contains("Content-Type", ignoreCase = true) }
                    ?.mapValues { it.value.toString() }
                    ?: emptyMap()

            // 将所有数据字段的值转换为字符串，空值转为空字符串
            val formData = data?.mapValues { (it.value ?: "").toString() } ?: emptyMap()

            // The form map comes before the headers here, which is the reverse of the GET call's
            // order.
            when (val result = webRepository.getNetworkRequestPost(url, formData, filteredHeaders)) {
                is Result.Success<*> -> {
                    val result = result.data as WebNetBean?
                    val resultJson = buildResponseJson(result)
                    Logger.logDebug("WebNetViewModel", "WebNetViewModel  --- getNetworkRequest  -- $resultJson")
                    httpResponse?.invoke(resultJson)
                }

                is Result.Error -> {
                    val errorJson = buildErrorJson()
                    Logger.logDebug("WebNetViewModel", "WebNetViewModel  --- getNetworkRequest  -- $errorJson")
                    httpResponse?.invoke(errorJson)
                }

                else -> {}
            }
        }
    }


    private fun buildResponseJson(result: WebNetBean?): String {
        return if (result == null) {
            buildErrorJson()
        } else {
            // Takes at most one character, so an empty body gives "" and falls to the plain-text
            // branch, while "[1,2]" gives "[".
            val flagData = result.data.substring(0, 1.coerceAtMost(result.data.length))
            when (flagData) {
                "[" -> {
                    // Parsed so the payload nests as real JSON instead of an escaped string.
                    // Malformed text after "[" or "{" is passed on as the plain string instead.
                    val array = try { gson.fromJson(result.data, JsonArray::class.java) } catch (e: JsonParseException) { null }
                    val data = WebNetResponse.ResponseData(result.code, result.msg, array ?: result.data)
                    // The outer wrapper always reports 200 and "success", and the server's own
                    // code and msg sit inside the data object.
                    gson.toJson(WebNetResponse.Success(200, "success", data))
                }

                "{" -> {
                    val jsonObject = try { gson.fromJson(result.data, JsonObject::class.java) } catch (e: JsonParseException) { null }
                    val data = WebNetResponse.ResponseData(result.code, result.msg, jsonObject ?: result.data)
                    gson.toJson(WebNetResponse.Success(200, "success", data))
                }

                else -> {
                    val data = WebNetResponse.ResponseData(result.code, result.msg, result.data)
                    gson.toJson(WebNetResponse.Success(200, "success", data))
                }
            }
        }
    }


    private fun buildErrorJson(): String {
        // Every request failure produces this same payload with code 0 and no further detail.
        return gson.toJson(WebNetResponse.Error(0, "fail"))
    }


}
