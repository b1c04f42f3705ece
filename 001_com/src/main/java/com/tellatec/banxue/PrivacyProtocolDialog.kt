/*
 * Shows a privacy consent dialog whose tip text embeds three clickable document titles, each
 * opening a web page through the router. It also has close and confirm buttons whose clicks are
 * reported to an optional listener. onCreate inflates the layout, binds the views, applies the
 * cancel settings from PrivacyOptions and then builds the styled text; onStart sizes the window
 * each time the dialog starts. Both buttons dismiss the dialog before notifying the listener, and
 * close also passes the options' background flag. The listener is read only on click, so it can be
 * set any time before a button is pressed.
 */
package com.tellatec.banxue

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import component.toolkit.utils.ScreenUtils
import analytics.DeviceInfo
import com.tellatec.commonservice.UrlConfig
import com.tellatec.uicomponent.dialog.DDialog
import com.rich.oauth.R
import app.router.Router

class PrivacyProtocolDialog(context: Context) : DDialog<PrivacyProtocolDialog>(context),
    View.OnClickListener {
    //隐私提示
    lateinit var tvTips:TextView
    //关闭
    lateinit var tvClose:TextView
    //确定
    lateinit var tvConfirm:TextView

    //监听点击回调
    private var listener:OnPrivacyActionListener ?= null

    /**
     * With its defaults the dialog cannot be closed by back or an outside touch, so the two
     * buttons are its only way out; the values are read in onCreate and on close.
     */
    private val options = PrivacyOptions()

    private fun bindClickListeners() {
        tvClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }
    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private fun bindViews() {
        tvTips =  findViewById (R.id.privacy_tv_tips)
        tvClose =  findViewById (R.id.privacy_tv_close)
        tvConfirm =  findViewById (R.id.privacy_tv_confirm)
    }

    /**
     * Each document title is first wrapped by its own format string, and the three results then
     * fill the template's three slots in order. The spans below find each piece again with
     * indexOf, so the template must contain all three pieces as given. If a piece also occurs
     * earlier in the text, its span lands on that first occurrence.
     */
    private fun setupPrivacyText() {
        val userAgreementStr = String.format(context.getString(R.string.protocol_user_text_kuohao), context.getString(R.string.privacy_user_agreement))
        val privacyProtectionStr = String.format(context.getString(R.string.protocol_privacy_text_kuohao), context.getString(R.string.privacy_protection))
        val childProtectionStr = String.format(context.getString(R.string.protocol_child_text_kuohao), context.getString(R.string.privacy_child_protection))
        val protocolTemplate = context.getString(R.string.privacy_tips1)

        // 替换模板
        val userAgreement = String.format(
            protocolTemplate,
            userAgreementStr,
            privacyProtectionStr,
            childProtectionStr
        )

        val spannableString = SpannableString(userAgreement)

        // 设置"用户协议"部分文字的点击事件和样式
        spannableString.setSpan(object : ClickableSpan() {
            // All three links use the same /web/norm route with the back button shown and the
            // bottom bar hidden; they differ only in the URL and title passed.
            override fun onClick(widget: View) {
                // 处理点击到"用户协议"的事件，跳转到用户协议页面
                Router.getInstance().build("/web/norm")
                    .withString("url", UrlConfig.instance.userAgreementUrl())
                    .withBoolean("show_back", true)
                    .withBoolean("show_bottom", false)
                    .withString("title", context.getString(R.string.privacy_user_agreement))
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
                super.updateDrawState(ds)
            }
        }, spannableString.indexOf(userAgreementStr), spannableString.indexOf(userAgreementStr) + userAgreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 将"用户协议"部分文字颜色设置为主题色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            spannableString.indexOf(userAgreementStr),
            spannableString.indexOf(userAgreementStr) + userAgreementStr.length, // 结束位置要加上文字部分的长度
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 标志位，在范围两端插入的文字不套用样式
        )

        // 设置"隐私保护"部分文字的点击事件和样式
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击到"隐私保护"的事件，跳转到隐私保护协议页面
                Router.getInstance().build("/web/norm")
                    .withString("url", UrlConfig.instance.privacyPolicyUrl())
                    .withBoolean("show_back", true)
                    .withBoolean("show_bottom", false)
                    .withString("title", context.getString(R.string.privacy_protection))
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
                super.updateDrawState(ds)
            }
        }, spannableString.indexOf(privacyProtectionStr), spannableString.indexOf(privacyProtectionStr) + privacyProtectionStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 将"隐私保护"部分文字颜色设置为主题色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            spannableString.indexOf(privacyProtectionStr),
            spannableString.indexOf(privacyProtectionStr) + privacyProtectionStr.length, // 结束位置要加上文字部分的长度
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 标志位，在范围两端插入的文字不套用样式
        )

        // 设置"儿童信息保护"部分文字的点击事件和样式
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击到"儿童信息保护"的事件，跳转到儿童信息保护协议页面
                Router.getInstance().build("/web/norm")
                    .withString("url", UrlConfig.instance.childPrivacyUrl())
                    .withBoolean("show_back", true)
                    .withBoolean("show_bottom", false)
                    .withString("title", context.getString(R.string.privacy_child_protection))
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
                super.updateDrawState(ds)
            }
        }, spannableString.indexOf(childProtectionStr), spannableString.indexOf(childProtectionStr) + childProtectionStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 将"儿童信息保护"部分文字颜色设置为主题色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            spannableString.indexOf(childProtectionStr),
            spannableString.indexOf(childProtectionStr) + childProtectionStr.length, // 结束位置要加上文字部分的长度
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 标志位，在范围两端插入的文字不套用样式
        )

        tvTips.text = spannableString

        // 防止点击事件后出现背景色
        tvTips.highlightColor = Color.TRANSPARENT

        // 确保链接可点击
        tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Dismissing first means the listener runs with the dialog already closing; a click on any
     * other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.privacy_tv_confirm -> {
                dismiss()
                listener?.onConfirm()
            }
            R.id.privacy_tv_close -> {
                dismiss()
                // Passes the runInBackground flag, which stays false unless the options are
                // changed.
                listener?.onClose(options.runInBackground)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_protocol)
        bindViews()
        bindClickListeners()
        // Applied after the layout is set and before the text is built; with the default options
        // neither back nor an outside tap closes the dialog.
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
        setupPrivacyText()
    }

    override fun onStart() {
        super.onStart()
        // 手动设置对话框的宽度
        val widthPx = window?.let {
            // Width is 80% of the screen, capped at 305dp. If 305dp comes to 915px, a 1080px
            // screen gives 864px, which is used as is, while a 1440px screen gives 1152px, which
            // is capped to 915px.
            val width = (ScreenUtils.getScreenWidth() * 0.8).toInt() // 屏幕宽度的 80%，最大 305dp
            val max = DeviceInfo.helper.dpToPx(context, 305F)
            if(width >= max){
               DeviceInfo.helper.dpToPx(context, 305F)
            }else{
                width
            }
        }
        // Height wraps the content, so the tip text and buttons decide it; the window is centred
        // only after it is sized.
        window?.setLayout(widthPx!!,  ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置对话框居中显示
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * onConfirm follows the confirm button, and onClose follows the close button with the options'
     * runInBackground flag.
     */
    interface OnPrivacyActionListener {
        fun onConfirm()
        fun onClose(isRunBackground:Boolean)
    }

    /**
     * Passing null removes the listener, after which both buttons only dismiss the dialog.
     */
    fun setOnPrivacyActionListener(listener: OnPrivacyActionListener?) {
        this.listener = listener
    }

    /**
     * The two cancel flags are read by onCreate and runInBackground by the close click; all three
     * default to false.
     */
    class PrivacyOptions {
        var cancelable = false
        var canceledOnTouchOutside = false

        //点击关闭是否继续运行后台
        var runInBackground = false
    }
}
