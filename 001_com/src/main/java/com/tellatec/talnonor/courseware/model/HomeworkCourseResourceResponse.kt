package com.tellatec.talnonor.courseware.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 根据链接信息获取课程信息接口返回数据
 */
class HomeworkCourseResourceResponse :BaseModel<HomeworkCourseResData>()
