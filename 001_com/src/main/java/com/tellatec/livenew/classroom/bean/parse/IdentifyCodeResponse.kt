/*
 * Response type that adds no fields, only binding BaseModel's type parameter to itself.
 */
package com.tellatec.livenew.classroom.bean.parse

import com.tellatec.archservice.data.ov.BaseModel

class IdentifyCodeResponse: BaseModel<IdentifyCodeResponse>()
