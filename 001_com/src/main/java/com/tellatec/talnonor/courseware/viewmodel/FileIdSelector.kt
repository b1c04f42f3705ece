/*
 * Returns the first element of a string pair; in cosMap pairs that is the fileId.
 */
package com.tellatec.talnonor.courseware.viewmodel

/**
 * @Title: FileIdSelector
 * @Description: 文件ID选择器
 */
object FileIdSelector : ((Pair<String, String>) -> CharSequence) {
    override fun invoke(it: Pair<String, String>): CharSequence {
        return it.first
    }
}
