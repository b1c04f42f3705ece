/*
 * Defines download lifecycle callbacks with empty defaults, so implementers override only the
 * events they need.
 */
package com.sydetra.aiclassroom.download

import com.sydetra.aiclassroom.download.bean.DownloadTask

/**
 * 下载结果回调
 */
interface TaskCallback {

    fun onStart(task: DownloadTask) {}

    fun onProgress(task: DownloadTask, downloaded: Long, total: Long) {}

    fun onSuccess(task: DownloadTask) {}

    fun onFailure(task: DownloadTask, err: Throwable) {}

    fun onCancel(task: DownloadTask) {}
}
