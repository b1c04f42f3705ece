/*
 * Copies DemoKPlayerActivity's Intent extras into its route fields. Each string keeps its current
 * value when the extras bundle or the key is missing, and the task index keeps its current value
 * when "current_task_index" is absent.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DemoKPlayerActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DemoKPlayerActivity
        substitute.url = substitute.intent.extras?.getString("url", substitute.url)?:substitute.url
        substitute.course_id = substitute.intent.extras?.getString("course_id", substitute.course_id)?:substitute.course_id
        substitute.lesson_id = substitute.intent.extras?.getString("lesson_id", substitute.lesson_id)?:substitute.lesson_id
        substitute.taskIndex = substitute.intent.getIntExtra("current_task_index", substitute.taskIndex)
    }
}
