package com.tellatec.talnonor.plan.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 学习计划-创建
 */
public class PlanMakeResp extends BaseModel<PlanMakeResp> {

}
