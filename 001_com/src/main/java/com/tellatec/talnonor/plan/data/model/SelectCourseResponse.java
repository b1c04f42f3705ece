/*
 * Response holding two lists of selectable courses, list and tag_sort, of the same bean type.
 */
package com.tellatec.talnonor.plan.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class SelectCourseResponse extends BaseModel<SelectCourseResponse> {
    public List<SelectCourseTabBean> list;
    public List<SelectCourseTabBean> tag_sort;
}
