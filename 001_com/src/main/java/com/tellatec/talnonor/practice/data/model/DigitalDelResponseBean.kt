/*
 * A response type that extends BaseModel typed with itself and adds no fields.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

class DigitalDelResponseBean : BaseModel<DigitalDelResponseBean>()
