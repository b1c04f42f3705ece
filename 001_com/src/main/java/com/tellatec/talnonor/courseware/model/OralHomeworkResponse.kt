package com.tellatec.talnonor.courseware.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 口语作业数据
 */
class OralHomeworkResponse:BaseModel<OralHomeworkBean>()
