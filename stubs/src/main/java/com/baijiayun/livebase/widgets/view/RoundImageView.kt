// Stand-in for the Baijiayun live SDK's round avatar view (the vendor's widget is absent): an image over a round
// background of the colour given.
package com.baijiayun.livebase.widgets.view

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setCircleBackgroundColor(color: Int) {
        background = ShapeDrawable(OvalShape()).apply { paint.color = color }
    }
}
