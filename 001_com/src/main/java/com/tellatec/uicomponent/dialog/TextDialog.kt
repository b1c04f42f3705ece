/*
 * Shows a dialog with a title, content, negative and positive buttons and a close icon. The with*
 * setters store strings and flags in TextDialogOptions. onCreate inflates dialog_text, adjusts the
 * window when gravity is centred, looks up the five views, styles each text view from the options
 * (hiding those with empty text) and wires the clicks. Button clicks optionally dismiss first and
 * then notify the listener; the close icon reports as a negative choice. Colours are strings
 * parsed by Color.parseColor, and any that fail to parse are logged and skipped.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.uicomponent.R

/**
 * 带标题、内容、确认/取消按钮和关闭按钮的文本对话框
 */
class TextDialog(context: Context) : DDialog<TextDialog>(context) {

    /**
     * The listener in here is copied into the listener field only during onCreate. Click handlers
     * read that field, so withListener called after creation is not seen by them.
     */
    private val options = TextDialogOptions()
    /**
     * These are assigned in findViews; touching them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTitleTv: TextView
    private lateinit var mContentTv: TextView
    private lateinit var mNegativeTv: TextView
    private lateinit var mPositiveTv: TextView
    private lateinit var mIvClose: ImageView
    private var listener: TextDialogListener? = null

    class TextDialogOptions {
        var titleText: String? = null
        var titleColor: String? = null
        var contentText: String? = null
        var contentColor: String? = null
        var negativeText: String? = null
        var negativeTextColor: String? = null
        var negativeBgColor: String? = null
        var positiveText: String? = null
        var positiveTextColor: String? = null
        var positiveBgColor: String? = null
        var listener: TextDialogListener? = null
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
        var dismissOnButton: Boolean = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_text)

        // CENTER_HORIZONTAL or CENTER_VERTICAL is the same value as Gravity.CENTER. Any other
        // gravity leaves the window size and type unchanged.
        if (getGravity() == Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) {
            val window = this.window
            if (window != null) {
                window.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            // This reads the same window again.
            val dialogWindow = this.window
            if (dialogWindow != null) {
                // An application window uses the owner's token and needs no overlay permission.
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
            }
        }
        setFullScreen(true)

        // findViews must come first, because applyContent and bindClicks read the lateinit views.
        findViews()
        applyContent()
        bindClicks()
    }

    private fun findViews() {
        mTitleTv = findViewById(R.id.dialog_normal_tv_title)
        mContentTv = findViewById(R.id.dialog_normal_tv_content)
        mNegativeTv = findViewById(R.id.dialog_normal_tv_cancel)
        mPositiveTv = findViewById(R.id.dialog_normal_tv_sure)
        mIvClose = findViewById(R.id.dialog_tv_close)
    }

    private fun applyContent() {
        val title = options.titleText
        val titleColor = options.titleColor
        // The title and content pass an empty background, so no rounded background is drawn and
        // the layout's background stays.
        styleText(mTitleTv, title, titleColor, "")

        val content = options.contentText
        val contentColor = options.contentColor
        styleText(mContentTv, content, contentColor, "")

        val negText = options.negativeText
        val negTextColor = options.negativeTextColor
        val negBgColor = options.negativeBgColor
        styleText(mNegativeTv, negText, negTextColor, negBgColor)

        val posText = options.positiveText
        val posTextColor = options.positiveTextColor
        val posBgColor = options.positiveBgColor
        styleText(mPositiveTv, posText, posTextColor, posBgColor)

        // The value is copied only when set, so a null option leaves the field unchanged.
        if (options.listener != null) {
            listener = options.listener
        }
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
    }

    private fun bindClicks() {
        mPositiveTv.setOnClickListener { v: View -> onPositiveClick(this,v) }
        mNegativeTv.setOnClickListener { v: View -> onNegativeClick(this,v) }
        mIvClose.setOnClickListener { v: View -> onCloseClick(this,v) }
    }

    fun withTitle(title: String, titleColor: String): TextDialog {
        options.titleText = title
        options.titleColor = titleColor
        return this
    }

    fun withContent(content: String, contentColor: String): TextDialog {
        options.contentText = content
        options.contentColor = contentColor
        return this
    }

    /**
     * With defaults, withNegative("Cancel") gives white text on a #c1c1c1 rounded background.
     */
    fun withNegative(
        negativeText: String,
        negativeTextColor: String = "#ffffff",
        negativeBgColor: String = "#c1c1c1"
    ): TextDialog {
        options.negativeText = negativeText
        options.negativeTextColor = negativeTextColor
        options.negativeBgColor = negativeBgColor
        return this
    }

    /**
     * Unlike withNegative, every colour must be given here.
     */
    fun withPositive(positiveText: String, positiveTextColor: String, positiveBgColor: String): TextDialog {
        options.positiveText = positiveText
        options.positiveTextColor = positiveTextColor
        options.positiveBgColor = positiveBgColor
        return this
    }

    fun withListener(listener: TextDialogListener): TextDialog {
        options.listener = listener
        return this
    }

    fun withCancelable(flag: Boolean): TextDialog {
        options.cancelable = flag
        return this
    }

    fun withCanceledOnTouchOutside(flag: Boolean): TextDialog {
        options.canceledOnTouchOutside = flag
        return this
    }

    fun withDismissOnButton(flag: Boolean): TextDialog {
        options.dismissOnButton = flag
        return this
    }

    private fun styleText(
        textView: TextView,
        text: String?,
        textColor: String?,
        textBgColor: String?
    ) {
        // Empty or null text hides the view and skips both colours.
        if (!TextUtils.isEmpty(text)) {
            textView.text = text
            textView.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(textColor)) {
                try {
                    // For example "#ff0000" parses to red. An unparseable string throws
                    // IllegalArgumentException, which is caught, and the view keeps its previous
                    // colour.
                    textView.setTextColor(Color.parseColor(textColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(textBgColor)) {
                try {
                    val bg = GradientDrawable()
                    // The radius is in pixels. Views up to 160 px tall get fully rounded ends.
                    bg.cornerRadius = 80f
                    bg.setColor(Color.parseColor(textBgColor))
                    textView.background = bg
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    interface TextDialogListener {
        fun onPositive()
        fun onNegative()
    }

    /**
     * dismissOnButton is read at click time, and dismissing happens before the listener is
     * notified.
     */
    private fun onPositiveClick(dialog: TextDialog,v: View) {
        if (dialog.options.dismissOnButton) {
            dialog.dismiss()
        }
        dialog.listener?.onPositive()
    }

    private fun onNegativeClick(dialog: TextDialog,v: View) {
        if (dialog.options.dismissOnButton) {
            dialog.dismiss()
        }
        dialog.listener?.onNegative()
    }

    /**
     * The close icon dismisses under the same flag and reports onNegative, just like the negative
     * button.
     */
    private fun onCloseClick(dialog: TextDialog,v: View) {
        if (dialog.options.dismissOnButton) {
            dialog.dismiss()
        }
        dialog.listener?.onNegative()
    }
}
