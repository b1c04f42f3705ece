/*
 * Copies routing extras from the launching intent into an IxnoriaDialogActivity's fields when the
 * router injects it. The int type always falls back to the field's current value. Each string
 * field is overwritten only when the intent carries an extras bundle, and then falls back to its
 * current value when its key is absent.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `IxnoriaDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val activity = target as IxnoriaDialogActivity
        activity.type =
            activity.intent.getIntExtra("type", activity.type)
        activity.router =
            if (activity.intent.extras == null) activity.router else activity.intent.extras!!.getString(
                "router",
                activity.router
            )
        activity.title =
            if (activity.intent.extras == null) activity.title else activity.intent.extras!!.getString(
                "title",
                activity.title
            )
        activity.tips =
            if (activity.intent.extras == null) activity.tips else activity.intent.extras!!.getString(
                "tips",
                activity.tips
            )
        activity.button =
            if (activity.intent.extras == null) activity.button else activity.intent.extras!!.getString(
                "button",
                activity.button
            )
    }
}
