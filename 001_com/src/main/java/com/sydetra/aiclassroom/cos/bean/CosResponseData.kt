/*
 * Wraps a single nullable credential object carrying auth and location fields.
 */
package com.sydetra.aiclassroom.cos.bean

class CosResponseData {
    var cos_credential: CosParamResponseData? = null
}
