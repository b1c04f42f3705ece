/*
 * Shows the account-deletion screen, whose only action opens the system dialer prefilled with the
 * tel number. If no app handles the dial intent, startActivity throws. In that case an AlertDialog
 * showing the number is displayed and the error is logged.
 */
package com.tellatec.minebusiness.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.minebusiness.databinding.ActivityDeleteAccountBinding
import app.core.Logger

/**
 * 注销账号
 */
class DeleteAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityDeleteAccountBinding

    private var dialog: AlertDialog? = null
    private val tel: String = "4000000000"
    override fun initView() {
        supportActionBar?.hide()
        binding.deleteHeader.commonClose.setOnClickListener {
            finish()
        }

        binding.deleteHeader.commonTitle.text = "注销账号"
        //调用系统拨打电话
        binding.deleteCallPhone.setOnClickListener {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:$tel")
                startActivity(intent)
            } catch (e: Exception) {
                // The dialog is created on the first failure and kept in the field, so repeated
                // taps reuse one instance instead of building a new one each time.
                if (null == dialog) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage("您的设备无法拨打电话，请用手机拨打：$tel")
                    // The lambda's dialog parameter shadows the field and refers to the dialog
                    // whose button was pressed.
                    builder.setPositiveButton("我知道了") { dialog, _ -> dialog?.dismiss() }
                    dialog = builder.create()
                }
                dialog?.show()
                Logger.e("注销账号-拨打电话异常：${e.message}")
            }
        }
    }

    override fun getLayout(): View {
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }
}
