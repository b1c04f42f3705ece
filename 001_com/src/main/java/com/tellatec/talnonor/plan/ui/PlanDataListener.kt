/*
 * Callback contract: onSubmit passes an optional string map, and onComplete reports that the work
 * has finished.
 */
package com.tellatec.talnonor.plan.ui

import java.util.HashMap

interface PlanDataListener {
    fun onSubmit(result:HashMap<String,String>?)
    fun onComplete()
}
