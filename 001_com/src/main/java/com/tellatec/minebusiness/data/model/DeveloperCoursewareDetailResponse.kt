/*
 * Gives BaseModel DeveloperCoursewareDetailData as its concrete payload type.
 */
package com.tellatec.minebusiness.data.model

import com.tellatec.archservice.data.ov.BaseModel

class DeveloperCoursewareDetailResponse: BaseModel<DeveloperCoursewareDetailData>()
