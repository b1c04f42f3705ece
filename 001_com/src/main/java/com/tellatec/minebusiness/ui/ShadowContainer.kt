package com.tellatec.minebusiness.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 等级权益卡片的外框：承载卡片内容的容器
 */
class ShadowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
