/*
 * Runs the login screen: SMS-code login, account-and-password login and WeChat login, each sent to
 * LoginViewModel as a string map. initView sets things up in a fixed order: router injection of
 * bind_page, event registration, LiveData observers, view listeners, captcha launcher
 * registration, then whether the mode-switch link is visible. isCodeType picks the mode, which
 * decides the fields shown, the field that enables the login button and the submit method that
 * runs. Every action first passes isProtocolTrue, which can defer it until the agreement dialog is
 * accepted. Login success arrives through the resultLogin observer or an EventDispatcher code in
 * onEvent, and both paths finish the screen once the login service reports a logged-in user.
 */
package com.tellatec.passservice.login.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.config.ConfigManager
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.passservice.captcha.ui.GraphValidateCodeActivity
import com.tellatec.passservice.databinding.ActivityLoginBinding
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.ui.dialog.CSPDialog
import app.core.KeyboardUtils2
import com.tellatec.passservice.login.vm.LoginViewModel
import com.tellatec.uicomponent.CommonHeaderView
import component.event.EventDispatcher
import app.core.SpHelper
import app.core.ToastUtils2
import app.config.codes.AppCodes
import ui.privacy.AgreementDialogHelper
import captcha.CaptchaLauncher
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router
import java.util.Timer
import java.util.TimerTask

/**
 * Registered under this router path; the Autowired field below is filled from an intent extra with
 * the same key.
 */
@Route(path = "/pass/login")
class LoginActivity : BaseVMActivity<LoginViewModel>(), EventListener2 {

    private lateinit var binding: ActivityLoginBinding

    /**
     * True while the resend countdown runs; setAuthCodeButtonStatus keeps the get-code text grey
     * while it is set.
     */
    private var isAuthCodeCountDown: Boolean = false
    /**
     * Set once a countdown drops below 55 and never cleared, so switchingView can show the
     * voice-code row again when returning to code mode.
     */
    private var isLoginVoiceLl: Boolean = false

    private var rvhTitle: CommonHeaderView? = null

    private val TAG = "LoginActivity"

    /**
     * Sent as country_code on code requests and code login; nothing in this class changes it.
     */
    private var countryCode = "86"

    /**
     * One Timer for the activity's life, built on first use and cancelled in onDestroy.
     */
    private val timer: Timer by lazy { Timer() }
    /**
     * Seconds left in the resend countdown; changed only by startingCountdown and by the blocks it
     * posts to the UI thread.
     */
    private var second: Int = 60

    /**
     * Starts true, so the screen opens in code mode; only switchingView flips it.
     */
    private var isCodeType = true // 用于标识 验证码登录or密码登录

    /**
     * JvmField exposes this as a plain field for the generated injector to assign; it stays empty
     * when the intent carries no bind_page.
     */
    @JvmField
    @Autowired(name = "bind_page")
    var bind_page: String = ""

    /**
     * 8 to 16 ASCII letters or digits with at least one letter and one digit: "abc12345" passes,
     * "abcdefgh" fails for lack of a digit, and "abc123" is too short.
     */
    private val regex = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$")

    /**
     * Registered in initLaunch during initView; launched from the isVoice observer.
     */
    private var captchaLauncher = CaptchaLauncher()

    /**
     * Created on first use, which is the setListener call in initListener.
     */
    private val cspDialog: CSPDialog by lazy {
        CSPDialog(this)
    }

    /**
     * Gate for code login: a blank phone or code shows a toast and returns false; otherwise the
     * agreement check decides, with click passed on so the action can run after consent.
     */
    private fun checkInfo(click: () -> Unit): Boolean {
        val mobileNum = binding.etNumInput.text?.trim().toString()
        val authCode = binding.etIdentify.text?.trim().toString()
        if (TextUtils.isEmpty(mobileNum) || TextUtils.isEmpty(authCode)) {
            ToastUtils2.showRes(R.string.check_number_tips)
            return false
        }
        return isProtocolTrue(click)
    }

    /**
     * Same gate for password login, checking the password field and showing its own toast text.
     */
    private fun checkInfoPassword(click: () -> Unit): Boolean {
        val mobileNum = binding.etNumInput.text?.trim().toString()
        val authCode = binding.etPassword.text?.trim().toString()
        if (TextUtils.isEmpty(mobileNum) || TextUtils.isEmpty(authCode)) {
            ToastUtils2.showRes(R.string.check_number_tips_password)
            return false
        }
        return isProtocolTrue(click)
    }

