/*
 * Callback for an item click; every parameter has a default, so callers pass only the ids they
 * have.
 */
package com.tellatec.videobusiness.view

import android.view.View

/**
 * item点击
 */
interface ItemClickListener {
    fun onClickItem(type: String = "",
                    videoId: String?=null,
                    questionId:String?=null,
                    optionId: Array<String>? = arrayOf(),
                    resourceId: Array<String>? = arrayOf(),
                    view:View?=null)
}
