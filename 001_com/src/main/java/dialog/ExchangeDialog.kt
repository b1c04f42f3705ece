package dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.tellatec.commonservice.HostConfig
import com.tellatec.helper.underlineText
import com.tellatec.talnonor.R
import per.goweii.anylayer.a_2
import per.goweii.anylayer.b_2
import app.router.Router

object ExchangeDialog {
    /**
     * 兑换确认弹窗
     */
    fun showConfirmDialog(
        context: Context,
        dialogTitle: String,
        dialogDes: String,
        dialogBtn: String,
        confirmCallback: (() -> Unit)
    ) {
        a_2.a(context)
            .N(false)
            .O(R.layout.dialog_exchange_confirm)
            .M(R.color.dialog_bg)
            .e { dialog ->
                dialog.m<TextView>(R.id.tv_exchange_confirm_title).text = dialogTitle
                dialog.m<TextView>(R.id.tv_exchange_confirm_des).text =
                    "是否确认兑换《${dialogDes}》，兑换后将消耗1次权益。"
                dialog.m<TextView>(R.id.tv_exchange_confirm_left).text = dialogBtn
            }
            .g(false)
            .r(R.id.tv_exchange_confirm_right)
            .q({ dialog, view ->
                if (view.id == R.id.tv_exchange_confirm_left) {
                    confirmCallback.invoke()
                    dismissConfirm(dialog, view)
                }
            }, R.id.tv_exchange_confirm_left)
            .C()
    }

    /**
     * 兑换确认前置弹窗
     */
    fun showTipDialog(
        context: Context,
        dialogTitle: String,
        dialogDes: String,
        dialogBtn: String,
        equityNum: Int,
        linkDes: String,
        goodsName: String,
        confirmCallback: (() -> Unit),
        linkCallback: (() -> Unit)
    ) {
        a_2.a(context)
            .N(false)
            .O(R.layout.dialog_exchange_tip)
            .M(R.color.dialog_bg)
            .e { dialog ->
                dialog.m<TextView>(R.id.tv_exchange_tip_title).text = dialogTitle
                dialog.m<TextView>(R.id.tv_exchange_tip_des).text = dialogDes
                dialog.m<TextView>(R.id.tv_exchange_tip_right).text = dialogBtn
                dialog.m<TextView>(R.id.tv_exchange_tip_left_tips).text = "权益次数x $equityNum"
                val linkView = dialog.m<TextView>(R.id.tv_exchange_tip_link)
                linkView.underlineText(linkDes)

                if (equityNum <= 0) {
                    dialog.m<TextView>(R.id.tv_exchange_tip_right).background.setTint(
                        context.getColor(R.color.gray)
                    )
                }
            }
            .g(false)
            .r(R.id.tv_exchange_tip_left)
            .q({ dialog, view ->
                if (view.id == R.id.tv_exchange_tip_right && equityNum > 0) {
                    showConfirmDialog(
                        context,
                        "确认兑换",
                        goodsName,
                        "确认",
                        confirmCallback
                    )
                    dialog?.h()
                } else if (view.id == R.id.tv_exchange_tip_link) {
                    linkCallback.invoke()
                }
            }, R.id.tv_exchange_tip_right, R.id.tv_exchange_tip_link)
            .C()
    }

    /**
     * 升级权益弹窗
     */
    fun showUpgradeDialog(
        context: Context,
        dialogTitle: String,
        dialogDes: String,
        dialogBtn: String,
        goodsId: Long
    ) {
        a_2.a(context)
            .O(R.layout.dialog_upgarde_right)
            .M(R.color.dialog_bg)
            .e { dialog ->
                dialog.m<TextView>(R.id.tv_title_upgrade_right).text = dialogTitle
                try {
                    dialog.m<TextView>(R.id.tv_des_upgrade_right).text =
                        Html.fromHtml(dialogDes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.m<TextView>(R.id.tv_right_btn_upgrade_right).text = dialogBtn
            }
            .g(false)
            .r(R.id.tv_left_btn_upgrade_right)
            .q({ dialog, view ->
                when (view.id) {
                    R.id.tv_right_btn_upgrade_right -> {
                        Router.getInstance().build("/web/hybrid")
                            .withString("url", HostConfig.instance.baseUrl() + "/orderConfirm?goodsId=$goodsId")
                            .navigation()
                        dismissUpgrade(dialog, view)
                    }
                    else -> {}
                }
            }, R.id.tv_right_btn_upgrade_right, R.id.iv_agree_upgrade_right)
            .C()
    }

    private fun dismissConfirm(dialog: b_2?, view: View, delayTime: Long = 200) {
        view.postDelayed({
            dialog?.h()
        }, delayTime)
    }

    private fun dismissUpgrade(dialog: b_2?, view: View, delayTime: Long = 200) {
        view.postDelayed({
            dialog?.h()
        }, delayTime)
    }
}
