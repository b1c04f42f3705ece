/*
 * Shows a loading dialog while a pre-login call runs, and sends the user to the login page if this
 * screen is still open after ten seconds. initView first fills bind_page from the intent. It then
 * posts the pre-login runnable at 500 ms and the timeout message at 10 000 ms, both on the same
 * handler. onDestroy removes both pending items so neither runs after the activity is gone.
 */
package com.tellatec.passservice.login.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.passservice.databinding.ActivityLoginLoadingBinding
import com.tellatec.passservice.login.utils.AuthUtils
import app.core.Logger
import kotlin.jvm.JvmField
import app.router.Router

@Route(path = "/pass/loginlaoding")
class LoginLoadingActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginLoadingBinding
    private val MESSAGE_TYPE = 1999
    @JvmField
    @Autowired(name = "bind_page")
    var bind_page = ""
    /**
     * Reads bind_page when it runs, so it relies on the injection that initView performs before
     * posting it.
     */
    private val runnable: Runnable = Runnable {
        AuthUtils.instance.preLogin2(this, bind_page);
    }

    /**
     * Built during construction, so it uses the constructing thread's looper; the !! throws if
     * that thread has none.
     */
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            // Only the timeout message navigates; the pre-login runnable is posted as a callback
            // and never reaches handleMessage.
            if (MESSAGE_TYPE == msg.what) {
                Router.getInstance().build("/pass/login").navigation();
                finish()
            }
        }
    }

    override fun initView() {
        // Must come before posting the runnable, or preLogin2 would receive the default empty
        // bind_page.
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        loadingDialog.show()
        handler.postDelayed(runnable, 500L)
        //超时未完成则跳转到登录页
        handler.sendEmptyMessageDelayed(MESSAGE_TYPE, (1000 * 10).toLong())

        Logger.e(" LoginActivity111  bind_page == $bind_page")
    }

    override fun onDestroy() {
        if (handler.hasMessages(MESSAGE_TYPE)) {
            handler.removeMessages(MESSAGE_TYPE)
        }
        handler.removeCallbacks(runnable)
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun getLayout(): View {
        binding = ActivityLoginLoadingBinding.inflate(layoutInflater)
        return binding.root
    }
}
