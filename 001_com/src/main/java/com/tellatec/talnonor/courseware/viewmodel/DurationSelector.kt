/*
 * Returns the second element of a string pair; in cosMap pairs that is the duration text.
 */
package com.tellatec.talnonor.courseware.viewmodel

/**
 * @Title: DurationSelector
 * @Description: 音频时长选择器
 */
object DurationSelector : ((Pair<String, String>) -> CharSequence) {
    override fun invoke(it: Pair<String, String>): CharSequence {
        return it.second
    }
}
