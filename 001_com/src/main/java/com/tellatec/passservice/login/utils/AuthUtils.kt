/*
 * Runs a one-tap carrier login page through RichAuth, with WeChat and ordinary login as fallbacks.
 * preLogin2 stores the bind page and resets the protocol flag, then pre-logs in. On success it
 * registers for two event codes and calls initUiConfig, which builds a custom content view,
 * applies the style helpers and hands the config to login2. On failure it routes to the ordinary
 * login screen. login2's TokenCallback shows a loading dialog, tracks the checkbox and passes the
 * token to LoginManager. WeChat taps register for event -101 and wait for the code through
 * EventDispatcher. closeAuthPage is the shared exit, and all state lives in this singleton.
 */
package com.tellatec.passservice.login.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.passservice.login.LoginManager
import com.tellatec.uicomponent.view.LoadingDialog
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants
import com.rich.oauth.util.RichLogUtil

import component.event.EventDispatcher

import app.core.AppHolder as App
import app.core.Logger
import app.core.ToastUtils2

import ui.privacy.AgreementDialogHelper

import org.json.JSONObject

import app.event.EventListener2
import app.event.EventMessage

import app.router.Router

/**
 * Singleton listener; onEvent receives the codes registered in preLogin2 (5242884, 1048629) and in
 * unregisterWxLogin (-101).
 */
object AuthUtils : EventListener2 {
    /**
     * Returns the object itself, so callers can write AuthUtils.instance in the same way as other
     * managers.
     */
    val instance: AuthUtils get() = this

    /**
     * Only mutates the passed builder; initUiConfig calls it after styleNumberField and before
     * build().
     */
    fun styleLoginButton(configBuild: UIConfigBuild.Builder, activity: Activity) {
        configBuild.setLoginBtnBg(R.drawable.bg_common_button_round)//设置登陆按钮背景图
        configBuild.setLoginBtnText("本机号码一键登录") //设置登陆按钮文字
        configBuild.setLoginBtnTextSize(18)//设置登陆按钮文字大小
        configBuild.setLoginBtnTextBold(false)//设置登陆按钮文字是否加粗
        configBuild.setLoginBtnWidth(1000)//设置登陆按钮宽度
        configBuild.setLoginBtnHight(48)//设置登陆按钮高度
        configBuild.setLoginBtnTextColor(activity.getColor(R.color.color_auth_login_btn))
        //登录按钮相对底部的偏移
        configBuild.setLogBtnOffsetY_B(200)//登录按钮，和底部VB，px为单位
        configBuild.setLogBtnOffsetY(380)
        configBuild.setLogBtnMarginLeft(50)//单位px 只有按钮宽度固定的时候才生效

        configBuild.setLogBtnMarginRight(50)//单位px 只有按钮宽度固定的时候才生效
    }


    fun styleNumberField(configBuild: UIConfigBuild.Builder, activity: Activity) {
        configBuild.setNumberColor(activity.getColor(R.color.color_mobile))//设置号码颜色
        configBuild.setNumberSize(29, true)//设置号码大小，单位sp
        configBuild.setNumberOffsetX(0)//设置号码的位置，默认居中，单位px
        configBuild.setNumFieldOffsetY(240)
    }

    fun stylePrivacyNav(configBuild: UIConfigBuild.Builder, activity: Activity) {
        configBuild.setPrivacyNavBgColor(Color.BLACK)
        configBuild.setPrivacyNavTextColor(Color.BLACK)
        configBuild.setPrivacyNavTextSize(16)
        configBuild.setPrivacyNavReturnBackClauseLayoutResID(R.layout.auth_title_layout3)
    }


    /**
     * The protocol box starts unticked, which matches the reset of protocolChecked to false in
     * preLogin2.
     */
    fun styleProtocol(configBuild: UIConfigBuild.Builder, activity: Activity) {
        configBuild.setProtocolSelected(false)//设置协议是否默认勾选
        configBuild.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG) //设置没有勾选协议时直接调起二次弹框
        configBuild.setProtocol("服务政策", UrlConfig.userServiceAgreementUrl) //设置协议
        configBuild.setSecondProtocol("用户隐私政策", UrlConfig.privacyAgreementUrl) //设置第二个协议
        configBuild.setPrivacyContentText("已阅读并同意\$\$运营商条款\$\$、服务政策和用户隐私政策")//设置协议详情text
        configBuild.setPrivacyColor(
            activity.getColor(R.color.colorPrimary),
            activity.getColor(R.color.color_protocol_select_false)
        ) //设置运营商隐私政策框字体颜色和协议字体颜色

