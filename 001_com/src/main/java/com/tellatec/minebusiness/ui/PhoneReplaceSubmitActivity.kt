/*
 * Confirms a phone number change by sending a code to the number passed in the intent, then
 * submitting that code together with the intent's key. initView reads the extras, masks the number
 * for the tip, wires the listeners and observers, and calls isTime. isTime either requests a code
 * or resumes a countdown from a send made less than 60 seconds earlier, using the send time kept
 * in shared preferences. The view model's LiveData drive the rest of the flow. resultCode stores
 * the send time and calls resultTimer(60), and resultTime updates the resend button. isVoice
 * launches the graphic captcha page, and resultMobileSava saves the number, dispatches an event
 * and closes the page.
 */
package com.tellatec.minebusiness.ui

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.core.NetworkUtils2
import app.core.SpHelper
import app.core.ToastUtils2
import captcha.CaptchaLauncher
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.helper.SpanStyler
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityPhoneReplaceSubmitBinding
import com.tellatec.minebusiness.vm.PhoneReplaceSubmitViewModel
import com.tellatec.passservice.captcha.ui.GraphValidateCodeActivity
import component.event.EventDispatcher
import app.event.EventMessage

class PhoneReplaceSubmitActivity : BaseVMActivity<PhoneReplaceSubmitViewModel>() {
    private var phone: String? = null
    private var key: String? = null
    private var countryCode = "86"
    /**
     * This gates the resend button. It starts false and is set true only when the timer reports 0
     * or a send attempt finds no network.
     */
    private var isEnabled = false
    /**
     * This is the lock time in seconds after a code is sent; isTime measures the time left against
     * it.
     */
    private val countDown = 60L
    private lateinit var binding: ActivityPhoneReplaceSubmitBinding
    /**
     * The launcher is registered in initLaunch and launched from the isVoice observer. Its result
     * callback can trigger sendCaptcha.
     */
    private var mRegisterForActivityResultUtils = CaptchaLauncher()


