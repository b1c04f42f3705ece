/*
 * Response wrapping the list of plan configuration entries as StudyPlanConfigBean items.
 */
package com.tellatec.talnonor.plan.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 学习计划配置
 */
public class StudyPlanConfigResponse extends BaseModel<StudyPlanConfigResponse> {
    public List<StudyPlanConfigBean> list;
}
