/*
 * Binds a WeChat openid to a phone number. The user enters a mobile number, asks for an SMS or
 * voice code, then submits openid, mobile and code to LoginViewModel.wxBindMobile. Click handlers
 * build parameter maps and call the view model, and watchResult observes its LiveData. Those
 * observers show the loading dialog, start the 60-second countdown once a code is sent, launch
 * GraphValidateCodeActivity for a captcha and refresh user info after binding. The captcha result
 * comes back through CaptchaLauncher, registered in initLaunch, and is resent through sendCaptcha
 * or sendVoiceCaptcha.
 */
package com.tellatec.passservice.bindPhoneNumber.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.passservice.R
import com.tellatec.passservice.captcha.ui.GraphValidateCodeActivity
import com.tellatec.passservice.databinding.ActivityBindPhoneNumberBinding
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.ui.dialog.CSPDialog
import app.core.KeyboardUtils2
import com.tellatec.passservice.login.vm.LoginViewModel
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.uicomponent.CommonHeaderView
import app.core.ToastUtils2 as ToastUtil
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage
import captcha.CaptchaLauncher
import app.config.codes.AppCodes
import app.router.Router
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmField

@Route(path = "/pass/bind_phone_number")
class BindPhoneNumberActivity : BaseVMActivity<LoginViewModel>(), EventListener2{
    private lateinit var rvhTitle: CommonHeaderView


    private lateinit var binding: ActivityBindPhoneNumberBinding

    /**
     * Filled by Router.inject in initView from the route extra weiXinOpenid. It stays empty if the
     * caller passed none, and it is sent as openid when binding.
     */
    @JvmField
    @Autowired(name = "weiXinOpenid")
    var wxOpenId: String = ""

    private val TAG = "BindPhoneNumberActivity"
    /**
     * Sent as country_code with every code request; nothing here changes it.
     */
    private var countryCode = "86"
    private var loginType: String = AppCodes.getPlatformCode()

    /**
     * One Timer shared by every countdown. onDestroy cancels it, and touching the lazy there
     * creates it if no countdown ever ran.
     */
    private val timer by lazy { Timer() }
    /**
     * Remaining seconds shown on the get-code button; countingDown stops the number watcher from
     * re-enabling that button mid-countdown.
     */
    private var second = 60
    private var countingDown = false

