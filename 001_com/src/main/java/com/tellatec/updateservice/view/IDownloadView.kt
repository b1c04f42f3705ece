/*
 * Callbacks a download reports to its view: failure, progress against a total, or the finished
 * file.
 */
package com.tellatec.updateservice.view

import java.io.File

interface IDownloadView {
    /**
     * 下载失败
     */
    fun onFailure(code: Int, msg: String)

    /**
     * 下载进度
     */
    fun onProgress(progress: Long, total: Long)

    /**
     * 下载成功
     */
    fun onSuccess(url: String, file: File)
}
