/*
 * Inflates card_back_top into itself in each of its three constructors, then sets its size to full
 * width and content height.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tellatec.cardinflate.R

class CardBackTopView : FrameLayout {


    constructor(context: Context) : super(context) {
        // With attachToRoot true, inflate returns this view, so the params below are set on
        // CardBackTopView itself, not on the inflated layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_back_top, this, true)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_back_top, this, true)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_back_top, this, true)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
