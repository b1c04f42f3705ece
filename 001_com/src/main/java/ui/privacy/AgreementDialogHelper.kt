/*
 * Shows a bottom consent dialog whose text lists protocol names, each one a link that routes to
 * its own page. When the dialog is shown, its agree and disagree views are wired up and the text
 * is filled by setAgreementText. That method builds two parallel lists, names and routes. When
 * isAuth is true, the operator's authentication terms come first, followed by the login protocols
 * from LoginManager. The names are joined and a clickable, coloured span is laid over each one.
 */
package ui.privacy

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import app.core.AppHolder
import app.core.ColorResolver
import com.tellatec.passservice.R
import com.tellatec.passservice.login.LoginManager
import com.tellatec.router.AppRouter
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.rich.oauth.core.RichAuth

/**
 * 协议弹窗辅助类
 */
object AgreementDialogHelper {
    /**
     * Returns the object itself, so calls through instance and direct calls reach the same state.
     */
    val instance: AgreementDialogHelper get() = this


    /**
     * 显示协议弹窗
     */
    fun showAgreementDialog(isAuth: Boolean, context: Context, click: (() -> Unit)?) {
        val dialog = NormalDialogExt(context)
            .withLayout(R.layout.dialog_consent_agreement)
            .withCancelable(false)
            .withCanceledOnTouchOutside(true)

        // The views are looked up and wired each time the dialog is shown, not when it is built.
        dialog.setOnShowListener {
            onDialogShown(dialog, click, isAuth, it)
        }
        dialog.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    private fun onDialogShown(
        dialog: NormalDialogExt,
        function: (() -> Unit)?,
        isAuth: Boolean,
        di: DialogInterface?
    ) {
        val textResume: View? = dialog.findView(R.id.tv_resume)
        val textDisagree: View? = dialog.findView(R.id.tv_disagree)
        textResume?.setOnClickListener { onAgreeClick(dialog, function, it) }
        textDisagree?.setOnClickListener { onDisagreeClick(dialog, it) }
        val textView = dialog.findView(R.id.tv_all_privacy) as TextView?
        if (textView != null) {
            setAgreementText(textView, isAuth)
        }
    }

    /**
     * Only cancels, so the callback is never invoked on disagreement.
     */
    private fun onDisagreeClick(dialog: NormalDialogExt, view: View) {
        dialog.cancel()
    }

    /**
     * The dialog is cancelled before the callback runs, so the callback sees it already dismissed.
     */
    private fun onAgreeClick(dialog: NormalDialogExt, function: (() -> Unit)?, view: View) {
        dialog.cancel()
        function?.invoke()
    }

    /**
     * 添加运营商协议
     * @param title 协议名称
     * @param router 协议跳转地址
     */
    fun addOperatorAgreement(title: MutableList<String>, router: MutableList<String>) {
        // Operator types "1", "2" and "3" each choose a terms title and page. Any other value
        // leaves both strings empty, so nothing is added.
        val self = RichAuth.getInstance().getOperatorType(AppHolder.instance.app)
        var url = ""
        val protocolName = when (self) {
            "1" -> {
                url = "https://wap.cmpassport.com/resources/html/contract.html"
                "《中国移动认证服务条款》"
            }
            "2" -> {
                url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                "《中国联通认证服务条款》"
            }
            "3" -> {
                url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                "《中国电信认证服务条款》"
            }
            else -> ""
        }
        // A name and its route are added together, which keeps the two lists index-aligned.
        if (!TextUtils.isEmpty(protocolName) && !TextUtils.isEmpty(url)) {
            title.add(protocolName)
            router.add("dyxc://com.dbj.app/view/in/web/norm?url=$url")
        }
    }

    /**
     * 设置协议文本，为协议名称添加点击跳转链接
     */
    fun setAgreementText(textView: TextView, isAuth: Boolean) {
        val protocolName = ArrayList<String>()
        val protocolUrl = ArrayList<String>()
        if (isAuth) {
            addOperatorAgreement(protocolName, protocolUrl)
        }
        protocolName.addAll(LoginManager.userProtocolTextList)
        protocolUrl.addAll(LoginManager.userProtocolUrlList)
        // The count check runs after both sources are merged. A mismatch throws here, before any
        // text is set.
        if (protocolName.size != protocolUrl.size) {
            throw RuntimeException("协议名称和协议地址数量不匹配！")
        }

        // Names are joined with no separator. For example, 《A》 and 《B》 give "《A》《B》", with spans
        // at 0–3 and 3–6.
        val protocolText = StringBuilder()
        for (i in protocolName) {
            protocolText.append(i)
        }

        val protocolSpan: SpannableString = SpannableString(protocolText.toString())
        try {
            for (i in protocolName.indices) {
                // indexOf finds the first occurrence. A name that also appears earlier in the
                // joined text gets its span at that earlier position.
                val startIndex = protocolText.toString().indexOf(protocolName[i])
                val endIndex = startIndex + protocolName[i].length
                // Each span keeps the whole route list and its own index i, so a click on name i
                // opens route i.
                if (startIndex != -1) {
                    // 设置可点击文本
                    protocolSpan.setSpan(
                        AgreementClickableSpan(textView, protocolUrl, i),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // 设置文本颜色
                    protocolSpan.setSpan(
                        ForegroundColorSpan(ColorResolver.resolve(R.color.colorPrimary)),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            // An exception while spanning only skips the remaining spans. The text is still set
            // below.
            e.printStackTrace()
        }
        textView.text = protocolSpan
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the tap background.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 协议名称点击后跳转到对应地址，且不显示下划线
     */
    class AgreementClickableSpan(
        private val textView: TextView,
        private val list: MutableList<String>,
        private val index: Int
    ) : ClickableSpan() {
        /**
         * Routes list[index] using the TextView's context, not the widget's.
         */
        override fun onClick(widget: View) {
            val context = textView.context
            AppRouter.dispatchUrl(context, list[index])
        }

        /**
         * Removes the underline. The colour comes from the ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
