/*
 * Copies the lesson_id int extra from the intent into TestKDetailActivity.lessonId when ARouter
 * injects it, and keeps the current value (0 by default) when the extra is missing.
 */
package com.tellatec.talnonor.detail.ui.testk

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TestKDetailActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(parent: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: TestKDetailActivity = parent as TestKDetailActivity
        target.lessonId = target.intent.getIntExtra("lesson_id",target.lessonId)
    }
}
