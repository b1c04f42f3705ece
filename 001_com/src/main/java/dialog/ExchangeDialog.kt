/*
 * Builds three AnyLayer popups for the exchange flow: a tip dialog showing the remaining equity
 * count, a confirm dialog, and an upgrade dialog that opens an order page in a hybrid web view.
 * The tip dialog leads into the confirm dialog when its right button is tapped and the count is
 * above zero. It passes the caller's confirmCallback through unchanged, so that action fires only
 * after the second confirmation. Each dialog sets its texts in bindData and handles taps in
 * onClick or onClickToDismiss. None of them can be closed by touching outside.
 */
package dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.tellatec.commonservice.HostConfig
import com.tellatec.helper.underlineText
import com.tellatec.talnonor.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import app.router.Router

/**
 * Holds no state; every call builds and shows a new layer.
 */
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
        // The back key and outside touches are both disabled, so this dialog closes only through
        // the right button, which onClickToDismiss closes directly, or through the left button
        // after the callback runs.
        AnyLayer.with(context)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.dialog_exchange_confirm)
            .backgroundColorRes(R.color.dialog_bg)
            .bindData { dialog ->
                dialog.getView<TextView>(R.id.tv_exchange_confirm_title).text = dialogTitle
                // When reached from showTipDialog, dialogDes is the goods name. It is placed
                // inside a fixed sentence saying that one equity use will be consumed.
                dialog.getView<TextView>(R.id.tv_exchange_confirm_des).text =
                    "是否确认兑换《${dialogDes}》，兑换后将消耗1次权益。"
                // Here the left button confirms, while in the tip dialog the right button is the
                // one that advances.
                dialog.getView<TextView>(R.id.tv_exchange_confirm_left).text = dialogBtn
            }
            .cancelableOnTouchOutside(false)
            .onClickToDismiss(R.id.tv_exchange_confirm_right)
            .onClick({ dialog, view ->
                if (view.id == R.id.tv_exchange_confirm_left) {
                    // The callback runs before the close is scheduled, so it executes while the
                    // dialog is still visible; dismissConfirm then closes it about 200 ms later.
                    confirmCallback.invoke()
                    dismissConfirm(dialog, view)
                }
            }, R.id.tv_exchange_confirm_left)
            .show()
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
        // Same non-cancelable setup as the confirm dialog, except that the left button dismisses
        // and the right button advances.
        AnyLayer.with(context)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.dialog_exchange_tip)
            .backgroundColorRes(R.color.dialog_bg)
            .bindData { dialog ->
                dialog.getView<TextView>(R.id.tv_exchange_tip_title).text = dialogTitle
                dialog.getView<TextView>(R.id.tv_exchange_tip_des).text = dialogDes
                dialog.getView<TextView>(R.id.tv_exchange_tip_right).text = dialogBtn
                // Shows the count as text; for example, equityNum 3 gives "权益次数x 3".
                dialog.getView<TextView>(R.id.tv_exchange_tip_left_tips).text = "权益次数x $equityNum"
                val linkView = dialog.getView<TextView>(R.id.tv_exchange_tip_link)
                linkView.underlineText(linkDes)

                // With zero or fewer uses the right button is only tinted gray. It still receives
                // taps, but the equityNum > 0 guard in onClick makes those taps do nothing.
                if (equityNum <= 0) {
                    dialog.getView<TextView>(R.id.tv_exchange_tip_right).background.setTint(
                        context.getColor(R.color.gray)
                    )
                }
            }
            .cancelableOnTouchOutside(false)
            .onClickToDismiss(R.id.tv_exchange_tip_left)
            .onClick({ dialog, view ->
                if (view.id == R.id.tv_exchange_tip_right && equityNum > 0) {
                    // Opens the confirm dialog with a fixed title and button label, and forwards
                    // goodsName as its description.
                    showConfirmDialog(
                        context,
                        "确认兑换",
                        goodsName,
                        "确认",
                        confirmCallback
                    )
                    // The tip dialog closes at once, without the delay used in dismissConfirm,
                    // because the confirm dialog has already been shown.
                    dialog?.dismiss()
                } else if (view.id == R.id.tv_exchange_tip_link) {
                    // A link tap leaves this dialog open; linkCallback decides what happens next.
                    linkCallback.invoke()
                }
            }, R.id.tv_exchange_tip_right, R.id.tv_exchange_tip_link)
            .show()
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
        // Unlike the other two dialogs, back-key cancellation is left at AnyLayer's default here.
        AnyLayer.with(context)
            .contentView(R.layout.dialog_upgarde_right)
            .backgroundColorRes(R.color.dialog_bg)
            .bindData { dialog ->
                dialog.getView<TextView>(R.id.tv_title_upgrade_right).text = dialogTitle
                // dialogDes is parsed as HTML. If parsing throws, the exception is only printed
                // and the view keeps its layout text.
                try {
                    dialog.getView<TextView>(R.id.tv_des_upgrade_right).text =
                        Html.fromHtml(dialogDes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.getView<TextView>(R.id.tv_right_btn_upgrade_right).text = dialogBtn
            }
            .cancelableOnTouchOutside(false)
            .onClickToDismiss(R.id.tv_left_btn_upgrade_right)
            .onClick({ dialog, view ->
                when (view.id) {
                    R.id.tv_right_btn_upgrade_right -> {
                        // Builds the order-confirm URL from the configured base URL plus goodsId;
                        // for example, goodsId 42 gives baseUrl() + "/orderConfirm?goodsId=42".
                        Router.getInstance().build("/web/hybrid")
                            .withString("url", HostConfig.instance.baseUrl() + "/orderConfirm?goodsId=$goodsId")
                            .navigation()
                        // The dialog closes about 200 ms after navigation starts.
                        dismissUpgrade(dialog, view)
                    }
                    else -> {}
                }
            }, R.id.tv_right_btn_upgrade_right, R.id.iv_agree_upgrade_right)
            .show()
    }

    /**
     * Posts the dismissal on the tapped view after delayTime, which defaults to 200 ms. A null
     * dialog makes the posted action do nothing.
     */
    private fun dismissConfirm(dialog: Layer?, view: View, delayTime: Long = 200) {
        view.postDelayed({
            dialog?.dismiss()
        }, delayTime)
    }

    /**
     * Same delayed dismissal as dismissConfirm, used by the upgrade dialog.
     */
    private fun dismissUpgrade(dialog: Layer?, view: View, delayTime: Long = 200) {
        view.postDelayed({
            dialog?.dismiss()
        }, delayTime)
    }
}
