/*
 * Holds a nested temporary key with bucket, region, file id and key strings.
 */
package com.sydetra.aiclassroom.cos.bean

class CosUploadParamEntity {
    var temp_key: TempKeyDTO? = null
    var bucket: String = ""
    var region: String = ""
    var file_id: String = ""
    var key: String = ""
}
