/*
 * Collects a six-digit code for removing a device and hands it to the hosting Context. The
 * constructor casts that Context to DeviceManager, so building the dialog with any other Context
 * throws ClassCastException. The starting countdown value comes from the constructor and is
 * written into InputPwdView in initViews. Confirming with exactly six characters calls
 * removeDevice and then dismisses the dialog.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.ui.view.InputPwdView
import com.tellatec.uicomponent.dialog.DDialog
import device.DeviceManager

class RemoveDeviceDialog(context: Context, phoneNumber: String, time: Int) : DDialog<RemoveDeviceDialog>(context), View.OnClickListener {
    private var phoneNumber: String = ""
    lateinit var tvClose: TextView
    lateinit var tvConfirm: TextView
    private var repeatTime: Int = 0
    private var pwdView: InputPwdView? = null
    private var listener: DeviceManager? = null

    init {
        this.phoneNumber = phoneNumber
        repeatTime = time
        // The same DeviceManager receives removeDevice on confirm and is also registered with
        // InputPwdView in initViews.
        listener = context as DeviceManager
    }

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

    override fun onStop() {
        super.onStop()
        pwdView?.setBlinkLine(false)
    }

    private fun initViews() {
        tvClose = findViewById(R.id.cancel_text)
        tvConfirm = findViewById(R.id.confirm_text)
        pwdView = findViewById(R.id.input_pwd_view)
        val phone = if (!TextUtils.isEmpty(CommonConfig2.sessionId)) CommonConfig2.sessionId else AppServiceManager.instance.getUserInfoService().getPhone()
        pwdView?.setTips(phone.toString())
        pwdView?.setDeviceRemoveListener(listener)
        // repeatTime only reaches the view here, once the layout has been inflated in onCreate.
        pwdView?.setTime(repeatTime)
    }

    /**
     * The field repeatTime is not updated here, only the view. Before onCreate, pwdView is null
     * and the call does nothing.
     */
    fun setRepeatTime(repeatTime: Int) {
        pwdView?.setTime(repeatTime)
    }

    private fun initListeners() {
        tvClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_text -> {
                dismiss()
            }

            R.id.confirm_text -> {
                // Shorter or longer input is ignored and the dialog stays open. On success
                // removeDevice is called before the dialog is dismissed.
                if (pwdView != null && pwdView!!.getPwdStr() != null && pwdView!!.getPwdStr()!!.length == 6) {
                    listener?.removeDevice(pwdView?.getPwdStr() ?: "")
                    dismiss()
                }
            }
        }
    }

}
