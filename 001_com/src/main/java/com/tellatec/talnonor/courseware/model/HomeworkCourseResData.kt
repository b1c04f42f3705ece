/*
 * Payload of the course-resource response: courseware resource info plus its page link list.
 */
package com.tellatec.talnonor.courseware.model

import com.tellatec.talnonor.telteRex.bean.LinkUriBean

/**
 * 根据链接信息获取的课件数据
 */
class HomeworkCourseResData {
    var resource = Resource()
    var page_list: List<LinkUriBean> = ArrayList()
}
