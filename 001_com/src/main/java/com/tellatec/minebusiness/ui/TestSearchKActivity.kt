/*
 * Lets a logged-in user open a lesson screen by typing a numeric lesson id. The button handler
 * trims the input and rejects empty or non-integer text with a toast. It then either sets the
 * common mode to "2" and routes to the detail screen with lesson_id, or sends the user to login.
 * onDestroy sets the mode back to "1" when this screen goes away.
 */
package com.tellatec.minebusiness.ui

import android.text.TextUtils
import android.view.View
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.databinding.ActivityTestSearchKBinding
import com.tellatec.minebusiness.vm.AboutViewModel
import app.router.Router
import app.core.ToastUtils2 as ToastUtils

/**
 * 体验U系列
 */
class TestSearchKActivity: BaseVMActivity<AboutViewModel>() {

    private lateinit var binding: ActivityTestSearchKBinding

    override fun initView() {
        supportActionBar?.hide()
        binding.testSearchKHeader.commonTitle.text = "体验U系列"
        initDevMode()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppOptions.CommonConfig.setMode("1")
    }

    override fun getLayout(): View {
        binding = ActivityTestSearchKBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    private fun initDevMode() {
    }

    private fun initListener() {
        binding.testSearchKBtn.setOnClickListener {
            // Example: " 42 " becomes "42", passes both checks and is later routed as lesson_id
            // 42.
            val id = binding.testSearchKEt.text.toString().trim()
            if (TextUtils.isEmpty(id)) {
                ToastUtils.show("请在上方输入正确id")
                return@setOnClickListener
            }
            try {
                // Parsed only to validate it. Text such as "abc", or a number past the Int range
                // such as "3000000000", throws and is rejected, while "-5" passes.
                Integer.parseInt(id)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("请输入正确id")
                return@setOnClickListener
            }
            if (AppServiceManager.getLoginService().isLoggedIn()) {
                AppOptions.CommonConfig.setMode("2")
                Router.getInstance().build("/study/detailTestK").withInt("lesson_id", Integer.parseInt(id)).navigation()
            } else {
                ToastUtils.show("请先去登录")
                // When the user is not logged in, the mode is not changed and no navigation
                // happens; the login flow is started instead.
                AppServiceManager.getLoginService().toLogin(this)
            }
        }

        binding.testSearchKHeader.commonClose.setOnClickListener {
            finish()
        }
    }

}
