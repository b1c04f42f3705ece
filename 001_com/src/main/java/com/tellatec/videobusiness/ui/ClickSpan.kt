package com.tellatec.videobusiness.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.Logger
import com.tellatec.videobusiness.R

/**
 * A tappable phrase of the poem panel in Demo3PlayerActivity (spanId 0: the poem's first line, 1: the
 * translation's label), drawn underlined in the demo's yellow; a tap is logged with its spanId.
 */
class ClickSpan(private val context: Context, val spanId: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
        ds.color = context.resources.getColor(R.color.demo_yellow, null)
    }

    override fun onClick(widget: View) {
        Logger.e("ClickSpan onClick spanId = $spanId")
    }
}
