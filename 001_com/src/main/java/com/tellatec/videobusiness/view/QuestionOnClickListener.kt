/*
 * Callback for a clicked item, with optional label, detail, tags and extras.
 */
package com.tellatec.videobusiness.view

interface QuestionOnClickListener {
    fun onClickItem(
        item: String = "", label: String? = null, detail: String? = null,
        tags: Array<out String?>? = arrayOf(), extras: Array<out String?>? = arrayOf()
    )
}
