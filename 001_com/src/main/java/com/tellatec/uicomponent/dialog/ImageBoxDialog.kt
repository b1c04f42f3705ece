/*
 * Shows a picture from a URL above a caption whose given words are bolded and coloured, with a
 * button and a close icon. Callers chain the with* methods, which only fill params, then call
 * show(). onCreate then picks the tablet or phone layout, dims the background and runs bindViews,
 * bindData and bindListeners in that order, since the latter two use the views found first. Every
 * click may dismiss, logs an analytics event and calls the listener: the close icon calls
 * onConfirm, and the button and picture call onCancel.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import analytics.AnalyticsEvents
import analytics.DeviceInfo
import com.tellatec.uicomponent.R
import com.tellatec.helper.ImageLoader

/**
 * dialog 带图片与文字
 */
class ImageBoxDialog(context: Context) : DDialog<ImageDialog>(context) {

    lateinit var picImage: ImageView
    lateinit var button: Button
    lateinit var textView: TextView
    lateinit var closeView: ImageView

    /**
     * Read only in bindData during onCreate, so with* calls made after the first show() never
     * reach the views.
     */
    val params = Params()

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DeviceInfo.helper.isTablet(context)) {
            setContentView(R.layout.dialog_image_box_pad)
        } else {
            setContentView(R.layout.dialog_image_box)
        }
        // 重新适配
        if (getGravity() == Gravity.CENTER) {
            // Runs only when gravity was explicitly set to Gravity.CENTER; with none set
            // getGravity returns -1, so this resizing is skipped even though DDialog still centres
            // the window.
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }
        setFullScreen(true)

        // This local shadows the params field only inside onCreate. dimAmount 0.8 darkens what
        // lies behind to 80% on a 0 to 1 scale, and takes effect only with FLAG_DIM_BEHIND set
        // below.
        val params = window?.attributes as WindowManager.LayoutParams
        params.dimAmount = 0.8f
        window?.attributes = params
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        bindViews()
        bindData()
        bindListeners()
    }


    fun bindViews() {
        picImage = findViewById(R.id.dialog_iv_pic)
        button = findViewById(R.id.mBtn)
        textView = findViewById(R.id.mTvTxt)
        closeView = findViewById(R.id.dialog_tv_close)
        if (DeviceInfo.helper.isTablet(context)) {
            // On tablets the picture is lifted by a negative 15 px top margin; the cast relies on
            // its parent in the pad layout being a RelativeLayout.
            val layoutParams = picImage.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = -15
            picImage.layoutParams = layoutParams
        }
    }

    fun bindData() {
        ImageLoader.with(context).load(params.getImgUrl()).into(picImage)
        // Without withTextBold, or with null, no word is highlighted.
        val spannableStringBuilder: SpannableStringBuilder? =
            highlightText(params.getText(), params.getTextBold() ?: emptyArray(), context.resources.getColor(R.color.color_image_box_title), 13)
        // A null builder, from null or empty text, leaves the TextView empty.
        textView.text = spannableStringBuilder
        // Only replaces listener when params holds one, so a listener assigned straight to the
        // field survives when withListener was never called.
        params.getListener()?.let {
            listener = params.getListener()
        }
        setCancelable(params.isCancelable())
        setCanceledOnTouchOutside(params.isOutsideCancel())
    }

    /**
     * Returns null for null or empty text; otherwise bolds and colours only the first occurrence
     * of each entry. For text 'Get 50 coins' and entry '50', indexOf gives 4 and the span covers 4
     * to 6. An entry that is absent gives start -1, setSpan throws, and the catch skips just that
     * entry so the others still apply.
     */
    fun highlightText(text: String?, changeTexts: Array<String>, color: Int, size: Int): SpannableStringBuilder? {
        return if (text != null && !("" == text)) {
            val builder = SpannableStringBuilder(text)
            for (changeText in changeTexts) {
                val start: Int = text.indexOf(changeText)
                val end = start + changeText.length
                try {
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            builder
        } else {
            null
        }
    }

    fun bindListeners() {
        closeView.setOnClickListener(this::onCloseClick)
        button.setOnClickListener(this::onButtonClick)
        picImage.setOnClickListener(this::onPicClick)
    }

    /**
     * dismiss() runs before the callback, so the listener sees a closing dialog; with
     * dismissOnClick false the dialog stays open and only the event and callback fire.
     */
    fun onCloseClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        AnalyticsEvents.logEvent(AnalyticsEvents.operationClickType)
        listener?.onConfirm()
    }

    fun onButtonClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        AnalyticsEvents.logEvent(AnalyticsEvents.operationClickType)
        listener?.onCancel()
    }

    /**
     * Takes the same path as onButtonClick, so a listener cannot tell a picture tap from a button
     * tap.
     */
    fun onPicClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        AnalyticsEvents.logEvent(AnalyticsEvents.operationClickType)
        listener?.onCancel()
    }


    /**
     * Each with* method here returns ImageBoxDialog itself, so chains of these setters keep this
     * class's type.
     */
    fun withImgUrl(imgUrl: String): ImageBoxDialog {
        params.setImgUrl(imgUrl)
        return this
    }

    fun withListener(listener: Listener): ImageBoxDialog {
        params.setListener(listener)
        return this
    }

    fun withTextBold(textBold: Array<String>?): ImageBoxDialog {
        params.setTextBold(textBold)
        return this
    }

    fun withText(txt: String): ImageBoxDialog {
        params.setText(txt)
        return this
    }

    fun withDismissOnClick(dismissOnClick: Boolean): ImageBoxDialog {
        params.setDismissOnClick(dismissOnClick)
        return this
    }

    fun withCancelable(cancelable: Boolean): ImageBoxDialog {
        params.setCancelable(cancelable)
        return this
    }

    fun withOutsideCancel(outsideCancel: Boolean): ImageBoxDialog {
        params.setOutsideCancel(outsideCancel)
        return this
    }

    /**
     * Defaults: the back key cancels, outside taps do not, and every click dismisses; url, text,
     * bold words and listener start null.
     */
    class Params {

        private var imgUrl: String? = null
        private var textBold: Array<String>? = null
        private var text: String? = null
        private var cancelable: Boolean = true
        private var outsideCancel: Boolean = false
        private var dismissOnClick: Boolean = true

        private var listener: Listener? = null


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
        fun getImgUrl(): String? {
            return imgUrl
        }

        fun getTextBold(): Array<String>? {
            return textBold
        }

        fun getText(): String? {
            return text
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun setOutsideCancel(outsideCancel: Boolean) {
            this.outsideCancel = outsideCancel
        }

        fun setDismissOnClick(dismissOnClick: Boolean) {
            this.dismissOnClick = dismissOnClick
        }

        fun setListener(listener: Listener?) {
            this.listener = listener
        }

        fun setImgUrl(imgUrl: String?) {
            this.imgUrl = imgUrl
        }

        fun setTextBold(textBold: Array<String>?) {
            this.textBold = textBold
        }

        fun setText(text: String?) {
            this.text = text
        }
    }

    interface Listener {

        fun onConfirm()

        fun onCancel()

    }

}