        configBuild.setPrivacyOffsetY_B(50) //协议相对底部的偏移, 单位px
        configBuild.setPrivacyTextSize(13)
        configBuild.setClauseBaseColor(activity.getColor(R.color.color_protocol_select_false)) //设置协议基础部分，也就是＼"已阅读并同意＼"字体颜色
        configBuild.setClauseColor(activity.getColor(R.color.color_protocol_select_true))
        configBuild.setIsGravityCenter(true) //协议居中对齐

        configBuild.setCheckBoxLocation(0) //协议左侧CheckBox的位置
        configBuild.setCheckBoxImageWidth(15)
        configBuild.setCheckBoxImageheight(15)
    }

    fun applyExtraConfig(configBuild: UIConfigBuild.Builder, activity: Activity) {
    }

    /**
     * 循环选中所有的勾选框
     */
    private fun checkAllCheckBoxes(viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        val childCount = viewGroup.childCount
        if (childCount == 0) {
            return
        }
        // Walks the tree depth-first, descending into every ViewGroup and clicking each CheckBox,
        // so the box's click listeners run as they would for a tap.
        for (i in 0 until childCount) {
            // A null child ends the scan of this group, and its remaining siblings are not
            // visited.
            if (viewGroup.getChildAt(i) == null) {
                return
            }
            if (viewGroup.getChildAt(i) is ViewGroup) {
                checkAllCheckBoxes(viewGroup.getChildAt(i) as ViewGroup)
            } else {
                if (viewGroup.getChildAt(i) is CheckBox) {
                    (viewGroup.getChildAt(i) as CheckBox?)!!.performClick()
                }
            }
        }
    }


    /**
     * The WeChat icon is shown only when BindWxManager reports the app installed; otherwise it is
     * hidden and gets no listener.
     */
    private fun setupWxLogin(view: RelativeLayout) {
        val wxLogin = view.findViewById<AppCompatImageView>(R.id.iv_wx_login_auth)
        if (BindWxManager.instance.isInstalled()) {
            wxLogin.setVisible()
            wxLogin.setOnClickListener {
                if (!protocolChecked) {
                    // The parent of the content view is cast without a null check; the dialog
                    // opens only when that parent belongs to the SDK's GenLoginAuthActivity.
                    if ((uiConfigBuilder?.contentView?.parent as ViewGroup).context is GenLoginAuthActivity) {
                        AgreementDialogHelper.instance.showAgreementDialog(isAuth = true,
                            context = (uiConfigBuilder?.contentView?.parent as ViewGroup).context) {
                            // On confirm, every checkbox under the auth page is clicked and the
                            // WeChat request is started.
                            checkAllCheckBoxes(uiConfigBuilder?.contentView?.parent as ViewGroup)
                            unregisterWxLogin()
                        }
                    } else {
                        // Outside the auth activity only a toast is shown, and
                        // userProtocolTextList needs at least two entries.
                        ToastUtils2.show(String.format(view.context.getString(R.string.check_protocol_tips),
                            LoginManager.userProtocolTextList[0], LoginManager.userProtocolTextList[1]))
                    }
                    return@setOnClickListener
                }
                // Reached only when the protocol box is already ticked.
                unregisterWxLogin()
            }
        } else {
            wxLogin.setGone()
        }
    }

    //模拟点击微信登录
    private fun unregisterWxLogin() {
        // Registers for -101 before sending the auth request, so the returned code is delivered to
        // onEvent.
        if (BindWxManager.instance.checkInstalled()) {
            EventDispatcher.getInstance().register(-101, this)
            BindWxManager.instance.sendAuthRequest()
        }
    }

    /**
     * Every exit path ends here: unregistering all three codes stops later events from reaching
     * this object once the page is gone.
     */
    private fun closeAuthPage() {
        EventDispatcher.getInstance().unregister(-101, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(1048629, this)
        // The dialog is dismissed before the SDK page closes, but the dismiss itself is posted and
        // runs later.
        dismissLoadingDialog()
        RichAuth.getInstance().closeOauthPage()
    }

    override fun onEvent(event: EventMessage?) {
        // 5242884 closes the page only if the login service already reports a logged-in user;
        // otherwise the event is ignored.
        if (event?.code == 5242884) {
            if (!AppServiceManager.instance.loginService.isLogin()) {
                return
            }
            closeAuthPage()
        } else if (event?.code == -101) {
            // The data is expected to be the WeChat auth code as a String; any other type makes
            // this cast throw.
            val code = event.data as String
            val params = mutableMapOf<String, String>()
            params["code"] = code
            params["bind_page"] = bindPage
            // closeAuthPage runs whenever LoginManager invokes this callback.
            LoginManager.loginWithWeChat(params, StatusCallback {
                closeAuthPage()
            })
        } else if (event?.code == 1048629) {
            // 1048629 closes the page unconditionally.
            closeAuthPage()
        }

    }

    /**
     * Kept so that later callbacks can reach the content view and, through its parent, the SDK
     * activity context.
     */
    private var uiConfigBuilder: UIConfigBuild.Builder? = null

    /**
     * Assigned in initUiConfig from the first build(), before setAutoClosAuthPage is applied.
     */
    private lateinit var uiConfig: UIConfigBuild

    /**
     * Mirrors the SDK checkbox through onCheckboxCheckedChange and gates the WeChat button.
     */
    var protocolChecked = false

    fun onOtherMobileClick(view: View) {
        // Unlike onOtherWayClick, this route forwards bindPage.
        Router.getInstance().build("/pass/login").withString("bind_page", bindPage)
            .navigation()
        closeAuthPage()
    }

    fun onOtherWayClick(view: View) {
        Router.getInstance().build("/pass/login").navigation()
        closeAuthPage()
    }


    /**
     * 退出一键登录页面
     */
    fun onExitPageClick(view: View) {
        RichLogUtil.e( "退出页面")
        closeAuthPage()
    }

    private var loadingDialog: Dialog? = null

    /**
     * 隐藏登录dialog
     */
    private fun dismissLoadingDialog() {
        // Dismiss is posted on the content view's queue and checked again when it runs. If
        // uiConfigBuilder or contentView is null, nothing is posted and the dialog stays up. The
        // field is never cleared.
        if (loadingDialog != null && loadingDialog?.isShowing!!) {
            uiConfigBuilder?.contentView?.post {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * The activity is only tested for null: null goes straight to /pass/login, and anything else
     * goes to /pass/loginlaoding. Both routes carry bindPage.
     */
    fun navigateToLogin(activity: Activity?, bindPage: String) {
        if (activity == null) {
            Router.getInstance().build("/pass/login").withString("bind_page", bindPage).navigation()
        } else {
            Router.getInstance().build("/pass/loginlaoding").withString("bind_page", bindPage).navigation()
        }
    }

    /**
     * Starts empty; preLogin2 overwrites it, and it is forwarded to every login request and route.
     */
    private var bindPage = ""


    // 预登录
    fun preLogin2(activity: Activity, bindPage: String) {
        // Stored in the object, so a later preLogin2 replaces the value used by callbacks from an
        // earlier page.
        AuthUtils.bindPage = bindPage
        // Resets the flag because the SDK box starts unticked on each new page.
        protocolChecked = false
        val richAuth = RichAuth.getInstance()
        Logger.debug("预登录前")
        richAuth.preLogin(activity, object : PreLoginCallback {
            override fun onPreLoginFailure(errorMsg: String) {
                Logger.error(if (!TextUtils.isEmpty(errorMsg)) {
                    "预登录失败:" + errorMsg + "。使用默认登录方式"
                } else "预登录失败")
                // On pre-login failure the user falls back to the ordinary login screen with the
                // same bindPage, and the launching activity is finished.
                Router.getInstance().build("/pass/login").withString("bind_page", bindPage).navigation()
                activity.finish()
            }

            override fun onPreLoginSuccess() {
                Logger.debug("预登录成功,可使用一键登录")
                // These codes are registered only on success, so closeAuthPage's unregister calls
                // match them.
                EventDispatcher.getInstance().register(5242884, this@AuthUtils)
                EventDispatcher.getInstance().register(1048629, this@AuthUtils)
                initUiConfig(activity)
                // The launching activity is finished right after initUiConfig has asked the SDK to
                // open its page.
                activity.finish()
            }
        })
        Logger.debug("预登录后")
    }

    fun initUiConfig(activity: Activity) {
        val configBuild = UIConfigBuild.Builder()// 创建授权页视图
        // Inflates with the application context rather than the activity, which is finished
        // shortly after.
        configBuild.setAuthContentView(createAuthView(App.getInstance().app, R.layout.activity_auth))
        configBuild.setStatusBar(Color.WHITE, true) //设置状态栏背景颜色和状态栏字体的颜色
        styleNumberField(configBuild, activity)
        styleLoginButton(configBuild, activity)
        styleProtocol(configBuild, activity)
        stylePrivacyNav(configBuild, activity)
        // Styles must be applied before build(), so this order is fixed.
        applyExtraConfig(configBuild, activity)
        uiConfigBuilder = configBuild
        uiConfig = configBuild.build()
        // Set after uiConfig is built; login2 receives a fresh build() made after this flag.
        configBuild.setAutoClosAuthPage(false)
        login2(configBuild.build(), activity)
    }

    private fun createAuthView(context: Context, layoutResID: Int): View {
        var bgLayout = RelativeLayout(context)
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bgLayout.layoutParams = layoutParams
        val mInflater = LayoutInflater.from(context)
        // The temporary RelativeLayout only supplies layout params for inflation (attachToRoot is
        // false). It is then replaced by the inflated root, which must be a RelativeLayout or the
        // cast fails.
        val view = mInflater.inflate(layoutResID, bgLayout, false)
        bgLayout = view as RelativeLayout

        bgLayout.findViewById<TextView>(R.id.tv_right_title).setOnClickListener { view -> onExitPageClick(view) }
        val mPhoneState = bgLayout.findViewById<TextView>(R.id.cmcc_ouath_state_text)
        // Maps "1", "2" and "3" to carrier text; an empty or unknown value leaves the layout's
        // default text.
        val operatorType = RichAuth.getInstance().getOperatorType(App.getInstance().app)
        if (TextUtils.isEmpty(operatorType)) {
        } else {
            when (operatorType) {
                "1" -> mPhoneState.text = "中国移动提供认证服务"
                "2" -> mPhoneState.text = "中国联通提供认证服务"
                "3" -> mPhoneState.text = "中国电信提供认证服务"
            }
        }

        val mOtherWay = bgLayout.findViewById<TextView>(R.id.cmcc_ouath_other_way)
        // Assigning flags replaces every paint flag with underline only, so anti-aliasing is
        // switched back on next.
        mOtherWay.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        mOtherWay.paint!!.isAntiAlias = true //抗锯齿
        mOtherWay.setOnClickListener { view -> onOtherWayClick(view) }
        bgLayout.findViewById<TextView>(R.id.tv_login_other_mobile).setOnClickListener { view -> onOtherMobileClick(view) }


        // The custom views and WeChat button are added after the standard listeners are wired, on
        // the same root.
        addCustomViews(bgLayout)
        setupWxLogin(bgLayout)
        return bgLayout
    }

    fun addCustomViews(inflate: RelativeLayout) {


    }


    fun login2(
        uiConfig: UIConfigBuild,
        activity: Activity,
    ) {
        // The uiConfig parameter shadows the field, and the config passed here is the one the SDK
        // uses.
        RichAuth.getInstance()
            .login(activity, object : TokenCallback {
                override fun onPressBackListener(context: Context?) {

                }

                override fun onAuthLoginListener(context: Context?) {
                    // Shows the app's agreement dialog on the SDK page; confirming it answers the
                    // SDK's second-privacy prompt with true.
                    if ((uiConfigBuilder?.contentView?.parent as ViewGroup).context is GenLoginAuthActivity) {
                        AgreementDialogHelper.instance.showAgreementDialog(isAuth = true,
                            context = (uiConfigBuilder?.contentView?.parent as ViewGroup).context) {
                            RichAuth.getInstance().setSecondPrivacyCallback(true);
                        }
                    }
                }


                override fun onCheckboxChecked(context: Context?, jsonObject: JSONObject?) {
                }

                override fun onLoginClickStart(context: Context?, jsonObject: JSONObject?) {
                    // Creates a new loading dialog on each login tap, and only when the auth
                    // page's activity is available as the context.
                    if ((uiConfigBuilder?.contentView?.parent as ViewGroup).context is GenLoginAuthActivity) {
                        loadingDialog = LoadingDialog((uiConfigBuilder?.contentView?.parent as ViewGroup).context)
                        if (loadingDialog is LoadingDialog) {
                            (loadingDialog as LoadingDialog).setMessage("登录中...")
                        }
                        loadingDialog?.show()
                    }
                }


                override fun onLoginClickComplete(context: Context?, jsonObject: JSONObject?) {
                }

                override fun onCheckboxCheckedChange(checked: Boolean) {
                    protocolChecked = checked
                    Logger.error("是否勾选：${checked}")
                }

                // Token failure dismisses the dialog and suggests another login method, but leaves
                // the page open.
                override fun onTokenFailureResult(error: String) {
                    dismissLoadingDialog()
                    ToastUtils2.show(App.getInstance().app.getString(R.string.toast_auth_error_change_login))
                }

                override fun onTokenSuccessResult(token: String, carrier: String) {
                    Logger.error("一键登录的token获取成功\n类型获取成功:${carrier}")
                    val param = mutableMapOf<String, String>()
                    param["bind_page"] = bindPage
                    param["mobile_token"] = token
                    // The carrier sent to the server comes from getOperatorType, not from the
                    // carrier argument.
                    val operatorType = RichAuth.getInstance().getOperatorType(App.getInstance().app)
                    param["carrier"] = operatorType
                    // Only the dialog is dismissed here; the page is closed by onEvent when
                    // 5242884 arrives after a successful login.
                    LoginManager.loginWithAuth(param) {
                        dismissLoadingDialog()
                    }
                }
            }, uiConfig)
    }

}
