/*
 * Hosts a dialog that shows a QR code image from the routed "imgUrl" argument and closes itself
 * when the dialog goes away. initView injects the argument first, then builds and shows the
 * dialog. The image view is looked up in the show listener, once the dialog's layout is displayed.
 */
package com.tellatec.passservice.bindWx.ui

import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.helper.loadImageWithBigBackground
import com.tellatec.passservice.R
import com.tellatec.uicomponent.dialog.NormalDialogExt
import kotlin.jvm.JvmField
import app.router.Router

@Route(path = "/dialog/qrcode")
class QrcodeDialogActivity: BaseActivity() {
    @JvmField
    @Autowired(name = "imgUrl")
    var imgUrl: String = ""
    override fun getLayout(): Any {
        return R.layout.activity_qrcode_dialog
    }

    override fun initView() {
        // Must run before the dialog is shown; otherwise imgUrl stays empty when the image loads.
        Router.getInstance().inject(this)
        val dialog = NormalDialogExt(this)
            .withLayout(R.layout.dialog_qrcode)
            .withClickListener(R.id.qrcode_dialog_close) {
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnButton(true)
        // Any dismissal, by cancel, outside touch or button, finishes the activity so it never
        // stays without its dialog.
        dialog.setOnDismissListener {
            finish()
        }

        dialog.setOnShowListener {
            val imageView = dialog.findView(R.id.qrcode_dialog_iv) as ImageView?
            if (imageView != null) {
                imageView.loadImageWithBigBackground(imgUrl)
            }
        }
        dialog.show()
    }
}
