/*
 * Routes a tap on a lesson part to the screen for its type, then updates the shared selected-part
 * index. A part opens only when its readStatus is 2 or 3 or its isLock is 1. Otherwise a toast is
 * shown and neither routing nor selection happens. Types 9 and 10 choose between two router paths
 * by status, type 3 opens a hybrid web page, and type 7 is handed back to the caller through
 * repeatClick.
 */
package com.tellatec.talnonor.study.ui

import app.core.ToastUtils2
import app.router.Router
import com.tellatec.commonservice.HostConfig
import com.tellatec.talnonor.study.data.model.PartEntity

object PartClickHelper {
fun handlePartClick(
    item: PartEntity,
    courseId: Int,
    lessonId: Int,
    position: Int, // 章节索引
    repeatClick: (lessonId: Int, position: Int) -> Unit, // 作业点击事件
    onEvent: (int: Int, position: Int) -> Unit // 选中事件
) {
    // Any other readStatus with isLock not equal to 1 falls through to the toast, so no navigation
    // and no selection change occur.
    if (item.readStatus == 2 || item.readStatus == 3 || item.isLock == 1) {
        when (item.type) {
            9 -> {
                // 场景练习
                if (item.readStatus >= 3) {
                    Router.getInstance().build("/study/trainingVideoAchievements")
                        .withInt("course_id", courseId)
                        .withInt("lesson_id", lessonId)
                        .withInt("lesson_task_id", item.id)
                        .navigation()
                } else {
                    Router.getInstance().build("/study/trainingVideo")
                        .withInt("course_id", courseId)
                        .withInt("lesson_id", lessonId)
                        .withInt("lesson_task_id", item.id)
                        .navigation()
                }
            }

            10 -> {
                // 开放式作业
                if (item.isShowAiComment && item.readStatus > 4) {
                    Router.getInstance().build("/study/note-share")
                        .withInt("course_id", courseId)
                        .withInt("lesson_id", lessonId)
                        .withInt("lesson_task_id", item.id)
                        .withInt("id", item.workId)
                        .navigation()
                } else {
                    Router.getInstance().build("/study/note")
                        .withInt("course_id", courseId)
                        .withInt("lesson_id", lessonId)
                        .withInt("lesson_task_id", item.id)
                        .withInt("id", item.workId)
                        .navigation()
                }
            }

            3 -> {
                val url = HostConfig.getBaseUrl() + "/example-app/qa/question"
                // For example, course 5, lesson 8 and item 12 give
                // "?course_id=5&lesson_id=8&lesson_task_id=12" appended to the base URL.
                val realUrl = "$url?course_id=$courseId&lesson_id=$lessonId&lesson_task_id=${item.id}"
                Router.getInstance().build("/web/hybrid")
                    .withString("url", realUrl)
                    .withString("title", "学习巩固")
                    .navigation()
            }

            7 -> {
                // 回放作业
                repeatClick(item.id, position)
            }
        }

        // Runs for every admitted type, including types with no branch above; onEvent fires only
        // when the tapped position differs from the stored index, so tapping the selected part
        // again does not notify.
        if (position != PartViewHolder.getSelectIndex()) {
            PartViewHolder.setSelectIndex(position)
            onEvent(0, position)
        }
    } else {
        ToastUtils2.show("请先完成前面的关卡")
    }
}
}
