/*
 * ARouter injector for TrainingActivity that sets introduceType from the launching intent's
 * extras. The field keeps its current value when there are no extras or no such key.
 */
package com.tellatec.diacrisisbusiness.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TrainingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any object other than a TrainingActivity throws ClassCastException here.
        val target = `object` as TrainingActivity
        target.introduceType = target.intent.extras?.getString(
            "introduceType",
            target.introduceType
        ) ?: target.introduceType
    }
}