    private fun initClickListener() {
        binding.viewHeader.backView.setOnClickListener {
            finish()
        }

        binding.viewCodeButton.setOnClickListener {
            if (!isEnabled) {
                return@setOnClickListener
            }
            // Cleared before the request so repeat taps are ignored until the timer reports 0, or
            // the network is unavailable, and it is set again.
            isEnabled = false
            binding.viewCodeButton.setTextColor(resources.getColor(R.color.color_b0b0b0))
            isTime()
        }

        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(editable: Editable?) {
                val string = editable.toString()
                // Submit is enabled only while the code field holds text.
                binding.viewSubmit.setEnabled(!TextUtils.isEmpty(string))
            }
        })



        binding.viewSubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (TextUtils.isEmpty(binding.viewInput.text)) {
                    ToastUtils2.show("请输入验证码")
                    return
                }
                // Sends the number, the typed code and the key; a success arrives through
                // resultMobileSava.
                mViewModel?.mobileSave(
                    mapOf(
                        "mobile" to phone.toString(),
                        "code" to binding.viewInput.text.toString(),
                        "key" to key.toString()
                    )
                )
            }
        })
    }

    private fun isTime() {
        // Seconds left is 60 minus the seconds since the stored send time. Example: a code sent at
        // 1000 s and a check at 1045 s gives 15, so the countdown resumes at 15. With nothing
        // stored, the stored time is 0, the result is far below 1, and a code is sent.
        var time = countDown - (System.currentTimeMillis() / 1000 - getTime())
        // At 1 second or less, the lock counts as over and a new code is requested.
        if (time <= 1) {
            // Without a network the button is re-enabled, so the user can retry by tapping.
            if (!NetworkUtils2.isNetworkAvailable()) {
                ToastUtils2.show("当前网络不可用！")
                isEnabled = true
                binding.viewCodeButton.setTextColor(resources.getColor(R.color.colorPrimary))
                return
            }
            // The country code is fixed here, while the captcha path in initLaunch uses
            // countryCode.
            mViewModel?.sendCode(
                mapOf(
                    "mobile" to phone.toString(),
                    "country_code" to "86",
                    "send_from" to "4"
                )
            )
        } else {
            mViewModel?.resultTimer(time)
        }
    }

    private fun observe() {
        mViewModel?.showDialog?.observe(this) { isShown ->
            if (isShown) loadingDialog.show() else loadingDialog.dismiss()
        }
        mViewModel?.resultCode?.observe(this) {
            // The time is stored in seconds, the same unit isTime subtracts, so reopening the page
            // resumes the remaining countdown.
            saveTime(System.currentTimeMillis() / 1000)
            mViewModel?.resultTimer(60)
        }
        mViewModel?.resultTime?.observe(this) {
            // 0 ends the countdown and is the only timer value that re-enables the resend button.
            if (it == 0) {
                isEnabled = true
                binding.viewCodeButton.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.viewCodeButton.text = "重新发送"
            } else {
                binding.viewCodeButton.text = "重新发送（" + it + "s)"
            }
        }

        mViewModel?.resultMobileSava?.observe(this) {
            // Both stored keys take the number that this page verified.
            SpHelper.getSp("dybx_sp_common_config").putString("mobile", "" + phone)
            SpHelper.getSp("dybx_sp_common_config").putString("origin_mobile", "" + phone)
            // Other listeners are notified of the change before the page closes.
            EventDispatcher.getInstance().dispatch(EventMessage(1048674, ""))
            finish()
        }
        mViewModel?.isVoice?.observe(this) {
            // The action value selects the captcha mode; 1000001 is also the type that
            // initLaunch's callback requires before it sends.
            val actionAudio = if (it) {
                1000002
            } else {
                1000001
            }
            mRegisterForActivityResultUtils.launch(
                this, GraphValidateCodeActivity::class.java, actionAudio,
                "4",
                phone ?: ""
            )

        }

    }

    override fun getVMClass(): Class<PhoneReplaceSubmitViewModel>? {
        return PhoneReplaceSubmitViewModel::class.java
    }

    override fun getLayout(): Any? {
        // binding is lateinit and assigned only here, so this must run before any listener or
        // observer uses it.
        binding = ActivityPhoneReplaceSubmitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        phone = intent.getStringExtra("phone")
        key = intent.getStringExtra("key")
        binding.viewHeader.titleView.setText("更换手机号")

        // The mask keeps the first 3 and last 4 characters, so 12345678901 becomes 123****8901. A
        // null phone falls back to a length of 11, and each substring then becomes the text
        // "null".
        val length = phone?.length ?: 11

        val phoneCode =
            phone?.substring(0, 3).toString() + "****" + phone?.substring(
                length - 4,
                length
            ).toString()
        val span: SpannableStringBuilder? = SpanStyler.highlightText(
            "已向 +86 ${phoneCode}发送验证码",
            "+86 $phoneCode",
            resources.getColor(R.color.colorPrimary)
        )

        binding.viewTip.setText(span)


        // Observers are attached before isTime, so the results it triggers are handled.
        initClickListener()
        observe()
        isTime()
        initLaunch()
    }

    private fun getTime(): Long {
        // Returns 0 when no code has ever been sent, which makes isTime send a code straight away.
        return SpHelper.getSp("config").getLong("phone_replace_verify", 0)
    }

    private fun initLaunch() {
        mRegisterForActivityResultUtils.register(
            this
        ) { result: Bundle? ->
            if (result != null) {
                val map = mutableMapOf(
                    "mobile" to phone.toString(),
                    "country_code" to countryCode,
                    "send_from" to "4"
                )
                // Missing keys default to empty strings, so the map always carries all three
                // captcha fields.
                val ticket = result.getString("ticket", "")
                map["ticket"] = ticket
                val randStr = result.getString("randstr", "")
                map["randstr"] = randStr
                val appId = result.getString("appid", "")
                map["appid"] = appId
                val type = result.getInt("response_code_type", 0)
                if (type == 1000001) {
                    //非语音验证的结果才发送验证码
                    mViewModel?.sendCaptcha(map)
                }
            }

        }
    }

    private fun saveTime(nowTime: Long) {
        SpHelper.getSp("config").putLong("phone_replace_verify", nowTime)
    }

}
