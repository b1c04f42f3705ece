package com.tellatec.talnonor.plan.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 学习计划-删除
 */
public class PlanDeleteResp extends BaseModel<PlanDeleteResp> {

}
