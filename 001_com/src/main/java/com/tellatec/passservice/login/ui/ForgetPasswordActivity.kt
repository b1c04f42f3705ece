/*
 * Screen where the user requests an SMS or voice verification code and checks it before resetting
 * a password. Taps call ForgetPasswordViewModel, and its three LiveData streams report state 1
 * (show loading), 2 (success) or 3 (failure). A failure whose data pair has a true second value
 * launches a captcha page. The callback registered in initLaunch then turns the captcha result
 * into sendCaptcha or sendVoiceCaptcha calls. For logged-in users the number field shows a masked
 * stored phone, which getRealNumberEdText swaps back before each request.
 */
package com.tellatec.passservice.login.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.core.ToastUtils2 as ToastUtil
import captcha.CaptchaLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.captcha.ui.GraphValidateCodeActivity
import com.tellatec.passservice.databinding.ActivityForgetPasswordBinding
import com.tellatec.passservice.login.vm.ForgetPasswordViewModel

@Route(path = "/pass/forgetPassword")
class ForgetPasswordActivity : BaseVMActivity<ForgetPasswordViewModel>(), View.OnClickListener {
    private lateinit var binding: ActivityForgetPasswordBinding
    /**
     * Set from the countdown stream; afterTextChanged reads it so typing cannot re-enable the send
     * button mid-countdown.
     */
    private var isCountDownIng = false
    private val countryCode = "86"
    /**
     * initLaunch registers the result callback on this launcher during initView, and
     * resultValidateCode later launches through it.
     */
    private val captchaLauncher = CaptchaLauncher()

    /**
     * Masks the middle four digits of an 11-character number, e.g. 13812345678 becomes
     * 138****5678. Any other length yields an empty string.
     */
    private fun encryptPhoneString(phone: String): String = if (phone.isNotEmpty() && phone.length == 11) {
        val head = phone.substring(0, 3)
        val tail = phone.substring(7, phone.length)
        "$head****$tail"
    } else {
        ""
    }

    /**
     * When the field holds exactly the mask of the stored phone, as set for logged-in users, this
     * returns the stored phone instead of the masked text.
     */
    private fun getRealNumberEdText(): String {
        val number = binding.etNumber.text.toString().trim()
        // Shorter input can never equal an 11-character mask, so it is returned without looking up
        // the stored phone.
        if (number.length < 11) {
            return number
        }
        val serviceManager =
            AppServiceManager.instance
        return if (number == encryptPhoneString(serviceManager.getUserInfoService().getPhone())) {
            serviceManager.getUserInfoService().getPhone()
        } else {
            number
        }
    }

    @SuppressLint("SetTextI18n", "SwitchIntDef")
    private fun initObserver() {
        // On success the countdown starts; on failure a true data.second opens the SMS captcha,
        // otherwise data.first is toasted.
        mViewModel?.getSimpleCodeLiveData()?.observe(this) {
            when (it.state) {
                1 -> {
                    loadingDialog.show()
                }

                2 -> {
                    loadingDialog.dismiss()
                    ToastUtil.show(getString(R.string.send_code_success_tips))
                    mViewModel?.countdown()
                }

                3 -> {
                    loadingDialog.dismiss()
                    val result = it.data
                    if (result != null && result.second) {
                        resultValidateCode(false)
                    } else {
                        val errMsg = result?.first
                        ToastUtil.show(errMsg)
                    }
                }
            }
        }

        // Each value is the seconds left. 0 restores the label and re-enables sending; anything
        // else shows, e.g., 42s and disables the button.
        mViewModel?.countdownLiveData?.observe(this) {
            if (it == 0) {
                isCountDownIng = false
                binding.tvSimpleCode.text = getString(R.string.get_identify_code)
                binding.tvSimpleCode.isEnabled = true
            } else {
                isCountDownIng = true
                binding.tvSimpleCode.text = "${it}s"
                binding.tvSimpleCode.isEnabled = false
            }

            // Only the exact value 55 reveals the voice-code row. Nothing here hides it again, so
            // it stays visible afterwards.
            if (it == 55) {
                //显示语音验证码
                binding.llVoiceLayout.visibility = View.VISIBLE
            }
        }

        // Same handling as the SMS stream, but success starts no countdown and a captcha demand
        // launches the voice variant.
        mViewModel?.getVoiceCodeLiveData()?.observe(this) {
            when (it.state) {
                1 -> {
                    loadingDialog.show()
                }

                2 -> {
                    loadingDialog.dismiss()
                    ToastUtil.show(getString(R.string.voice_identify_code_send_tips))
                }

                3 -> {
                    loadingDialog.dismiss()
                    val result = it.data
                    if (result != null && result.second) {
                        resultValidateCode(true)
                    } else {
                        val errMsg = result?.first
                        ToastUtil.show(errMsg)
                    }
                }
            }
        }

        mViewModel?.getVerifyCodeLiveData()?.observe(this) {
            when (it.state) {
                1 -> loadingDialog.show()
                2 -> {
                    loadingDialog.dismiss()
                    // A null token becomes an empty string and is still passed on. finish runs
                    // after navigate, so this screen closes once the next one is started.
                    val token = it.data ?: ""
                    ResetPasswordActivity.navigate(token, getRealNumberEdText())
                    finish()
                }

                3 -> {
                    loadingDialog.dismiss()
                    val errMsg = it.data
                    ToastUtil.show(errMsg)
                }
            }
        }
    }

