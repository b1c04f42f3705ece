/*
 * Specializes BaseModel with a list of AICoursewareInfo as its type argument.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

class CoursewarePreloadInfo : BaseModel<List<AICoursewareInfo>>()
