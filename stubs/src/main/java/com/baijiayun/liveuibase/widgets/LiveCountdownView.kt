// Stand-in for the Baijiayun live UI's class-start countdown view (the vendor's widget is absent): a plain view.
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LiveCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