    /**
     * Gate for the bind button: both trimmed fields must be non-empty, otherwise a toast is shown
     * and false is returned.
     */
    private fun checkInfo(): Boolean {
        val number = binding.etNumInput.text?.trim().toString()
        val identify = binding.etIdentify.text?.trim().toString()
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(identify)) {
            ToastUtil.showToast(R.string.check_number_tips)
            return false
        }
        return isProtocolTrue()
    }

    private fun isProtocolTrue(): Boolean {
        return true
    }

    /**
     * Wires the header, the two input watchers, the delete icon and the four buttons; it runs once
     * from initView.
     */
    private fun initListener() {
        binding.loginUserHeader.centerTitleView.text = "绑定手机号"
        binding.loginUserHeader.leftIconView.setOnClickListener {
            finish()
        }
        binding.etNumInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                binding.ivDeleteNum.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                // The get-code button is enabled only when the trimmed number is exactly 11
                // characters and no countdown is running.
                binding.tvIdentifyGet.isEnabled = s.trim().length == 11 && !countingDown
                setLoginButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.ivDeleteNum.setOnClickListener {
            binding.etNumInput.setText("")
        }
        binding.etIdentify.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setLoginButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.tvIdentifyGet.setOnClickListener {
            KeyboardUtils2.hideKeyboard(this)
            if (!isProtocolTrue()) return@setOnClickListener
            val params = LinkedHashMap<String, String>().also {
                it["mobile"] = binding.etNumInput.text?.trim().toString()
                it["country_code"] = countryCode
            }
            params["send_from"] = "1"
            // When LoginManager reports logged in, the request waits for the CSPDialog result; the
            // listener set below then sends the same mobile, country_code and send_from
            // parameters, with the captcha's ticket and randstr.
            if (LoginManager.isLoginFlag()) {
                cspDialog.show()
            } else {
                mViewModel?.getIdentifyCode(params)
            }
        }
        // The listener is set here, so cspDialog is built during initListener even if it is never
        // shown.
        cspDialog.setListener(object : CSPDialog.TicketListener {
            override fun onVerified(ticket: String?, rand_str: String?) {
                val params = LinkedHashMap<String, String>().also {
                    it["mobile"] = binding.etNumInput.text?.trim().toString()
                    it["country_code"] = countryCode
                }
                params["send_from"] = "1"
                params["ticket"] = ticket.orEmpty()
                params["randstr"] = rand_str.orEmpty()
                mViewModel?.getIdentifyCode(params)
            }
        })
        // Sends openid, mobile and sms_code; success arrives on resultLoginWxBindMobile, which
        // watchResult observes.
        binding.tvLoginCommon.setOnClickListener {
            KeyboardUtils2.hideKeyboard(this)
            val check = checkInfo()
            if (check) {
                val paramsWXBind = LinkedHashMap<String, String>().also {
                    it["openid"] = wxOpenId
                    it["mobile"] =  binding.etNumInput.text?.trim().toString()
                    it["sms_code"] =  binding.etIdentify.text?.trim().toString()
                }
                mViewModel?.wxBindMobile(paramsWXBind)
            }
        }
        // Sends the same three parameters as the get-code button, but through getVoiceCode; the
        // link only becomes visible during a countdown.
        binding.tvVoiceCode.setOnClickListener {
            if (!isProtocolTrue()) return@setOnClickListener
            val params = LinkedHashMap<String, String>().also {
                it["mobile"] = binding.etNumInput.text?.trim().toString()
                it["country_code"] = countryCode
            }
            params["send_from"] = "1"
            mViewModel?.getVoiceCode(params)
        }
    }

    /**
     * Enables the bind button when both trimmed fields are non-empty; it runs after every edit to
     * either field.
     */
    private fun setLoginButtonStatus() {
        val number = binding.etNumInput.text?.trim().toString()
        val identify = binding.etIdentify.text?.trim().toString()
        binding.tvLoginCommon.isEnabled = !(TextUtils.isEmpty(number) || TextUtils.isEmpty(identify))
    }

    /**
     * Counts down from 60 seconds; the voice code option appears after 5 seconds.
     */
    private fun startingCountdown() {
        second = 60
        binding.tvIdentifyGet.isEnabled = false
        countingDown = true
        val tips = getString(R.string.cut_down_tips)
        binding.tvIdentifyGet.text = String.format(tips, second)
        // The first tick fires one second after scheduling and then every second. TimerTask.run
        // executes on the Timer's background thread, so each tick posts its work to the button's
        // UI thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                binding.tvIdentifyGet.post {
                    // Example starting from 60: the text goes 59, 58 … 0, and the voice views
                    // first appear at 54, six ticks in. The tick after 0 restores the button and
                    // stops this task.
                    if (second > 0) {
                        second--
                        binding.tvIdentifyGet.text = String.format(tips, second)
                        if (second < 55) {
                            binding.tvVoiceCodeLeft.visibility = View.VISIBLE
                            binding.tvVoiceCode.visibility = View.VISIBLE
                        }
                    } else {
                        countingDown = false
                        binding.tvIdentifyGet.isEnabled = true
                        binding.tvIdentifyGet.text = "重新获取"
                        // cancel resolves to the enclosing TimerTask, so only this task stops and
                        // the shared timer stays usable for the next countdown.
                        cancel()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * A single launcher handles both directions: it is registered in initLaunch and launched from
     * the isVoice observer.
     */
    private val mRegisterForActivityResultUtils = CaptchaLauncher()

    private fun watchResult() {
        mViewModel?.let {
            // Every observer here is tied to this activity's lifecycle.
            it.showDialog.observe(this) {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }
        mViewModel?.let {
            it.resultLoginWxBindMobile.observe(this) {
                UserInfoManager.requestUserInfo()
            }
        }
        mViewModel?.let{
            // Each value on resultCode means a code was sent: a toast names the number, then the
            // countdown restarts.
            it.resultCode.observe(this) {
                val tips = String.format(
                    getString(R.string.identify_code_send_tips),
                    binding.etNumInput.text?.trim().toString()
                )
                ToastUtil.showToast(tips)
                startingCountdown()
            }
        }
        mViewModel?.let {
            // true picks the voice request code and false the SMS one. The code goes to
            // GraphValidateCodeActivity and comes back as response_code_type in initLaunch.
            it.isVoice.observe(this) {
                // 1000002: voice captcha, 1000001: SMS captcha
                val launchRequestCode = if (it) 1000002 else 1000001
                val phone = binding.etNumInput.text?.trim()
                mRegisterForActivityResultUtils.launch(
                    this,
                    GraphValidateCodeActivity::class.java,
                    launchRequestCode,
                    "1",
                    phone.toString()
                )
            }
        }
    }

    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        // Both codes are handled in onEvent and unregistered in onDestroy.
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(1048629, this)
        watchResult()
        initListener()
        initLaunch()
    }

    private val cspDialog by lazy { CSPDialog(this) }


    override fun getLayout(): View {
        // binding is assigned here and every other member reads it, so nothing that touches
        // binding may run before getLayout.
        binding = ActivityBindPhoneNumberBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sends the captcha result returned by the validation screen.
     */
    private fun initLaunch() {
        mRegisterForActivityResultUtils.register(this) {
            // A null bundle sends nothing; any missing key becomes an empty string in params.
            if (it != null) {
                val params = LinkedHashMap<String, String>().also {
                    it["mobile"] = binding.etNumInput.text?.trim().toString()
                    it["country_code"] = countryCode
                }
                params["send_from"] = "1"
                val ticket = it.getString("ticket", "")
                params["ticket"] = ticket
                val randstr = it.getString("randstr", "")
                params["randstr"] = randstr
                val appid = it.getString("appid", "")
                params["appid"] = appid
                // Routes by the echoed request code; 0 or any unlisted value sends no request.
                when (it.getInt("response_code_type", 0)) {
                    1000001 -> {
                        mViewModel?.sendCaptcha(params)
                    }
                    1000002 -> {
                        mViewModel?.sendVoiceCaptcha(params)
                    }
                    else -> {

                    }
                }
            }
        }
    }
    override fun onDestroy() {
        // Cancelling the timer stops any pending tick from posting to the views of a destroyed
        // activity.
        timer.cancel()
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(1048629, this)
        super.onDestroy()

    }

    override fun getVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onEvent(event: EventMessage?) {
        // For 5242884 it shows a success toast, finishes, then dispatches 5242880 with an empty
        // payload; for 1048629 it only finishes.
        if (event != null && event.code == 5242884) {
            ToastUtil.showToast(getString(R.string.toast_login_succeed))
            finish()
            EventDispatcher.getInstance()
                .dispatch(
                    EventMessage(
                        5242880, ""
                    )
                )
        }else if(event != null && event.code == 1048629){
            finish()
        }
    }
}
