/*
 * Text view that applies a typeface loaded from the app's assets. The asset path is taken from the
 * fontName XML attribute, or from a bundled default path when that attribute is not given.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sydetra.aiclassroom.R

class CustomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    init {
        // 获取自定义字体名称
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DsCustomTextView,
            0,
            0
        )

        // The string is read before recycle, since the TypedArray must not be used afterwards.
        val fontNameInXml = a.getString(R.styleable.DsCustomTextView_fontName)
        a.recycle()
        // A missing or empty attribute falls back to the default asset path.
        val fontName =
            if (fontNameInXml.isNullOrEmpty()) "fonts/fangzheng.ttf" else fontNameInXml
        val typeFace = Typeface.createFromAsset(context.assets, fontName)
        setTypeface(typeFace)

    }
}
