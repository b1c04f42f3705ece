/*
 * Maps integer lesson status codes 1, 2 and 3 to lesson states; any other code becomes NOTSTART.
 */
package com.tellatec.talnonor.detail.data.model

enum class LessonStateEnum {
    NOTSTART, LEARNING, FINISH;

    companion object {
        fun trans(status: Int): LessonStateEnum {
            return when (status) {
                1 -> NOTSTART
                2 -> LEARNING
                3 -> FINISH
                else -> NOTSTART
            }
        }
    }
}
