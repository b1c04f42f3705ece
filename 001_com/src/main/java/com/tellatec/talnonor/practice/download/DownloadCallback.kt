/*
 * Lets callers hear the start, success, failure (with its error) and cancel of a download task;
 * each method defaults to a no-op.
 */
package com.tellatec.talnonor.practice.download

import com.sydetra.aiclassroom.download.bean.DownloadTask

interface DownloadCallback {
    fun onStart(task: DownloadTask) {}
    fun onSuccess(task: DownloadTask) {}
    fun onFailure(task: DownloadTask, err: Throwable) {}
    fun onCancel(task: DownloadTask) {}
}
