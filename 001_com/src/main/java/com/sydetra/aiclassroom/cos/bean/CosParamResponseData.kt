/*
 * Holds temporary auth plus bucket, region, file id and key strings.
 */
package com.sydetra.aiclassroom.cos.bean

class CosParamResponseData {
    var temp_auth: CosTempAuth? = null
    var bucket: String = ""
    var region: String = ""
    var file_id: String = ""
    var key: String = ""
}
