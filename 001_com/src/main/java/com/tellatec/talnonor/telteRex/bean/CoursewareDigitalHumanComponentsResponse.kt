/*
 * Parameterizes BaseModel with a list of per-page digital-human component groups.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class CoursewareDigitalHumanComponentsResponse : BaseModel<List<CoursewareDigitalHumanPageComponents>>()
