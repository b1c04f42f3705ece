/*
 * Copies the "data" intent extra into the activity's data field and keeps the existing value when
 * there is no such extra.
 */
package com.tellatec.talnonor.telteRex.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `TelteRexCoursewareActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Holds the serialization service that inject looks up from Router.
     */
    private var serializationService :SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a TelteRexCoursewareActivity.
        val substitute = target as TelteRexCoursewareActivity
        // getString returns the default when the key is missing, and the Elvis covers null extras,
        // so either way data stays as it was.
        substitute.data = substitute.intent.extras?.getString("data", substitute.data)
            ?: substitute.data
    }
}
