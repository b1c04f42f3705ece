/*
 * Shows a configurable tips dialog with a title, content, two text buttons, a close icon, an
 * agreement line with a toggle, and an optional remote background image. The chained setters only
 * write into a private TextRedemptionTipsConfig. onCreate later inflates the layout, finds the
 * views, copies the config values into them and then attaches click handlers, so all settings must
 * be made before the dialog is first shown. Clicks optionally dismiss the dialog and then report
 * to a TextRedemptionTipsListener. The positive action is refused with a toast until the agreement
 * toggle has been switched on.
 */
package com.tellatec.uicomponent.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.core.ToastUtils2
import com.tellatec.uicomponent.R
import com.tellatec.helper.ImageLoader
import com.bumptech.glide.request.target.ViewTarget as CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class TextRedemptionTipsDialog(context: Context) :
    DDialog<TextRedemptionTipsDialog>(context) {
    /**
     * Holds every value set through the builder-style setters; it is read once in bindViews during
     * onCreate, so changes made after the first show do not reach views that are already bound.
     */
    private val config = TextRedemptionTipsConfig()
    /**
     * Filled from config.listener in bindViews; if no listener was set it stays null, and because
     * every callback uses a safe call, clicks then do nothing beyond optional dismissal.
     */
    private var listener: TextRedemptionTipsListener? = null

    private lateinit var backgroundView: View
    private lateinit var titleTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var negativeTv: TextView
    private lateinit var positiveTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var agreementTv: TextView
    private lateinit var agreementBtn: TextView
    /**
     * Starts false on each new dialog instance and is flipped only by the agreement toggle;
     * onPositiveClick checks it before doing anything.
     */
    private var agreementChecked = false

    private lateinit var agreementLeft: TextView
    private lateinit var agreementBottomTxt: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_text_redemption_tips)
        // Only a centred dialog gets a wrap-content window and the ordinary application window
        // type; other gravities keep whatever the base dialog sets up.
        if (getGravity() == Gravity.CENTER) {
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }
        setFullScreen(true)
        // Order matters: the lateinit view fields must be found before bindViews writes to them
        // and before handlers are attached, since touching them earlier throws
        // UninitializedPropertyAccessException.
        initViews()
        bindViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        positiveTv.setOnClickListener {
            onPositiveClick(it)
        }
        negativeTv.setOnClickListener {
            onNegativeClick(it)
        }
        closeIv.setOnClickListener { onCloseClick(it) }
        agreementTv.setOnClickListener { onAgreementTextClick(it) }
        agreementBtn.setOnClickListener { onAgreementBtnClick(it) }
    }

    /**
     * While the agreement is unchecked, the click is rejected with a toast, so neither dismissal
     * nor onPositiveClick happens; once it is checked, the dialog is dismissed first when
     * autoDismiss is on, and then the listener is notified.
     */
    private fun onPositiveClick(view: View) {
        //检查是否选择协议
        if (!agreementChecked) {
            ToastUtils2.show("请勾选协议")
            return
        }
        if (config.autoDismiss) {
            dismiss()
        }
        listener?.onPositiveClick()
    }

    /**
     * Unlike the positive button, this does not require the agreement to be checked.
     */
    private fun onNegativeClick(view: View) {
        if (config.autoDismiss) {
            dismiss()
        }
        listener?.onNegativeClick()
    }

    /**
     * Follows the same dismiss-then-notify order as the buttons but reports onClose.
     */
    private fun onCloseClick(it: View?) {
        if (config.autoDismiss) {
            dismiss()
        }
        listener?.onClose()
    }

    private fun onAgreementTextClick(it: View?) {
        listener?.onNegativeClick()
    }

    /**
     * Each tap inverts the flag and mirrors it into the view's selected state, so the layout can
     * show a checked or unchecked look; two taps return it to unchecked.
     */
    private fun onAgreementBtnClick(it: View?) {
        agreementChecked = !agreementChecked
        agreementBtn.setSelected(agreementChecked)
    }

    private fun initViews() {
        backgroundView = findViewById(R.id.dialog_bg)
        titleTv = findViewById(R.id.dialog_normal_tv_title)
        contentTv = findViewById(R.id.dialog_normal_tv_content)
        negativeTv = findViewById(R.id.dialog_normal_tv_cancel)
        positiveTv = findViewById(R.id.dialog_normal_tv_sure)
        closeIv = findViewById(R.id.dialog_tv_close)
        agreementTv = findViewById(R.id.dialog_agreement)
        agreementBtn = findViewById(R.id.dialog_agreement_btn)
        agreementLeft = findViewById(R.id.dialog_agreement_left)
        agreementBottomTxt = findViewById(R.id.dialog_bottom_txt)
    }

    /**
     * Shows and styles the view only when the text is non-empty; null or empty text sets the view
     * to GONE so it takes no space, and the colour arguments are then ignored.
     */
    private fun applyTextStyle(
        textView: TextView,
        text: String?,
        textColor: String?,
        textBgColor: String?
    ) {
        if (!TextUtils.isEmpty(text)) {
            textView.text = text
            textView.visibility = View.VISIBLE
            // An unparseable colour string makes Color.parseColor throw IllegalArgumentException,
            // which is caught and logged; the view keeps its layout colour while the text still
            // shows.
            if (!TextUtils.isEmpty(textColor)) {
                try {
                    textView.setTextColor(Color.parseColor(textColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(textBgColor)) {
                try {
                    val drawable = GradientDrawable()
                    // A non-empty background colour replaces the view's layout background with a
                    // new rounded drawable that has an 80 px corner radius.
                    drawable.cornerRadius = 80f
                    drawable.setColor(Color.parseColor(textBgColor))
                    textView.background = drawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun bindViews() {
        // Title and content get empty background colours, so applyTextStyle leaves their layout
        // backgrounds untouched.
        applyTextStyle(titleTv, config.title, config.titleColor, "")
        applyTextStyle(contentTv, config.content, config.contentColor, "")
        applyTextStyle(
            negativeTv,
            config.negativeText, config.negativeTextColor, config.negativeBgColor
        )
        applyTextStyle(
            positiveTv,
            config.positiveText, config.positiveTextColor, config.positiveBgColor
        )
        if (config.listener != null) {
            listener = config.listener
        }
        // Back-key and outside-touch cancellation both default to true in config.
        setCancelable(config.cancelable)
        setCanceledOnTouchOutside(config.canceledOnTouchOutside)

        // The agreement texts bypass applyTextStyle, so a null value clears the text but never
        // hides the view.
        agreementLeft.text = config.agreementLeft
        agreementBottomTxt.text = config.agreementBottom
        agreementTv.text = config.agreementRight

        // The image is fetched only when a URL was set and the context is not a finishing or
        // destroyed Activity; the loaded Drawable replaces backgroundView's background in
        // onResourceReady.
        if (!TextUtils.isEmpty(config.bgImgUrl)) {
            val context = context
            if (!isActivityGone(context)) {
                ImageLoader.with(context).load(config.bgImgUrl).into(object :
                    CustomViewTarget<View, Drawable>(backgroundView) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        backgroundView.setBackground(resource)
                    }
                })
            }
        }
    }

    /**
     * Returns true only when the context is an Activity that is finishing or destroyed; any
     * non-Activity context counts as usable and returns false.
     */
    fun isActivityGone(context: Context): Boolean {
        var isGone = false
        if (context !is Activity) {
            isGone = false
        } else if (context.isFinishing || context.isDestroyed) {
            isGone = true
        }
        return isGone
    }

    /**
     * 设置标题
     * @param title 标题内容
     * @param titleColor 标题颜色
     */
    fun setTitleAndColor(title: String, titleColor: String = "#ffffff"): TextRedemptionTipsDialog {
        // The default title colour is white; pass an empty string to keep the layout's colour,
        // because applyTextStyle skips empty colours.
        config.title = title
        config.titleColor = titleColor
        return this
    }

    /**设置协议
     * @param left 左侧文本
     * @param right 协议文本
     * @param bottom 底部文本
     */
    fun setAgreement(left: String, right: String, bottom: String): TextRedemptionTipsDialog {
        config.agreementLeft = left
        config.agreementRight = right
        config.agreementBottom = bottom
        return this
    }

    /**
     * 设置内容
     *
     * @param content 内容
     * @param contentColor 内容-文本颜色
     */
    fun setContentAndColor(
        content: String,
        contentColor: String = "#444444"
    ): TextRedemptionTipsDialog {
        config.content = content
        config.contentColor = contentColor
        return this
    }

    /**
     * 设置positive按钮
     *
     * @param positiveText 文本
     * @param positiveTextColor positive-文本颜色
     * @param positiveBgColor positive-背景色
     */
    fun setPositive(
        positiveText: String,
        positiveTextColor: String = "",
        positiveBgColor: String = "#00000000",
    ): TextRedemptionTipsDialog {
        // positiveTextColor defaults to empty, so the layout's text colour stays unless one is
        // given; the default background colour is non-empty, so it is always applied and replaces
        // the layout background with a rounded drawable.
        config.positiveText = positiveText
        config.positiveTextColor = positiveTextColor
        config.positiveBgColor = positiveBgColor
        return this
    }

    /**
     * 设置是否点击自动dismiss，默认true
     *
     * @param autoDismiss true - 自动dismiss
     * @return Dialog
     */
    fun setAutoDismiss(autoDismiss: Boolean): TextRedemptionTipsDialog {
        // Read by the positive, negative and close handlers; with false, the caller has to dismiss
        // the dialog from the listener.
        config.autoDismiss = autoDismiss
        return this
    }

    /**
     * 设置点击返回按钮是否可以dismiss
     *
     * @param cancelable true - 可以取消
     * @return Dialog
     */
    fun setBackKeyCancelable(cancelable: Boolean): TextRedemptionTipsDialog {
        config.cancelable = cancelable
        return this
    }

    /**
     * 设置点击外部是否可以dismiss
     *
     * @param canceledOnTouchOutside true - 可以取消
     * @return Dialog
     */
    fun setOutsideCancelable(canceledOnTouchOutside: Boolean): TextRedemptionTipsDialog {
        config.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    /**
     * 设置背景图
     *
     * @param bgImgUrl String
     * @return Dialog
     */
    fun setBgImgUrl(bgImgUrl: String): TextRedemptionTipsDialog {
        // An empty URL is treated like no URL, and bindViews skips loading.
        config.bgImgUrl = bgImgUrl
        return this
    }

    /**
     * 设置点击监听
     *
     * @param listener TextRedemptionTipsListener
     * @return Dialog
     */
    fun setListener(listener: TextRedemptionTipsListener): TextRedemptionTipsDialog {
        // Stored in config and copied into the listener field only when onCreate runs bindViews.
        config.listener = listener
        return this
    }

    /**
     * Mutable bag of display settings; string fields default to null, which applyTextStyle treats
     * as hidden, and the three flags default to true.
     */
    class TextRedemptionTipsConfig {
        var title: String? = null
        var titleColor: String? = null

        var content: String? = null
        var contentColor: String? = null

        var negativeText: String? = null
        var negativeTextColor: String? = null
        var negativeBgColor: String? = null

        var positiveText: String? = null
        var positiveTextColor: String? = null
        var positiveBgColor: String? = null

        var agreementBottom: String? = null
        var agreementLeft: String? = null
        var agreementRight: String? = null

        var bgImgUrl: String? = null

        var cancelable = true
        var canceledOnTouchOutside = true
        var autoDismiss = true

        var listener: TextRedemptionTipsListener? = null
    }

    /**
     * When autoDismiss is on, these callbacks fire after dismissal; onPositiveClick fires only
     * once the agreement is checked.
     */
    interface TextRedemptionTipsListener {
        fun onPositiveClick()
        fun onNegativeClick()
        fun onClose()
    }
}
