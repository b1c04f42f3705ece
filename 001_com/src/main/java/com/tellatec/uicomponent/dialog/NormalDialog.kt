/*
 * Shows a text dialog with an optional title, a message and up to two buttons, and reports which
 * button was pressed. Callers chain the with* methods to fill params, then call show(). onCreate
 * then sizes the window from gravity and the full-screen flag and runs bindViews, bindData and
 * bindListeners in that order. bindData hides each part whose text is empty, and each button
 * handler dismisses before calling onPositive or onNegative.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellatec.uicomponent.R

/**
 * Unlike the image dialogs this one reads the inherited full-screen flag, so setFullScreen(true)
 * has to come before show().
 */
class NormalDialog(context: Context) : DDialog<NormalDialog>(context) {

    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var negativeView: TextView
    lateinit var positiveView: TextView
    lateinit var divider: View

    val params = Params()

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_normal)

        // Gravity.BOTTOM, given through withGravity before show(), makes the window span the full
        // width while its height wraps the content.
        if (getGravity() == Gravity.BOTTOM) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Checked after the bottom case, so full screen wins: the window fills both directions
        // over a fully transparent background (ARGB 0x00000000).
        if (isFullScreen()) {
            window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        bindViews()
        bindData()
        bindListeners()
    }

    fun bindViews() {
        titleView = findViewById(R.id.dialog_normal_tv_title)
        contentView = findViewById(R.id.dialog_normal_tv_content)
        negativeView = findViewById(R.id.dialog_normal_tv_cancel)
        positiveView = findViewById(R.id.dialog_normal_tv_sure)
        divider = findViewById(R.id.dialog_normal_v_divider)
    }

    fun bindData() {
        // An empty title leaves titleView at whatever visibility the layout gives it; this code
        // only ever switches it to VISIBLE.
        if (!TextUtils.isEmpty(params.getTitle())) {
            titleView.text = params.getTitle()
            titleView.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(params.getContent())) {
            contentView.text = params.getContent()
            contentView.visibility = View.VISIBLE
        } else {
            contentView.visibility = View.GONE
        }
        // Either missing button also hides the divider. With negative text 'Cancel' and no
        // positive text, only the cancel button shows and no divider.
        if (!TextUtils.isEmpty(params.getNegativeText())) {
            negativeView.text = params.getNegativeText()
        } else {
            negativeView.visibility = View.GONE
            divider.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(params.getPositiveText())) {
            positiveView.text = params.getPositiveText()
        } else {
            positiveView.visibility = View.GONE
            divider.visibility = View.GONE
        }
        // Replaces listener only when params holds one, keeping a listener set directly on the
        // field otherwise.
        params.getListener()?.let {
            listener = params.getListener()
        }
        setCancelable(params.isCancelable())
        // outsideCancel defaults to true here, unlike the image dialogs, so a tap outside closes
        // the dialog unless withOutsideCancel(false) was called.
        setCanceledOnTouchOutside(params.isOutsideCancel())
    }

    fun bindListeners() {
        positiveView.setOnClickListener(this::onPositiveClick)
        negativeView.setOnClickListener(this::onNegativeClick)
    }

    /**
     * Params has no setter for dismissOnClick, so it stays true and every click dismisses the
     * dialog before the callback runs.
     */
    private fun onPositiveClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        listener?.onPositive()
    }

    private fun onNegativeClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        listener?.onNegative()
    }

    /**
     * An empty string hides that button just as never calling the setter does, because bindData
     * checks with TextUtils.isEmpty.
     */
    fun withPositiveText(positiveText: String): NormalDialog {
        params.setPositiveText(positiveText)
        return this
    }

    fun withNegativeText(negativeText: String): NormalDialog {
        params.setNegativeText(negativeText)
        return this
    }

    fun withContent(content: String): NormalDialog {
        params.setContent(content)
        return this
    }

    fun withListener(listener: Listener): NormalDialog {
        params.setListener(listener)
        return this
    }

    fun withTitle(title: String): NormalDialog {
        params.setTitle(title)
        return this
    }

    fun withCancelable(cancelable: Boolean): NormalDialog {
        params.setCancelable(cancelable)
        return this
    }

    fun withOutsideCancel(outsideCancel: Boolean): NormalDialog {
        params.setOutsideCancel(outsideCancel)
        return this
    }

    /**
     * Defaults: all texts and the listener are null, the back key and outside taps both cancel,
     * and clicks always dismiss.
     */
    class Params {
        private var title: String? = null
        private var content: String? = null
        private var negativeText: String? = null
        private var positiveText: String? = null
        private var listener: Listener? = null
        private var cancelable = true
        private var outsideCancel = true
        private var dismissOnClick = true

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun isOutsideCancel(): Boolean {
            return outsideCancel
        }

        fun isDismissOnClick(): Boolean {
            return dismissOnClick
        }

        fun getListener(): Listener? {
            return listener
        }

        fun getContent(): String? {
            return content
        }

        fun getNegativeText(): String? {
            return negativeText
        }

        fun getPositiveText(): String? {
            return positiveText
        }

        fun getTitle(): String? {
            return title
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun setOutsideCancel(outsideCancel: Boolean) {
            this.outsideCancel = outsideCancel
        }

        fun setListener(listener: Listener?) {
            this.listener = listener
        }

        fun setPositiveText(positiveText: String?) {
            this.positiveText = positiveText
        }

        fun setNegativeText(negativeText: String?) {
            this.negativeText = negativeText
        }

        fun setContent(content: String?) {
            this.content = content
        }

        fun setTitle(title: String?) {
            this.title = title
        }

    }

    /**
     * onPositive comes from the sure view and onNegative from the cancel view; a hidden button
     * never fires its method.
     */
    interface Listener {

        fun onNegative()

        fun onPositive()

    }

}