    /**
     * Only length is checked: any trimmed input of 11 or more characters passes, while 10
     * characters are rejected.
     */
    private fun checkPhoneNum(click: () -> Unit): Boolean {
        val mobileNum = binding.etNumInput.text?.trim().toString()
        if (TextUtils.isEmpty(mobileNum) || mobileNum.length < 11) {
            ToastUtils2.showRes(R.string.check_phone_number_tips)
            return false
        }
        return isProtocolTrue(click)
    }

    /**
     * inject runs first so bind_page holds the intent value before any listener can send it.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()

        registerEvent()
        watchResult()
        initListener()
        initLaunch()
        initData()
    }

    /**
     * The mode-switch link shows when either the local preference login_switchover_password or the
     * remote config flag is true, and hides only when both are false.
     */
    private fun initData() {
        val defaultPasswordLogin =
            SpHelper.getInstance("dybx_sp_common_config").getBoolean("login_switchover_password", false)

        val xpIsShowPasswordLogin = getXPIsShowPasswordLogin()

        if (!xpIsShowPasswordLogin && !defaultPasswordLogin) {
            ViewOutlineUtil.setGone(binding.tvLoginModeSwitching)
        } else {
            ViewOutlineUtil.setVisible(binding.tvLoginModeSwitching)
        }
    }

