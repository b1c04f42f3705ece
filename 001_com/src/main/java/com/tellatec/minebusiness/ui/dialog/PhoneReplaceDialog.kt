/*
 * Collects a six-digit code for changing the phone number and spaces out code requests with a
 * 60-second cooldown. The time of the last request is stored as epoch seconds under
 * "phone_replace" in the "config" preferences. Each show clears the input and calls
 * refreshCountdown. That either resumes the remaining cooldown or, once it has run out and the
 * network is up, stores the current time, starts a full countdown and calls the listener's
 * onApiEven. The countdown is a main-dispatcher coroutine that pushes the seconds left to
 * InputPwdView, and dismiss cancels it.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.core.Logger
import app.core.NetworkUtils2
import app.core.SpHelper
import app.core.ToastUtils2
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.helper.SpanStyler
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.ui.view.InputPwdView
import com.tellatec.router.AppRouter
import com.tellatec.uicomponent.dialog.DDialog
import device.DeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneReplaceDialog(context: Context, time: Int) :
    DDialog<PhoneReplaceDialog>(context), View.OnClickListener, DeviceManager {

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var pwdView: InputPwdView? = null
    private var listener: PhoneReplaceListener? = null
    // 总时长(秒)
    private val totalSeconds: Long = 60
    // 时间间隔(毫秒)
    private val tickIntervalMillis: Long = 1 * 1000
    private var countdownTime = time
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_code_inner_layout)
        initViews()
        initListeners()
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * On the first show, onCreate runs inside super.show, so pwdView is still null here and
     * clearPwd is skipped. The countdown's first view update comes only after a one-second delay,
     * by which time the view has been bound.
     */
    override fun show() {
        pwdView?.clearPwd()
        refreshCountdown()
        super.show()

    }

    /**
     * Cancelling the job stops further setTime calls on a dialog that is no longer visible.
     */
    override fun dismiss() {
        super.dismiss()
        Logger.e("runBlocking === dismissdismissdismiss ")
        countdownJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        pwdView?.setBlinkLine(false)
    }

    override fun removeDevice(code: String) {

    }

    /**
     * This DeviceManager callback reruns the cooldown check, so it either resumes the countdown or
     * starts a new request.
     */
    override fun restartRepeatTime() {
        refreshCountdown()
    }

    private fun initViews() {
        tvCancel = findViewById(R.id.cancel_text)
        tvConfirm = findViewById(R.id.confirm_text)
        pwdView = findViewById(R.id.input_pwd_view)
        // The number shown in the tip is CommonConfig2.sessionId when it is non-empty, and
        // otherwise the phone number from the user info service.
        val phone = if (!TextUtils.isEmpty(CommonConfig2.sessionId)) {
            CommonConfig2.sessionId
        } else AppServiceManager.instance.getUserInfoService().getPhone()
        pwdView?.setAuthCodeTipsText("已向${phone}发送验证码，输入后方可继续更换手机号")
        pwdView?.setConfirmText("下一步")
        val serviceText = SpanStyler.highlightText(
            "收不到验证码，请联系客服",
            "联系客服",
            context.resources.getColor(R.color.colorPrimary)
        )
        pwdView?.showServicePersonText(true, serviceText)
        pwdView?.setDeviceRemoveListener(this)

    }

    /**
     * 重新启动间隔时间
     */
    private fun refreshCountdown() {
        // Example: the last request was at 1000 s and now is 1045 s, so the difference is 60 - 45
        // = 15 and a 15-second countdown resumes. With nothing stored the default is 0, so the
        // difference is far below 1 and a new request is made.
        val difference = totalSeconds - (System.currentTimeMillis() / 1000 - getLastRequestTime())
        Logger.e("runBlocking === $difference ")
        // A remainder of exactly 1 second or less counts as expired.
        if (difference > 1) {
            startCountdown(difference)
        }else {
            // Returning here neither saves a time nor starts a countdown, so the next show or
            // restart tries again.
            if (!NetworkUtils2.isConnected()) {
                ToastUtils2.show("当前网络不可用！")
                return
            }
            
            // 保存请求时间
            saveLastRequestTime(System.currentTimeMillis() / 1000)
            startCountdown(totalSeconds)
            listener?.onApiEven()
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: PhoneReplaceListener) {
        listener = mOnItemClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_text -> {
                dismiss()
            }

            R.id.confirm_text -> {
                // Only input of exactly six characters reaches the listener. Confirm never
                // dismisses the dialog itself, which is left to the listener.
                if (pwdView != null && pwdView!!.getPwdStr() != null && pwdView!!.getPwdStr()!!.length == 6) {
                    listener?.onConfirm(pwdView?.getPwdStr() ?: "")
                }
            }
        }
    }

    interface PhoneReplaceListener {
        fun onConfirm(pwd: String)
        fun onApiEven()
    }

    // 定时器
    private fun startCountdown(time: Long) {
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            val times = time.toInt()
            // Example for time = 3: the view shows 2 after one second, 1 after two seconds and 0
            // after three seconds, when the loop ends.
            for (i in 0 until times) {
                delay(tickIntervalMillis)
                val remainingSeconds = time - i - 1
                if (remainingSeconds > 0) {
                    updateTimeView(remainingSeconds.toInt())
                } else {
                    updateTimeView(0)
                }
            }
        }
    }

    // 保存上次请求时间
    private fun saveLastRequestTime(time: Long) {
        SpHelper.getInstance("config").putLong("phone_replace", time)
    }

    // 获取上次请求时间
    private fun getLastRequestTime(): Long {
        val time = SpHelper.getInstance("config").getLong("phone_replace", 0)
        return time
    }

    private fun updateTimeView(time: Int) {
        pwdView?.setTime(time)
    }

    private fun initListeners() {
        tvCancel?.setOnClickListener(this)
        tvConfirm?.setOnClickListener(this)
        pwdView?.setServicePersonTxtOnClick {
            // The router URL is read from the "sp_main" preferences on every tap rather than once.
            val url = SpHelper.getInstance("sp_main").getString("key_floating_service_router")
            AppRouter.dispatchUrl(context, url)
        }
    }

}
