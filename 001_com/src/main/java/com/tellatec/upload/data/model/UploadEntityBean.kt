/*
 * One uploaded file's result; every field defaults to empty.
 */
package com.tellatec.upload.data.model

data class UploadEntityBean(
    var origin_name:String="",
    var file_id:String="",
    var url:String="",
    var res:String="",
)
