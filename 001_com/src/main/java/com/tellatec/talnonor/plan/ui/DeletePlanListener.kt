/*
 * Turns a delete-dialog submit into a deletePlan call carrying the entity's plan_id, ignoring the
 * submitted map; completion does nothing.
 */
package com.tellatec.talnonor.plan.ui

import com.tellatec.talnonor.plan.data.model.PlanListItemEntity

/**
 * 删除计划
 */
class DeletePlanListener(val entity: PlanListItemEntity, val activity: ManagePlanListActivity) :
    PlanDataListener {

    override fun onSubmit(map: HashMap<String, String>?) {
        val params = LinkedHashMap<String, String>()
        params["plan_id"] = entity.plan_id
        activity.mViewModel?.deletePlan(params, entity)
    }

    override fun onComplete() {
    }
}
