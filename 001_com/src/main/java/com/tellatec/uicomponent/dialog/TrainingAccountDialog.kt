/*
 * Shows a dialog with a remote picture, a text line in which chosen words are enlarged, bolded and
 * recoloured, a button and a close icon. The chained setters fill a private TrainingAccountConfig.
 * onCreate inflates the layout, finds the views, binds the config into them and then attaches
 * click handlers, so configuration must happen before the first show. Each click optionally
 * dismisses the dialog, logs the same analytics event and then calls a TrainingAccountListener;
 * the picture and the button both report onConfirmClick.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsEvents
import com.tellatec.uicomponent.R
import com.tellatec.helper.ImageLoader

class TrainingAccountDialog(context: Context) : DDialog<ImageDialog>(context) {
    private val config = TrainingAccountConfig()
    private var listener: TrainingAccountListener? = null

    private lateinit var picIv: ImageView
    private lateinit var btn: Button
    private lateinit var tvTxt: TextView
    private lateinit var closeIv: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_training_account)
        if (getGravity() == Gravity.CENTER) {
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }
        setFullScreen(true)
        initViews()
        // bindData needs the views found by initViews, and handlers are attached last, onto those
        // same views.
        bindData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        closeIv.setOnClickListener {
            onCloseClick(it)
        }
        btn.setOnClickListener {
            onConfirmClick(it)
        }
        picIv.setOnClickListener {
            onPicClick(it)
        }
    }

    /**
     * Dismisses first when autoDismiss is on, then logs operationClickType, which is the same
     * event type the confirm paths log, and then notifies the listener.
     */
    private fun onCloseClick(it: View?) {
        if (config.autoDismiss) {
            dismiss()
        }
        AnalyticsEvents.logEvent(AnalyticsEvents.operationClickType)
        listener?.onCloseClick()
    }

    /**
     * A tap on the picture is handled exactly like the button: both end in onConfirmClick.
     */
    private fun onPicClick(it: View?) {
        if (config.autoDismiss) {
            dismiss()
        }
        AnalyticsEvents.logEvent(AnalyticsEvents.operationClickType)
        listener?.onConfirmClick()
    }

    private fun onConfirmClick(it: View?) {
        if (config.autoDismiss) {
            dismiss()
        }
        AnalyticsEvents.logEvent(AnalyticsEvents.operationClickType)
        listener?.onConfirmClick()
    }

    private fun initViews() {
        picIv = findViewById(R.id.dialog_iv_pic)
        btn = findViewById(R.id.mBtn)
        tvTxt = findViewById(R.id.mTvTxt)
        closeIv = findViewById(R.id.dialog_tv_close)
    }

    private fun bindData() {
        ImageLoader.with(context).load(config.imgUrl).into(picIv)

        // Without setTextBold, or with null, no word is highlighted.
        val intent = highlightText(
            config.contentText,
            config.textBold ?: emptyArray(),
            context.resources.getColor(R.color.color_333333),
            20
        )
        // When no content text was set, highlightText returns null and the text view ends up
        // empty.
        tvTxt.text = intent

        // A null btnText leaves the button with empty text.
        btn.text = config.btnText

        if (config.listener != null) {
            listener = config.listener
        }
        setCancelable(config.cancelable)
        setCanceledOnTouchOutside(config.outsideCancelable)
    }


    /**
     * Wraps allText in a SpannableStringBuilder and, for each word in changeTexts, applies a size
     * span in dip (the true flag), a bold span and a colour span over its first occurrence only.
     * Example: allText "Use your trial account" with changeTexts ["trial"] gives startIndex 9 and
     * endIndex 14, so only "trial" is styled at 20 dp. Returns null for null or empty text.
     */
    private fun highlightText(
        allText: String?,
        changeTexts: Array<String>,
        changeTextColor: Int,
        changeTextSize: Int
    ): SpannableStringBuilder? {
        if (null == allText || "" == allText) {
            return null;
        }
        val spannable = SpannableStringBuilder(allText)
        for (changeText in changeTexts) {
            // A word that is absent from the text gives -1 and so an invalid range; the first
            // setSpan then throws, the catch logs it, and the loop moves on without styling that
            // word at all.
            val startIndex = allText.indexOf(changeText)
            val endIndex =
                allText.indexOf(changeText) + changeText.length
            try {
                spannable.setSpan(
                    AbsoluteSizeSpan(changeTextSize, true),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(changeTextColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return spannable
    }


    /**
     * 设置按钮
     *
     * @param btnTxt 文本
     */
    fun setBtnText(btnTxt: String): TrainingAccountDialog {
        config.btnText = btnTxt
        return this
    }

    /**
     * 设置照片
     *
     * @param imgUrl 图片地址
     */
    fun setImgUrl(imgUrl: String): TrainingAccountDialog {
        config.imgUrl = imgUrl
        return this
    }

    /**
     * 设置点击监听
     *
     * @param listener [TrainingAccountListener]
     */
    fun setListener(listener: TrainingAccountListener): TrainingAccountDialog {
        config.listener = listener
        return this
    }

    /**
     * 其实就是这些文字的样式
     *
     * @param textBold Array<String>?
     */
    fun setTextBold(textBold: Array<String>?): TrainingAccountDialog {
        // Words are matched case-sensitively as exact substrings, and a duplicate entry styles the
        // same first occurrence again.
        config.textBold = textBold
        return this
    }

    /**
     * 没设置  这个内容就不生效
     *
     * @param txt String
     */
    fun setContentText(txt: String): TrainingAccountDialog {
        config.contentText = txt
        return this
    }

    /**
     * 设置是否点击自动dismiss，默认true
     *
     * @param autoDismiss true - 自动dismiss
     * @return Dialog
     */
    fun setAutoDismiss(autoDismiss: Boolean): TrainingAccountDialog {
        // Read by all three click handlers; with false, the listener has to dismiss the dialog
        // itself.
        config.autoDismiss = autoDismiss
        return this
    }

    /**
     * 设置点击返回按钮是否可以dismiss
     *
     * @param cancelable true - 可以取消
     * @return Dialog
     */
    fun setBackKeyCancelable(cancelable: Boolean): TrainingAccountDialog {
        config.cancelable = cancelable
        return this
    }

    /**
     * 设置点击外部是否可以dismiss
     *
     * @param canceledOnTouchOutside true - 可以取消
     * @return Dialog
     */
    fun setOutsideCancelable(canceledOnTouchOutside: Boolean): TrainingAccountDialog {
        config.outsideCancelable = canceledOnTouchOutside
        return this
    }

    class TrainingAccountConfig {
        var imgUrl: String? = null

        //这个提示语
        var contentText: String? = null

        //这几个字加粗
        var textBold: Array<String>? = null

        var btnText: String? = null

        var cancelable = true
        /**
         * Unlike cancelable and autoDismiss, outside-touch dismissal starts off as false.
         */
        var outsideCancelable = false
        var autoDismiss = true
        var listener: TrainingAccountListener? = null
    }

    /**
     * onCloseClick comes only from the close icon, while the button and the picture both produce
     * onConfirmClick; in every case it follows the optional dismissal and the analytics event.
     */
    interface TrainingAccountListener {
        fun onConfirmClick()
        fun onCloseClick()
    }
}
