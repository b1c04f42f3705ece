/*
 * Collects a new 11-digit phone number and submits it for verification before opening
 * PhoneReplaceSubmitActivity. The submit button is enabled only when the input is exactly 11
 * characters, and the debounced click checks the length again before calling newMobileVerify. The
 * view model's showDialog drives the loading dialog, and each result value opens the submit page
 * with the returned phone and the key from the launching intent. Event 1048674 closes this page.
 */
package com.tellatec.minebusiness.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.minebusiness.databinding.ActivityPhoneReplaceBinding
import com.tellatec.minebusiness.vm.PhoneReplaceViewModel
import com.tellatec.passservice.R
import component.event.EventDispatcher
import app.core.SpHelper
import app.core.ToastUtils2
import app.event.EventListener2
import app.event.EventMessage

/**
 * 更换手机号输入页面
 */
class PhoneReplaceActivity : BaseVMActivity<PhoneReplaceViewModel>(), EventListener2 {

    private lateinit var binding: ActivityPhoneReplaceBinding
    /**
     * Read from the launching intent and handed on unchanged to the submit page.
     */
    private var key: String? = null
    /**
     * The phone from the last result. It starts null, so the first result always resets the stored
     * verify timestamp.
     */
    private var phone: String? = null

    override fun getVMClass(): Class<PhoneReplaceViewModel> {
        return PhoneReplaceViewModel::class.java
    }

    override fun getLayout(): Any {
        binding = ActivityPhoneReplaceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // 注册事件, 收到后关闭页面
        EventDispatcher.getInstance().register(1048674, this)
        key = intent.getStringExtra("key");
        binding.viewHeader.tvTitle.text = "更换手机号"
        initClickListener()
        observe()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048674, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        if (event?.code == 1048674) {
            finish()
        }
    }

    private fun initClickListener() {
        binding.viewHeader.ivBack.setOnClickListener {
            finish()
        }
        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString().length
                // Enabled only at exactly 11 characters: 10 or 12 leave the button disabled.
                binding.viewSubmit.isEnabled = input == 11
            }
        })
        binding.viewSubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val text = binding.viewInput.text
                // Catches an empty or short input that arrives through a click. Inputs longer than
                // 11 characters are not checked here.
                if (TextUtils.isEmpty(text) || text.toString().length < 11) {
                    ToastUtils2.showToast(R.string.check_phone_number_tips)
                    return
                }
                mViewModel?.newMobileVerify(text.toString())
            }
        })
    }

    private fun observe() {
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }

        mViewModel?.result?.observe(this) {
            // A different number resets "phone_replace_verify" to 0, while the same number keeps
            // the stored value.
            if (phone != it) { // 手机号变化时清除上一次的记录
                val sp = SpHelper.getSp("config")
                sp.putLong("phone_replace_verify", 0L)
            }
            phone = it // 再保存当前接口返回的手机号
            val intent = Intent(this, PhoneReplaceSubmitActivity::class.java)
            intent.putExtra("phone", it)
            intent.putExtra("key", key);
            startActivity(intent)
        }
    }

}
