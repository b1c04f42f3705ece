/*
 * Lets the user type a new password twice and submits it through SetPasswordViewModel. The title
 * and request mode depend on whether the login service reports an active login flow. token and
 * account arrive as intent extras and are filled by Router injection at the start of initView.
 * Text watchers enable the complete button only while both fields are non-empty and equal; the
 * click handler then checks the format rule before calling setPassword. initObserver follows
 * modifyPwdLiveData and finishes the screen on success.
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
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityResetPasswordBinding
import app.core.KeyboardUtils2
import com.tellatec.passservice.login.vm.SetPasswordViewModel
import app.core.SpHelper
import app.core.ToastUtils2
import app.router.Router
import kotlin.jvm.JvmField

@Route(path = "/pass/resetPassword")
class ResetPasswordActivity : BaseVMActivity<SetPasswordViewModel>(), View.OnClickListener {

    private lateinit var binding: ActivityResetPasswordBinding
    /**
     * Passed unchanged to setPassword; it stays empty unless the launching intent carries a
     * "token" extra.
     */
    @JvmField
    @Autowired(name = "token")
    var token = ""

    @JvmField
    @Autowired(name = "account")
    var account = ""

    /**
     * Allows 8 to 16 characters, letters and digits only, with at least one of each: "abc12345"
     * passes, while "abcdefgh" (no digit) and "abc_1234" (underscore) fail.
     */
    private val regex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$".toRegex()

    companion object {
        // Puts the extras under the same keys that the injection in initView reads back.
        fun navigate(token: String, account: String) {
            Router.getInstance().build("/pass/resetPassword")
                .withString("token", token)
                .withString("account", account)
                .navigation()
        }
    }

    override fun getLayout(): Any {
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initView() {
        Router.getInstance().inject(this)
        binding.resetHeaderView.viewLine.visibility = View.GONE
        binding.resetHeaderView.backView.setOnClickListener(this)

        binding.ivOneEye.setOnClickListener(this)
        binding.ivTwoEye.setOnClickListener(this)
        binding.tvCompleteAction.setOnClickListener(this)

        binding.etOnePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //用不到
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                //用不到
            }

            // Compares against the other field's current text, so the button updates whichever
            // field changes last.
            override fun afterTextChanged(s: Editable?) {
                binding.ivOneEye.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvCompleteAction.isEnabled = s != null && s.isNotEmpty() && s.toString() == binding.etTwoPassword.text.toString()
            }

        })

        binding.etTwoPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //用不到
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                //用不到
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivTwoEye.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvCompleteAction.isEnabled = s != null && s.isNotEmpty() && s.toString() == binding.etOnePassword.text.toString()
            }

        })

        //从登录跳转过来时标题显示设置密码，否则显示重置密码
        if (isFormLogin()) {
            binding.tvTitle.text = getString(R.string.set_password)
        } else {
            binding.tvTitle.text = getString(R.string.reset_password)
        }

        initObserver()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.resetHeaderView.backView -> finish()
            // Both eye icons share togglePasswordEditTextVisibility and differ only in which field
            // and icon they pass.
            binding.ivOneEye -> {
                togglePasswordEditTextVisibility(binding.etOnePassword, binding.ivOneEye)
            }
            binding.ivTwoEye -> {
                togglePasswordEditTextVisibility(binding.etTwoPassword, binding.ivTwoEye)
            }
            binding.tvCompleteAction -> {
                KeyboardUtils2.instance.hideKeyboard(this)
                // Only the first field is validated, because the watchers have already required
                // the second field to match it.
                if (regex.matches(binding.etOnePassword.text.toString())) {
                    // Mode 1 is sent during the login flow and mode 2 otherwise, the same
                    // condition that picks the title.
                    mViewModel?.setPassword(if (isFormLogin()) 1 else 2, token, binding.etOnePassword.text.toString(), account)
                } else {
                    ToastUtils2.show(getString(R.string.pwd_toast_rule))
                }
            }
        }
    }

    /**
     * @param editText   设置密码
     * @param ivIcon    小图标
     */
    private fun togglePasswordEditTextVisibility(editText: EditText, ivIcon: ImageView) {
        // Only the exact masked type switches to visible; any other input type, including the
        // visible one, is reset to masked.
        if (editText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ivIcon.setImageResource(R.drawable.login_icon_eye_open)
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ivIcon.setImageResource(R.drawable.login_icon_eye_close)
        }
        // Moves the cursor to the end of the text after the input type change.
        editText.setSelection(editText.text.length)
        // Restores the default typeface, since switching between password variations can change
        // the field's font.
        editText.typeface = Typeface.DEFAULT
    }

    @SuppressLint("SwitchIntDef")
    private fun initObserver() {
        // State 1 shows the loading dialog, state 2 closes it and finishes, and state 3 closes it
        // and shows it.data as a toast; any other state is ignored.
        mViewModel?.modifyPwdLiveData?.observe(this) {
            when (it.state) {
                1 -> {
                    loadingDialog.show()
                }
                2 -> {
                    loadingDialog.dismiss()
                    //设置密码请求正确后执行
                    SpHelper.getInstance("dybx_sp_common_config").put("login_switchover_password", true) //处于密码登录
                    finish()
                }
                3 -> {
                    loadingDialog.dismiss()
                    ToastUtils2.show(it.data)
                }
            }
        }
    }

    /***
     * 是 App 正常登陆时设置密码吗
     */
    private fun isFormLogin(): Boolean {
        // Decides both the title and the setPassword mode, and is read again on each click rather
        // than cached.
        return AppServiceManager.instance.getLoginService().isInLoginFlow()
    }

    override fun getVMClass() = SetPasswordViewModel::class.java

}
