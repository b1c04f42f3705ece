/*
 * Lets a user type a new password twice and then either submit it or skip this step. launch sends
 * the token, the account and the WeChat-bind flag as route extras, and initView injects them into
 * the fields before it wires the listeners. Two text watchers enable the complete button only
 * while both fields are non-empty and equal. A click on it then checks the pattern and calls the
 * view model. The result comes back through modifyPwdLiveData. On success, as in the skip
 * callback, the screen may open WeChat binding and then finishes.
 */
package com.tellatec.passservice.login.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivitySetPasswordBinding
import app.core.KeyboardUtils2
import com.tellatec.passservice.login.vm.SetPasswordViewModel
import com.tellatec.uicomponent.model.UiState
import app.core.SpHelper
import app.core.ToastUtils2
import app.router.Router

@Route(path = "/pass/setPassword")
class SetPasswordActivity : BaseVMActivity<SetPasswordViewModel>(), View.OnClickListener {

    private lateinit var binding: ActivitySetPasswordBinding

    @Autowired(name = "isShowWxBindShow")
    @JvmField
    var isWxBindShow = false

    @Autowired(name = "token")
    @JvmField
    var token: String = ""

    @Autowired(name = "account")
    @JvmField
    var account: String = ""

    //密码规则，这里须同时包含字母和数字，长度是8~16位的
    private val regex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$".toRegex()

    private fun showWxBindShow(){
        if (isWxBindShow){
            Router.getInstance().build("/pass/bind_wei_xin").navigation()
        }
    }

    companion object {
        /**
         * These keys must match the ones the injector reads. The boolean travels as
         * "isShowWxBindShow" but is stored in isWxBindShow.
         */
        fun launch(token: String, account: String, isShowWxBindShow: Boolean) {
            Router.getInstance().build("/pass/setPassword")
                .withString("token", token)
                .withString("account", account)
                .withBoolean("isShowWxBindShow", isShowWxBindShow)
                .navigation()
        }
    }

    override fun getLayout(): Any {
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Fills token, account and isWxBindShow from the launching intent. The click handlers read
        // these fields, so this must run before any click.
        Router.getInstance().inject(this)
        binding.ivOneEye.setOnClickListener(this)
        binding.ivTwoEye.setOnClickListener(this)
        binding.tvCompleteAction.setOnClickListener(this)
        binding.tvToMain.setOnClickListener(this)
        binding.etOnePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivOneEye.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // The second watcher mirrors this one, so editing either field re-evaluates the
                // button. For example, "abc" against "ab" leaves it disabled, and so do two empty
                // fields.
                binding.tvCompleteAction.isEnabled =
                    s?.isNotEmpty() == true && s.toString() == binding.etTwoPassword.text.toString()
            }
        })

        binding.etTwoPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivTwoEye.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.tvCompleteAction.isEnabled =
                    s?.isNotEmpty() == true && s.toString() == binding.etOnePassword.text.toString()
            }
        })
        initObserver()
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.ivOneEye -> {
                togglePasswordEditTextVisibility(binding.etOnePassword, binding.ivOneEye)
            }
            binding.ivTwoEye -> {
                togglePasswordEditTextVisibility(binding.etTwoPassword, binding.ivTwoEye)
            }
            binding.tvCompleteAction -> {
                KeyboardUtils2.hideKeyboard(this)
                // Only the first field is checked against the pattern, because the button is
                // enabled only while both fields hold the same text.
                if (binding.etOnePassword.text.toString().matches(this.regex)) {
                    // This call returns no result; the outcome arrives through modifyPwdLiveData,
                    // which initObserver handles.
                    mViewModel?.setPassword(
                        1,
                        token,
                        binding.etOnePassword.text.toString(),
                        account
                    )
                } else {
                    ToastUtils2.show(getString(R.string.pwd_toast_rule))
                }
            }
            binding.tvToMain ->{
                // finish runs only when the view model invokes this callback.
                mViewModel?.skipResetPassword {
                    showWxBindShow()
                    finish()
                }
            }
        }
    }

    /**
     * 设置密码框的可见状态
     */
    private fun togglePasswordEditTextVisibility(editText: EditText, ivIcon: ImageView) {
        // Only the exact text-plus-password type counts as hidden. Any other type, including the
        // visible-password variation, is switched to hidden.
        if (editText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // 显示密码
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            ivIcon.setImageResource(R.drawable.login_icon_eye_open)
        } else {
            // 隐藏密码
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ivIcon.setImageResource(R.drawable.login_icon_eye_close)
        }
        // 将光标移动到文本末尾
        editText.setSelection(editText.text.length)
        // The typeface is reset after each type change so that the hidden and visible states both
        // use the default typeface.
        editText.typeface = Typeface.DEFAULT
    }


    override fun getVMClass(): Class<SetPasswordViewModel> {
        return SetPasswordViewModel::class.java
    }

    /**
     * Left empty so the back key does nothing. The screen closes only on success or through the
     * skip callback.
     */
    override fun onBackPressed() {}

    @SuppressLint("SwitchIntDef")
    private fun initObserver() {
        mViewModel?.modifyPwdLiveData?.observe(this) {
            // Values other than 1, 2 and 3 have no effect, so the loading dialog stays as it was.
            when (it.state) {
                1 -> {
                    loadingDialog.show()
                }
                2 -> {
                    loadingDialog.dismiss()
                    showWxBindShow()
                    // This flag is written only on the success path; the skip path finishes
                    // without setting it.
                    SpHelper.getInstance("dybx_sp_common_config").put("login_switchover_password", true)
                    finish()
                }
                3 -> {
                    loadingDialog.dismiss()
                    // On failure, data is cast to String, so the view model must post a String
                    // message with state 3.
                    ToastUtils2.show(it.data as String)
                }
            }
        }
    }

}
