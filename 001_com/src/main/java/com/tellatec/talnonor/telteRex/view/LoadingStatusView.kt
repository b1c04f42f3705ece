/*
 * Container that only inflates the loading layout into itself at construction, attaching it as its
 * child; it holds no state and has no further behaviour.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellatec.talnonor.databinding.LayoutStatusTelteRexLoadingBinding

class LoadingStatusView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutStatusTelteRexLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
