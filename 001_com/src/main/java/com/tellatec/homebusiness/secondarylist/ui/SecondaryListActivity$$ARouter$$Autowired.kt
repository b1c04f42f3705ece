/*
 * When the router injects a SecondaryListActivity, the intent extras group_id, secondary_type and
 * title are copied into param1, param2 and title.
 */
package com.tellatec.homebusiness.secondarylist.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `SecondaryListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SecondaryListActivity
        // getIntExtra falls back to the field's current value, so a missing extra leaves the
        // default 0 in place.
        substitute.param1 = substitute.intent.getIntExtra("group_id", substitute.param1)
        substitute.param2 = substitute.intent.getIntExtra("secondary_type", substitute.param2)
        // A missing extras bundle or a null string falls back to the existing title, so title
        // never becomes null.
        substitute.title = substitute.intent.extras?.getString("title", substitute.title)
            ?: substitute.title
    }
}
