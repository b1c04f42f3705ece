/*
 * Base fragment that builds its view from getLayout: a View is returned as is, a layout id is
 * inflated unattached, and anything else gives no view. After that, onViewCreated runs the three
 * view hooks in order.
 */
package com.tellatec.archservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 普通的Fragment基类
 * onViewCreated 顺序：initViewBefore → initViews(view) → initViewAfter
 */
abstract class BaseFragment : Fragment(), IUiComponent {

    /**
     * 页面布局：View，或布局资源id
     */
    abstract fun getLayout(): Any?

    open fun initViewBefore() {}

    open fun initViews(view: View) {}

    open fun initViewAfter() {}

    /** Height of the status bar, in pixels. */
    fun getStatusBarHeight(): Int = ImmersionBar.getStatusBarHeight(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null view, the fragment does not call onViewCreated, so none of the hooks run.
        return when (val layout = getLayout()) {
            is View -> layout
            is Int -> inflater.inflate(layout, container, false)
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewBefore()
        initViews(view)
        initViewAfter()
    }
}
