package com.sydetra.aiclassroom.live.im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The chat's avatar image; the message list takes a ShapeType for it. */
class ChatUIKitImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    enum class ShapeType { NONE, ROUND, RECTANGLE }
}
