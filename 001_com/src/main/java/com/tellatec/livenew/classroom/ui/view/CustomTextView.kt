/*
 * A text view that applies an asset font named in the XML fontName attribute, and falls back to a
 * bundled font when the attribute is missing or empty.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tellatec.livenew.R

/**
 * The only constructor takes a non-null AttributeSet, so this view can only be created by
 * inflating XML.
 */
class CustomTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        // 解析XML中设置的字体属性
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextView,
            0, 0
        )
        val fontName = typedArray.getString(R.styleable.CustomTextView_fontName)
        // The attribute is read before recycle, because the TypedArray must not be used after that
        // call.
        typedArray.recycle()
        // 加载字体
        val fontPath = if (fontName.isNullOrEmpty()) "fonts/fangzheng.ttf" else fontName
        // The font name is taken as a path inside assets, and createFromAsset throws if no font
        // file exists at that path.
        val typeface = Typeface.createFromAsset(context.assets, fontPath)
        setTypeface(typeface)
    }
}
