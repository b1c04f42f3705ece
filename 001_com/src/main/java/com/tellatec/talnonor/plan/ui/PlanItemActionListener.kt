/*
 * Reports edit or delete clicks on a plan list row, passing the row's entity and its position.
 */
package com.tellatec.talnonor.plan.ui

import com.tellatec.talnonor.plan.data.model.PlanListItemEntity

interface PlanItemActionListener {
    fun onEditClick(data:PlanListItemEntity,position:Int)
    fun onDeleteClick(data:PlanListItemEntity,position:Int)
}
