package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.tellatec.uicomponent.R

/**
 * 可链式配置布局、文本与点击事件的对话框
 */
class NormalDialogExt(context: Context) : DDialog<NormalDialogExt>(context) {

    private var listener: DialogShowListener? = null
    private var options = DialogOptions()
    private val viewCache = SparseArray<View>()
    private val textById = mutableMapOf<Int, String>()
    private val charSequenceById = mutableMapOf<Int, CharSequence?>()
    private val clickListenerById = mutableMapOf<Int, View.OnClickListener>()

    /**
     * Read once when the dialog is created, so these setters must run before show. Only
     * dismissOnButton is read later, on each click.
     */
    class DialogOptions {
        // -1 means no custom layout, and the built-in dialog_normal layout is used.
        var layoutId: Int = -1
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
        var dismissOnButton: Boolean = true
    }

    public override fun dismiss() {
        super.dismiss()
        // Drops the cached views and the registered texts and click handlers.
        viewCache.clear()
        textById.clear()
        clickListenerById.clear()
    }

    // 先查缓存，未命中时查找控件并写入缓存
    fun <T : View> findViewCached(viewId: Int): T? {
        // A missing id caches null, so that id is looked up again on the next call.
        return (viewCache.get(viewId) ?: findViewById<View>(viewId).also {
            viewCache.put(viewId, it)
        }) as T?
    }

    private fun applyTexts() {
        // Plain strings are bound before CharSequences, so an id set through both ends with the
        // CharSequence text and stays visible.
        textById.forEach { (id, text) -> bindTextOrHide(id, text) }
        charSequenceById.forEach { (id, text) -> bindText(id, text) }
    }

    private fun bindText(viewId: Int, msg: CharSequence?) {
        val node = findViewCached<View>(viewId)
        if (node is TextView) {
            node.text = msg
        }
        node?.visibility = View.VISIBLE
    }

    /**
     * The view is shown first and then hidden on null or empty text. This applies even when the id
     * is not a TextView.
     */
    private fun bindTextOrHide(viewId: Int, msg: String?) {
        val node = findViewCached<View>(viewId)
        if (node is TextView) {
            node.text = msg
        }
        node?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(msg)) {
            node?.visibility = View.GONE
        }
    }

    private fun bindClickListener(viewId: Int, listener: View.OnClickListener) {
        val node: View? = findViewCached(viewId)
        // The click is wrapped so that dismissOnButton is honoured before the caller's listener
        // runs.
        node?.setOnClickListener { v: View -> dispatchClick(this, listener, v) }
        node?.visibility = View.VISIBLE
    }

    private fun applyClickListeners() {
        clickListenerById.forEach { (id, listener) -> bindClickListener(id, listener) }
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before texts and listeners are bound, since they are looked up by
        // id in it.
        if (options.layoutId != -1) {
            setContentView(options.layoutId)
        } else {
            setContentView(R.layout.dialog_normal)
        }
        val window = window
        if (window != null) {
            when (getGravity()) {
                Gravity.BOTTOM -> window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                else -> {}
            }
            // This runs after the bottom case, so full-screen sizing wins when both apply.
            if (isFullScreen()) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        }
        // An id that is not in the layout is skipped with no error.
        applyTexts()
        applyClickListeners()
        listener?.onShow()
    }

    fun withListener(even: DialogShowListener): NormalDialogExt {
        this.listener = even
        return this
    }

    fun withLayout(layoutId: Int): NormalDialogExt {
        options.layoutId = layoutId
        return this
    }

    fun withClickListener(viewId: Int, listener: View.OnClickListener): NormalDialogExt {
        clickListenerById[viewId] = listener
        return this
    }

    fun withText(viewId: Int, msg: String): NormalDialogExt {
        textById[viewId] = msg
        return this
    }

    fun withCancelable(flag: Boolean): NormalDialogExt {
        options.cancelable = flag
        return this
    }

    fun withCanceledOnTouchOutside(flag: Boolean): NormalDialogExt {
        options.canceledOnTouchOutside = flag
        return this
    }

    fun withDismissOnButton(flag: Boolean): NormalDialogExt {
        options.dismissOnButton = flag
        return this
    }

    private fun dispatchClick(dialog: NormalDialogExt, listener: View.OnClickListener, v: View) {
        // Dismiss runs before the callback, so the listener sees a dismissed dialog and cleared
        // registrations.
        if (dialog.options.dismissOnButton) {
            dialog.dismiss()
        }
        listener.onClick(v)
    }

    interface DialogShowListener {
        fun onShow()
    }
}
