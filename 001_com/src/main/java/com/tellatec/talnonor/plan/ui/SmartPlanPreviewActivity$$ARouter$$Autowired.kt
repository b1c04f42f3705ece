/*
 * Fills SmartPlanPreviewActivity's courseIds from the "courseIds" extra of the intent that
 * launched it, when inject is called with that activity.
 */
package com.tellatec.talnonor.plan.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

public class `SmartPlanPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SmartPlanPreviewActivity
        val extras = target.getIntent().getExtras()
        // If the extras are absent or the key is missing, courseIds keeps its current value, which
        // is empty by default.
        target.courseIds = extras?.getString("courseIds", target.courseIds) ?: target.courseIds
    }
}
