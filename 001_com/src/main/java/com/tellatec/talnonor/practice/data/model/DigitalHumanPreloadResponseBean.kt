/*
 * A response whose BaseModel type argument is a list of preload entries.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

class DigitalHumanPreloadResponseBean : BaseModel<List<DigitalHumanPreloadInfo>>()
