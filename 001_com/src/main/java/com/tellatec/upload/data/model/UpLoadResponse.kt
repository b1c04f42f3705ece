/*
 * Response model whose list holds per-file upload results; null until filled.
 */
package com.tellatec.upload.data.model

import com.tellatec.archservice.data.ov.BaseModel

class UpLoadResponse : BaseModel<UpLoadResponse>() {
    var list:List<UploadEntityBean>?= null
}
