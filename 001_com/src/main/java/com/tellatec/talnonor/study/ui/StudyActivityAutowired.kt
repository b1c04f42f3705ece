/*
 * Copies the four route extras from StudyActivity's launching intent into its fields, keeping a
 * field's current value when its extra is missing.
 */
package com.tellatec.talnonor.study.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.Router

open class `StudyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = Router.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StudyActivity
    // The default passed to getIntExtra is the field itself, so a missing course_id leaves
    // courseId at 0.
    substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
    substitute.lessonId = substitute.intent.getIntExtra("lesson_id", substitute.lessonId)
    substitute.lessonTask = substitute.intent.getIntExtra("lesson_task_id", substitute.lessonTask)
    substitute.index = substitute.intent.getIntExtra("index", substitute.index)
  }
}
