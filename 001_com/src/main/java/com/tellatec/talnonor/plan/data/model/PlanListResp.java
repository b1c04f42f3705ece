/*
 * Response carrying one page of plan entries with count, page number and last_plan_id.
 */
package com.tellatec.talnonor.plan.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 学习计划-列表
 */
public class PlanListResp extends BaseModel<PlanListResp> {

    public int count;
    public int page;

    public String last_plan_id;

    public List<PlanListItemEntity> list;

}
