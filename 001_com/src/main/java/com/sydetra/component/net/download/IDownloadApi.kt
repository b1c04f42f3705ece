package com.sydetra.component.net.download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 *
 * 定义用于文件下载的 API 接口。
 *
 */
interface IDownloadApi {

    /**
     * 使用 Retrofit 进行文件下载的流式响应。
     *
     * @param fileUrl 要下载的文件的 URL 地址。
     *
     * @return 下载文件的响应体 [ResponseBody]，通过流的方式获取文件内容。
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
