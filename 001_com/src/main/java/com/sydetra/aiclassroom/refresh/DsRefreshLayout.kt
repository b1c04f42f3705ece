/*
 * Installs custom refresh header and footer views on SmartRefreshLayout every time it is built,
 * including XML inflation.
 */
package com.sydetra.aiclassroom.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import refreshview.RefreshFooterView
import refreshview.RefreshHeaderView

@SuppressLint("RestrictedApi")
class DsRefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {
    init {
        setRefreshHeader(RefreshHeaderView(context))
        setRefreshFooter(RefreshFooterView(context))

        // Load-more stays off while the content does not fill the screen.
        setEnableLoadMoreWhenContentNotFull(false)
    }
}
