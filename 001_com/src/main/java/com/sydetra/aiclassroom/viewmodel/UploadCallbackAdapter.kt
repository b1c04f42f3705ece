/*
 * Passes upload results on to IUploadCallBack. On success it deletes the log zip built by
 * LocalUploadLogManager, drops the manager's references to the zip and its files, and then reports
 * success.
 */
package com.sydetra.aiclassroom.viewmodel

import com.sydetra.aiclassroom.log.LocalUploadLogManager
import com.sydetra.aiclassroom.manager.IUploadCallBack
import app.cos.UploadLogCallback

class UploadCallbackAdapter(private val callback: IUploadCallBack) : UploadLogCallback {
    override fun onStart() {
    }

    override fun onSuccess(fileId: String) {
        //删除zip包
        val instanceLazy = LocalUploadLogManager.instance
        instanceLazy.zipFile?.let {
            if (it.exists()==true) {
                it.delete()
            }
        }
        instanceLazy.zipFile = null
        instanceLazy.files.clear()
        callback.onSuccess()
    }

    override fun onFail(fileId: String, error: String) {
        // On failure the zip is kept, and a fixed message is reported instead of the library's
        // error.
        callback.onFail("cos上传失败")
    }
}
