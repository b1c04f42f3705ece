/*
 * Deletes one stored file from the bucket named in the credentials for its file type, and reports
 * the outcome to DeleteUploadCallback.
 */
package com.tellatec.webservice.net

import app.upload2.AudioUploader

suspend fun WebNetViewModel.deleteUpload(fileType: String, fileId: String) {
    val mepMap = this.mediaManager.getRequestCosInfoData(fileType)
    val cosStsBean = mepMap[fileType]
    val callback = DeleteUploadCallback(this)
    val uploader = AudioUploader(context, cosStsBean, callback, fileId)
    // Missing credentials give an empty bucket name rather than skipping the call.
    uploader.deleteObject(cosStsBean?.bucket ?: "", fileId)
}
