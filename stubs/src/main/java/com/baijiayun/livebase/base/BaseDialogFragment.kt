// Stand-in for the Baijiayun live SDK's base dialog fragment (the vendor's live-room UI is absent): a plain
// DialogFragment that the room's dialogs extend. Its view is its layout (contentView), set up in init; when
// shown, its window's attributes go through setWindowParams. It has no title bar, so hideTitleBar leaves it.
package com.baijiayun.livebase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    protected lateinit var contentView: View

    abstract fun getLayoutId(): Int

    protected abstract fun init(savedInstanceState: Bundle?, arguments: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(getLayoutId(), container, false)
        init(savedInstanceState, arguments)
        return contentView
    }

    protected fun hideTitleBar() {
    }

    protected open fun setWindowParams(windowParams: WindowManager.LayoutParams) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            setWindowParams(params)
            window.attributes = params
        }
    }
}
