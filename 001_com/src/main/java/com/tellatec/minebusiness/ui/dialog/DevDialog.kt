/*
 * Shows a password prompt whose typed text is compared with a value kept in the "config"
 * preferences, and reports the outcome to an optional DevDialogListener. onCreate inflates the
 * layout, binds the three views and then attaches click handling, so the lateinit views are only
 * usable after it has run. Both buttons dismiss the dialog before calling the listener. The close
 * path passes on the runInBackground flag of the options object, whose other two flags are read
 * once in onCreate.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.SpHelper
import app.core.ToastUtils2
import com.alibaba.fastjson.JSON
import com.tellatec.minebusiness.R
import com.tellatec.uicomponent.dialog.DDialog

class DevDialog(context: Context) : DDialog<DevDialog>(context), View.OnClickListener {

    lateinit var devEdit: EditText
    lateinit var tvClose: TextView
    lateinit var tvConfirm: TextView
    private var listener: DevDialogListener? = null

    private val options: DevDialogOptions = DevDialogOptions()

    /**
     * The stored preference is a JSON text whose object holds the password under the same key as
     * the preference itself. Any exception while reading or parsing yields null, and null never
     * equals the edit text's string, so confirm then only shows the error toast.
     */
    private fun getStoredPassword(): String? {
        return try {
            val sw = SpHelper.getInstance("config").getString("dbj_dev_psd")
            JSON.parseObject(sw).getString("dbj_dev_psd")
        } catch (e: Exception) {
            null
        }
    }

    private fun initListeners() {
        tvClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    private fun initViews() {
        devEdit = findViewById(R.id.dev_edit)
        tvClose = findViewById(R.id.dev_close)
        tvConfirm = findViewById(R.id.dev_confirm)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dev_confirm -> {
                // Plain string equality with the typed text, with no trimming. On a match the
                // dialog closes first and the listener is notified afterwards.
                if (getStoredPassword() == devEdit.text.toString()) {
                    dismiss()
                    listener?.onConfirm()
                } else {
                    ToastUtils2.show("密码错误！")
                }
            }

            R.id.dev_close -> {
                dismiss()
                listener?.onClose(options.runInBackground)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dev)
        initViews()
        initListeners()

        // 设置弹窗属性
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window?.setGravity(Gravity.CENTER)
        }
    }

    fun setOnListener(listener: DevDialogListener?) {
        this.listener = listener
    }

    interface DevDialogListener {
        fun onConfirm()
        fun onClose(isRunBackground: Boolean)
    }

    /**
     * cancelable and canceledOnTouchOutside are applied once in onCreate, so changing them later
     * has no effect. runInBackground is read at the moment the close button is clicked.
     */
    class DevDialogOptions {
        var cancelable: Boolean = false
        var canceledOnTouchOutside: Boolean = false
        var runInBackground: Boolean = false
    }
}