    /**
     *  打开图形验证码页面
     *  successIsVoice true的时候为语音验证码
     */
    private fun resultValidateCode(successIsVoice: Boolean) {
        // The initLaunch callback reads this value back as response_code_type to choose between
        // the SMS and voice captcha requests.
        val responseCodeType: Int =
            if (successIsVoice) 1000002 else 1000001

        captchaLauncher.launch(
            this,
            GraphValidateCodeActivity::class.java,
            responseCodeType,
            "6",
            getRealNumberEdText(),
        )
    }


    override fun getLayout(): Any {
        // Stores the binding that every other method reads; touching the lateinit field before
        // this runs throws.
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.forgetHeaderView.viewLine.visibility = View.GONE
        binding.forgetHeaderView.ivBack.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.tvSimpleCode.setOnClickListener(this)
        binding.tvVoiceCode.setOnClickListener(this)
        binding.tvNextAction.setOnClickListener(this)
        binding.tvTitle.text = getString(if (isFormLogin()) R.string.set_password else R.string.forget_password)

        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sending is enabled only for an 11-character entry while no countdown runs. The
                // masked phone is also 11 characters, so it qualifies.
                binding.tvSimpleCode.isEnabled = s?.length == 11 && !isCountDownIng
                // The clear icon is hidden for logged-in users, whose number is fixed, and
                // whenever the field is empty.
                binding.ivDelete.visibility = if (isFormLogin() || (s?.isNotEmpty() != true)
                ) View.GONE else View.VISIBLE
                // Next needs an 11-character number and a non-empty code; the code field's watcher
                // checks the same pair from its side.
                binding.tvNextAction.isEnabled =
                    s?.length == 11 && binding.etCode.text.toString().isNotEmpty()
            }

        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNextAction.isEnabled =
                    s?.isNotEmpty() == true && binding.etNumber.text.toString().length == 11
            }

        })
        // setText fires the number watcher, which enables sending for the 11-character mask. Focus
        // is then removed so the number cannot be edited.
        if (isFormLogin()) {
            binding.etNumber.setText(
                encryptPhoneString(
                    AppServiceManager.instance.getUserInfoService().getPhone()
                )
            )
            binding.etNumber.isFocusable = false
        }
        // The callback is registered during view setup, before any click can call
        // captchaLauncher.launch.
        initObserver()
        initLaunch()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.forgetHeaderView.ivBack -> {
                finish()
            }

            binding.ivDelete -> {
                binding.etNumber.setText("")
            }

            binding.tvSimpleCode -> {
                mViewModel?.getSimpleCode(
                    getRealNumberEdText(),
                    countryCode
                )
            }

            binding.tvVoiceCode -> {
                mViewModel?.getVoiceCode(
                    getRealNumberEdText(),
                    countryCode
                )
            }

            binding.tvNextAction -> {
                mViewModel?.verifyCode(
                    getRealNumberEdText(),
                    countryCode,
                    binding.etCode.text.toString().trim()
                )
            }
        }
    }
    /**
     * 获取验证码 ticket 并调接口
     */
    private fun initLaunch() {
        // 发送验证码
        captchaLauncher.register(this) { result ->
            result?.let {
                // The mobile number is read again when the captcha page returns. Missing ticket,
                // randstr or appid values become empty strings.
                val map = mapOf(
                    "mobile" to getRealNumberEdText(),
                    "country_code" to countryCode,
                    "send_from" to "6",
                    "ticket" to it.getString("ticket", ""),
                    "randstr" to it.getString("randstr", ""),
                    "appid" to it.getString("appid", "")

                )
                // A missing type reads as 0 and matches neither branch, so no request is sent.
                when(it.getInt("response_code_type", 0)) {
                    1000001 -> {
                        mViewModel?.sendCaptcha(map)
                    }
                    1000002 -> {
                        mViewModel?.sendVoiceCaptcha(map)
                    }
                }

            }
        }
    }

    /**
     * 是否登录状态标记忘记密码
     */
    private fun isFormLogin(): Boolean {
        // The login state is read on every call, so each watcher event sees the current state.
        return AppServiceManager.instance.getLoginService().isLogin()
    }

    override fun getVMClass(): Class<ForgetPasswordViewModel> {
        return ForgetPasswordViewModel::class.java
    }

}
