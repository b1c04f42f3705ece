/*
 * Maps homework kinds to the integer codes used in content_type fields.
 */
package com.tellatec.talnonor.courseware.model

enum class ContentType(val type:Int) {
    /**
     * 课文朗读
     */
    AUDIO_STORY(10),

    /**
     * 口语作业
     */
    HOMEWORK(11)
}