    /**
     * Wires the header buttons and the text watchers that keep both buttons in step with the
     * input. Each click handler validates, passes the agreement gate and then calls its submit
     * method.
     */
    private fun initListener() {

        binding.loginUserHeader.centerTitleView.text = "账号登录"

        binding.loginUserHeader.rightTitleView.text = "暂不登录"

        binding.loginUserHeader.leftIconView.setOnClickListener {
            finish()
        }

        binding.loginUserHeader.rightTitleView.setOnClickListener {
            finish()
        }
        binding.etNumInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every phone edit recomputes both buttons; the clear icon shows only while the field
            // has text.
            override fun afterTextChanged(editable: Editable?) {
                val mobileNum = editable.toString()
                binding.ivDeleteNum.visibility = if (mobileNum.isEmpty()) View.INVISIBLE else View.VISIBLE

                setLoginButtonStatus()

                setAuthCodeButtonStatus()
            }
        })

        // 清空手机号
        binding.ivDeleteNum.setOnClickListener {
            binding.etNumInput.setText("")
        }

        binding.etIdentify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                setLoginButtonStatus()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                setLoginButtonStatus()
            }
        })

        // 获取验证码
        binding.tvIdentifyGet.setOnClickListener {
            KeyboardUtils2.instance.hideKeyboard(this)
            // When checkPhoneNum shows the agreement dialog it returns false and the lambda sends
            // the request after consent, so one click never reaches both the direct call and the
            // lambda.
            if (checkPhoneNum { obtainCode() }) {
                this.obtainCode()
            }
        }

        // After verification the dialog returns a ticket and a random string. They are added to
        // the same mobile, country and send_from fields that obtainCode builds, with null values
        // sent as empty strings.
        cspDialog.setListener(object : CSPDialog.TicketListener {
            override fun onVerified(ticket: String?, randStr: String?) {
                val params = mutableMapOf<String, String>()
                params["mobile"] = binding.etNumInput.text?.trim().toString()
                params["country_code"] = countryCode
                params["send_from"] = "1"
                params["ticket"] = ticket.orEmpty()
                params["randstr"] = randStr.orEmpty()

                mViewModel?.getIdentifyCode(params)
            }
        })

        // 登录
        binding.tvLoginCommon.setOnClickListener {
            KeyboardUtils2.instance.hideKeyboard(this)
            // isCodeType decides which gate and submit method run.
            if (isCodeType) {
                if (checkInfo { loginCommit() }) {
                    loginCommit()
                }
            } else {
                // The rule check runs before the empty and agreement checks, so an empty password
                // shows the rule toast rather than the empty-field toast.
                if (!regex.matches(binding.etPassword.text.toString())) {
                    ToastUtils2.show(getString(R.string.pwd_toast_rule))
                    return@setOnClickListener
                }
                if (checkInfoPassword { loginPasswordCommit() }) {
                    loginPasswordCommit()
                }
            }
        }

        mViewModel?.setSecretPolicyInfo(binding.tvAgreement)

        // 使用微信登录
        binding.ivWxLogin.setOnClickListener {
            // This handler does nothing unless checkInstalled is true; otherwise the agreement
            // gate runs before wxLoginCommit.
            if (BindWxManager.instance.checkInstalled()) {
                if (isProtocolTrue { wxLoginCommit() }) {
                    wxLoginCommit()
                }
            }
        }

        // 获取语音验证码
        binding.tvVoiceCode.setOnClickListener {
            // Voice code skips the phone-length check that the text-code button applies.
            if (isProtocolTrue { obtainVoiceCode() }) {
                obtainVoiceCode()
            }
        }

        // 验证码登录 或者 账号密码登录
        binding.tvLoginModeSwitching.setOnClickListener {
            switchingView()
            // Moves the cursor to the end of the phone field, which showSavePhonePassword may just
            // have refilled.
            binding.etNumInput.setSelection(binding.etNumInput.text?.length ?: 0)
        }

        // 忘记密码跳转
        binding.tvForgetPassword.setOnClickListener {
            Router.getInstance().build("/pass/forgetPassword").navigation()
        }
    }

    /**
     * Returns true only when the agreement box is already checked. Otherwise it shows the
     * agreement dialog and returns false; if the user accepts, the box is checked and click runs,
     * so callers pass the same action they would run on true.
     */
    private fun isProtocolTrue(click: (() -> Unit)? = null): Boolean {
        if (!binding.passCheckBox.isChecked) {
            AgreementDialogHelper.instance.showAgreementDialog(false, this) {
                binding.passCheckBox.isChecked = true
                click?.invoke()
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 验证码登录
     */
    fun loginCommit() { // 登录
        // Code login sends the platform code as type and the typed SMS code as verify_data.
        val params = mutableMapOf<String, String>()
        params["type"] = AppCodes.instance.getPlatformCode()
        params["account"] = binding.etNumInput.text?.trim().toString() // 登录账号
        params["verify_data"] = binding.etIdentify.text?.trim().toString()
        params["country_code"] = countryCode
        params["bind_page"] = bind_page

        mViewModel?.loginCommit(params)
    }

    /**
     * 密码 + 账号登录
     */
    fun loginPasswordCommit() { // 登录
        // 登录账号
        val userName = binding.etNumInput.text?.trim().toString()
        // 登录密码
        val userPassword = binding.etPassword.text?.trim().toString()
        // verify_data carries what encode64 builds from account and password, or an empty string
        // when there is no view model.
        val encode64 = mViewModel?.encode64(userName, userPassword)

        val params = mutableMapOf<String, String>()
        // Password login uses getTypeCode instead of the platform code and sends no country_code.
        params["type"] = AppCodes.instance.getTypeCode()
        params["account"] = userName
        params["verify_data"] = encode64.orEmpty()
        params["bind_page"] = bind_page

        // The save-password box is read at submit time, so ticking it after a failed attempt
        // counts on the next attempt.
        mViewModel?.loginCommit(params, "1", binding.saveCheckBox.isChecked)
    }

    /**
     * 获取验证码
     */
    fun obtainCode() {
        val params = mutableMapOf<String, String>()
        params["mobile"] = binding.etNumInput.text?.trim().toString()
        params["country_code"] = countryCode // 	86：中国大陆
        params["send_from"] = "1"

        // When isLoginFlag is true the request waits for the CSP dialog, whose listener rebuilds
        // these params with ticket and randstr; the params built here are used only on the direct
        // path.
        if (LoginManager.isLoginFlag()) {
            cspDialog.show()
        } else {
            mViewModel?.getIdentifyCode(params)
        }
    }

    /**
     * 获取语音验证码
     */
    fun obtainVoiceCode() {
        val params = mutableMapOf<String, String>()
        params["mobile"] = binding.etNumInput.text?.trim().toString()
        params["country_code"] = countryCode // 	86：中国大陆
        params["send_from"] = "1"

        mViewModel?.getVoiceCode(params)
    }

    /**
     * eventdispatcher注册监听
     */
    private fun registerEvent() {
        // 5242884 and 1048629 are acted on in onEvent and -102 is ignored there; -101 is
        // registered later, by wxLoginCommit.
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(-102, this)
        EventDispatcher.getInstance().register(1048629, this)
    }

    /**
     * * eventdispatcher解注册
     */
    private fun unregisterEvent() {
        // Also unregisters -101, which is registered only if WeChat login was started.
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(-101, this)
        EventDispatcher.getInstance().unregister(-102, this)
        EventDispatcher.getInstance().unregister(1048629, this)
    }

    /**
     * 设置验证码获取按钮的状态
     */
    private fun setAuthCodeButtonStatus(authCodeCountDown: Boolean? = null) {
        // A non-null argument updates the countdown flag and returns early, without recolouring,
        // when it equals the current value; null only recolours from the current state.
        authCodeCountDown?.let {
            if (it == isAuthCodeCountDown) return
            isAuthCodeCountDown = it
        }

        // Highlighted only for exactly 11 trimmed characters with no countdown: 11 digits during a
        // countdown stay grey, and so do 12 characters.
        if (11 == binding.etNumInput.text?.trim().toString().length && !isAuthCodeCountDown) {
            binding.tvIdentifyGet.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            binding.tvIdentifyGet.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB))
        }
    }

    /**
     * 设置登录按钮的状态
     */
    private fun setLoginButtonStatus() {
        val mobileNum = binding.etNumInput.text?.trim().toString()
        val authCode = binding.etIdentify.text?.trim().toString()
        val password = binding.etPassword.text?.trim().toString()

        if (isCodeType) {// 验证码
            // The button needs a non-empty phone plus the secret for the current mode; the hidden
            // field's text is ignored.
            binding.tvLoginCommon.isEnabled = !(TextUtils.isEmpty(mobileNum) || TextUtils.isEmpty(authCode))
        } else {// 密码
            binding.tvLoginCommon.isEnabled = !(TextUtils.isEmpty(mobileNum) || TextUtils.isEmpty(password))
        }
    }

    private fun showSavePhonePassword() {
        // Refills phone and password only when the saved flag is the string "1"; the stored
        // password goes through base64Decode before it is shown.
        if (SpHelper.getInstance("dybx_sp_common_config").getString("login_save_is_save_password") == "1") {
            // 上次保存的手机号
            val loginSavePhone = SpHelper.getInstance("dybx_sp_common_config").getString("login_save_phone")
            // 上次保存的密码
            val loginSavePassword = SpHelper.getInstance("dybx_sp_common_config").getString("login_save_password")

            val password = mViewModel?.base64Decode(loginSavePassword)
            binding.etNumInput.setText(loginSavePhone)
            binding.etPassword.setText(password)
            binding.saveCheckBox.isChecked = true
        }
    }

    /**
     * 获取验证码倒计时
     */
    private fun startingCountdown() {
        // Resets to 60 and disables the button, so it cannot start another request until the
        // countdown ends.
        second = 60
        binding.tvIdentifyGet.isEnabled = false
        val cutDownTips = getString(R.string.cut_down_tips)
        binding.tvIdentifyGet.text = cutDownTips.format(second)
        setAuthCodeButtonStatus(true)
        // The TimerTask runs on the Timer thread, so every view change is posted to the UI thread.
        // The first tick comes 1 s after scheduling and shows 59; the sixth shows 54, and the
        // voice row appears in code mode; the sixtieth shows 0; the sixty-first restores the
        // button and cancels this task.
        timer.schedule(object : TimerTask() {
            override fun run() {
                binding.tvIdentifyGet.post {
                    if (second > 0) {
                        second--
                        binding.tvIdentifyGet.text = cutDownTips.format(second)

                        // Below 55 means at least six ticks have passed; isLoginVoiceLl stays set
                        // so switchingView can show the row again later.
                        if (second < 55) {
                            isLoginVoiceLl = true
                            if (isCodeType) {
                                ViewOutlineUtil.setVisible(binding.loginVoiceLl)
                            } else {
                                ViewOutlineUtil.setGone(binding.loginVoiceLl)
                            }
                        }
                    } else {
                        binding.tvIdentifyGet.isEnabled = true
                        binding.tvIdentifyGet.text = "重新获取"
                        setAuthCodeButtonStatus(false)
                        // Cancels only this task; the shared timer stays usable for a later
                        // countdown.
                        cancel() // 停止倒计时
                    }
                }
            }
        }, 1000, 1000) // 延迟1秒，每1秒执行一次
    }

    /**
     * Null events match no branch. Code 5242884 repeats userInfoAction's success handling, -101
     * carries a String in data that is sent as code to loginWeiXin, and 1048629 just closes the
     * screen.
     */
    override fun onEvent(event: EventMessage?) {
        when {
            event?.code == 5242884 -> {
                val userInfoManager = AppServiceManager.instance
                if (userInfoManager.getLoginService().isLoggedIn()) {
                    ToastUtils2.show(getString(R.string.toast_login_succeed))
                    val configManager = ConfigManager.instance
                    configManager.requestEquityCard(userInfoManager.getLoginService().getToken())
                    configManager.resetOpenInstallBind()
                    // 5242880 is dispatched after finish, so other listeners hear it while this
                    // screen is closing.
                    finish()
                    val eventManager = EventDispatcher.getInstance()
                    eventManager.dispatch(EventMessage(5242880, ""))
                }
            }

            event?.code == -101 -> {
                // 微信登录获取的token
                val token = event?.data as String
                val params = mutableMapOf<String, String>()
                params["code"] = token
                params["bind_page"] = bind_page

                mViewModel?.loginWeiXin(params)
            }

            event?.code == -102 -> {
                // 不做处理
            }

            event?.code == 1048629 -> {
                finish()
            }
        }
    }

    /**
     * binding is lateinit, so any view access before this runs throws.
     */
    override fun getLayout(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    private fun watchResult() {
        // Shows or hides the base class loadingDialog as the view model toggles showDialog.
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Unless device_code is 110003, show_reset_pwd of 1 opens SetPasswordActivity with the
        // reset token, the origin mobile and whether bind_status is "2". Otherwise a stored
        // login_wx_bind of "2" dispatches 5242880 and opens the WeChat binding page.
        // userInfoAction runs in every case.
        mViewModel?.resultLogin?.observe(this) {
            if (it.userinfo?.device_code == 110003) {
            } else {
                if (it.userinfo.show_reset_pwd == 1) {
                    val isWeChatBinding = it.userinfo.bind_status == "2"
                    SetPasswordActivity.launch(
                        it.userinfo.reset_pwd_token,
                        it.userinfo.origin_mobile, isWeChatBinding
                    )
                } else {
                    val loginWxBind =
                        SpHelper.getInstance("dybx_sp_common_config").getString("login_wx_bind", "")
                    if (loginWxBind == "2") {// 绑定微信号
                        val eventManager = EventDispatcher.getInstance()
                        eventManager.dispatch(EventMessage(5242880, ""))
                        Router.getInstance().build("/pass/bind_wei_xin").navigation()
                    }
                }
            }

            userInfoAction()
        }

        // A successful text-code send starts the countdown.
        mViewModel?.resultCode?.observe(this) {
            ToastUtils2.show(getString(R.string.send_code_success_tips))
            startingCountdown()
        }

        // The view model asks for a graphic captcha: true maps to type 1000002 (voice) and false
        // to 1000001. That type comes back in the launcher result, so initLaunch can pick the
        // matching send call.
        mViewModel?.isVoice?.observe(this) {
            val responseCodeType = if (it) {
                1000002
            } else {
                1000001
            }

            val mobile = binding.etNumInput.text?.trim().toString()

            captchaLauncher.launch(
                this,
                GraphValidateCodeActivity::class.java,
                responseCodeType,
                "1",
                mobile
            )
        }

        mViewModel?.voiceResultCode?.observe(this) {
            ToastUtils2.show(getString(R.string.voice_identify_code_send_tips))
        }

        mViewModel?.resultLoginWx?.observe(this) {
            // bind_status "1" opens phone binding with the openid; "200" resets the install
            // binding; any other value does nothing here.
            val bindStatus = it?.userinfo?.bind_status
            if (bindStatus == "1") {// 绑定手机号
                val wx = it?.userinfo?.openid
                Router.getInstance().build("/pass/bind_phone_number").withString("weiXinOpenid", wx).navigation()
            } else if (bindStatus == "200") {
                val configManager = ConfigManager.instance
                configManager.resetOpenInstallBind()
            }
        }
    }

    /**
     * 微信登录
     */
    fun wxLoginCommit() {
        // -101 is registered only now, just before the WeChat auth request, so onEvent receives
        // its result.
        EventDispatcher.getInstance().register(-101, this)

        BindWxManager.instance.sendAuthRequest()
    }

    /**
     * 读取配置判断是否显示密码登录
     */
    fun getXPIsShowPasswordLogin(): Boolean {
        try {
            // Reads a JSON string from the "config" store; an empty value, a missing key or any
            // exception gives false.
            val configValue = SpHelper.getInstance("config").getString("dbj_android_app_config")

            if (TextUtils.isEmpty(configValue)) {
                return false
            }
            val jsonObject = JSON.parseObject(configValue)
            return jsonObject?.getBoolean("isShowPasswordLogin") ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 点击切换登录方式
     */
    private fun switchingView() {
        // Flips the mode first, so setLoginButtonStatus checks the field for the new mode.
        isCodeType = !isCodeType
        setLoginButtonStatus()
        if (isCodeType) {// 验证码登录
            ViewOutlineUtil.setGone(binding.loginPasswordRl)
            ViewOutlineUtil.setGone(binding.etPassword)
            ViewOutlineUtil.setVisible(binding.etIdentify)
            ViewOutlineUtil.setVisible(binding.tvIdentifyGet)
            ViewOutlineUtil.setVisible(binding.ivWxLogin)

            ViewOutlineUtil.setVisible(binding.mWxTextView)

            binding.tvLoginModeSwitching.text = "账号密码登录"
            binding.tvTip.text = getString(R.string.login_tips)
            binding.tvLoginTitle.text = getString(R.string.login_for_verify)
            // The voice row returns only if a countdown has already passed the 55-second mark.
            if (isLoginVoiceLl) {
                ViewOutlineUtil.setVisible(binding.loginVoiceLl)
            }

        } else {
            ViewOutlineUtil.setVisible(binding.loginPasswordRl)
            ViewOutlineUtil.setVisible(binding.etPassword)
            ViewOutlineUtil.setGone(binding.etIdentify)
            ViewOutlineUtil.setGone(binding.tvIdentifyGet)
            ViewOutlineUtil.setGone(binding.ivWxLogin)

            ViewOutlineUtil.setGone(binding.mWxTextView)

            binding.tvLoginModeSwitching.text = "验证码登录"
            binding.tvTip.text = "账户密码登录仅适用已注册用户"
            binding.tvLoginTitle.text = "账号密码登录"
            ViewOutlineUtil.setGone(binding.loginVoiceLl)

            // Each switch into password mode refills saved credentials, replacing what the user
            // typed in the phone field.
            showSavePhonePassword()
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops further countdown ticks, and unregistering stops onEvent
        // calls to the destroyed activity.
        timer.cancel()
        unregisterEvent()
        super.onDestroy()
    }

    private fun initLaunch() {
        // The result Bundle carries ticket, randstr and appid from the captcha screen, plus the
        // response_code_type given to launch; a null result or an unknown type sends nothing.
        captchaLauncher.register(this) { result ->
            result?.let {
                val params = mutableMapOf<String, String>()
                params["mobile"] = binding.etNumInput.text?.trim().toString()
                params["country_code"] = countryCode
                params["send_from"] = "1"
                params["ticket"] = it.getString("ticket", "")
                params["randstr"] = it.getString("randstr", "")
                params["appid"] = it.getString("appid", "")
                when (it.getInt("response_code_type", 0)) {
                    1000001 -> {//动态
                        mViewModel?.sendCaptcha(params)
                    }

                    1000002 -> {// 语音
                        mViewModel?.sendVoiceCaptcha(params)
                    }
                }
            }
        }
    }

    /**
     * Finishes the screen and broadcasts 5242880 only when the login service reports a logged-in
     * user; otherwise the screen stays open and nothing happens here.
     */
    private fun userInfoAction() {

        val userInfoManager = AppServiceManager.instance
        if (userInfoManager.getLoginService().isLoggedIn()) {
            ToastUtils2.show(getString(R.string.toast_login_succeed))
            val configManager = ConfigManager.instance
            configManager.requestEquityCard(userInfoManager.getLoginService().getToken())
            configManager.resetOpenInstallBind()
            finish()
            val eventManager = EventDispatcher.getInstance()
            eventManager.dispatch(EventMessage(5242880, ""))
        }
    }
}
