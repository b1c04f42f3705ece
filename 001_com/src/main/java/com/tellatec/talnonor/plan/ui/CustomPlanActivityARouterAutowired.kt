/*
 * Copies the "courseIds" string extra from the launching intent into a CustomPlanActivity. If the
 * extra is missing or null, the field keeps its current value.
 */
package com.tellatec.talnonor.plan.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `CustomPlanActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a CustomPlanActivity makes this cast throw ClassCastException.
        val substitute = target as CustomPlanActivity

        // Falls back to the current value twice: when the key is absent, and when the extras
        // bundle is null.
        substitute.courseIds = substitute.intent.extras?.getString(
            "courseIds", substitute.courseIds) ?: substitute.courseIds
    }

}
