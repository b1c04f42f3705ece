/*
 * The callback given to `uploadSdkLog`, with methods for start, success, and failure with a
 * message.
 */
package com.sydetra.aiclassroom.manager

interface IUploadCallBack {

    fun onStart()

    fun onSuccess()

    fun onFail(msg: String)

}
