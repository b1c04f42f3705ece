/*
 * Typed response wrapper whose data payload holds the COS storage parameters.
 */
package com.tellatec.fileupload.data.model

import com.tellatec.archservice.data.ov.BaseModel

class CosParamResponse : BaseModel<CosParamResponseData>()
