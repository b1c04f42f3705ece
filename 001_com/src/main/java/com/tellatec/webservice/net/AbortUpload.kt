/*
 * Aborts one file's multipart upload, using storage credentials looked up by file type.
 */
package com.tellatec.webservice.net

import app.upload2.AudioUploader

suspend fun WebNetViewModel.abortUpload(fileType: String, fileId: String) {
    val mepMap = this.mediaManager.getRequestCosInfoData(fileType)
    val cosStsBean = mepMap[fileType]
    val abortUploadCallback = AbortUploadCallback(this)
    val uploader = AudioUploader(context, cosStsBean, abortUploadCallback, fileId)
    // The upload id comes from mutableMap by fileId, and null is passed when there is no entry.
    uploader.abortMultipartUpload(
        this.mutableMap[fileId]?.uploadId,
    )
}
