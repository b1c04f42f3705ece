/*
 * Builds and shows the module's dialogs on top of NormalDialogExt, each chained from a layout,
 * text and click bindings, and cancel and dismiss flags. View tweaks that need the inflated layout
 * run inside an OnShowListener, so they apply to the dialog's views at show time. These tweaks
 * include hiding an empty title, applying backgrounds and wiring the remember toggle. Every show
 * is skipped while the activity is finishing or destroyed; all dialogs except showDialog also skip
 * a dialog already showing and catch exceptions thrown by show. paperQuit stands apart and sends a
 * request in the background.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.Logger
import com.tellatec.archservice.data.net.DException
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager
import com.tellatec.diacrisisbusiness.setting.data.repo.IxnoriaRangeSettingRepo
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.uicomponent.dialog.NormalDialogExt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object IxnoriaDialogUtils {
    fun showConfirmDialog(
        context: Activity,
        title: String? = "提示",
        content: String,
        okStr: String = "确认",
        noStr: String = "取消",
        okCallback: View.OnClickListener,
        noCallback: View.OnClickListener,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
    ) {
        // title is nullable, so title.toString() writes the text "null" when a caller passes null
        // explicitly; the default applies only when the argument is omitted.
        val dialog = NormalDialogExt(context)
            .withLayout(R.layout.dialog_ixnoria)
            .withText(R.id.tv_title, title.toString())
            .withText(R.id.tv_content, content.toString())
            .withClickListener(R.id.tv_ok, okCallback)
            .withText(R.id.tv_ok, okStr.toString())
            .withClickListener(R.id.tv_no, noCallback)
            .withText(R.id.tv_no, noStr.toString())
            .withCancelable(cancelable)
            .withCanceledOnTouchOutside(canceledOnTouchOutside)
            .withDismissOnButton(true)
        dialog.setOnShowListener { onDialogShow(it) }
        // The dialog is not shown on a finishing or destroyed activity. Any exception thrown by
        // show is printed, and the dialog then simply does not appear.
        if (!dialog.isShowing && !context.isFinishing && !context.isDestroyed) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onDialogShow(it: DialogInterface?) {

    }

    /**
     * The bottom dialog (dialog_ixnoria_bottom): its two image buttons close it.
     */
    fun showDialog(context: Activity) {
        val dialog = NormalDialogExt(context)
            .withLayout(R.layout.dialog_ixnoria_bottom)
            .withGravity(Gravity.BOTTOM)
            .withClickListener(R.id.tv_ok) {}
            .withClickListener(R.id.tv_no) {}
            .withDismissOnButton(true)
        if (!context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    fun showConfirmDialogWithRemember(
        context: Activity,
        title: String? = "提示",
        content: String,
        okStr: String = "确认",
        noStr: String = "取消",
        noCallback: View.OnClickListener,
        okCallback: ((String) -> Unit)?,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
    ) {
        // A mutable holder lets the remember icon's click listener and the OK listener share one
        // flag. It starts true only when the stored default equals 1.
        val isOpen = Ref.BooleanRef()
        isOpen.element = TrainingArchivesInfoManager.getDefaultIsRemember() == 1
        val dialog = NormalDialogExt(context)
            .withLayout(R.layout.dialog_ixnoria)
            .withText(R.id.tv_title, title.toString())
            .withText(R.id.tv_content, content.toString())
            .withClickListener(R.id.tv_ok) {
                // The current flag is passed on as "1" or "0". For example, one toggle from a
                // stored default of 1 hands "0" to okCallback.
                val remember = if (isOpen.element) "1" else "0"
                okCallback?.invoke(remember)
            }
            .withText(R.id.tv_ok, okStr.toString())
            .withClickListener(R.id.tv_no, noCallback)
            .withText(R.id.tv_no, noStr.toString())
            .withCancelable(cancelable)
            .withCanceledOnTouchOutside(canceledOnTouchOutside)
            .withDismissOnButton(true)
        dialog.setOnShowListener {
            // The remember row is made visible only in this dialog; showConfirmDialog uses the
            // same dialog_ixnoria layout but leaves the row as inflated.
            val llRemember = dialog.findViewCached<View>(R.id.dialog_ll)
            if (llRemember != null) {
                ViewOutlineUtil.setVisible(llRemember)
            }
            //设置记住本次选择
            val ivRemember = dialog.findViewCached(R.id.dialog_iv_remember) as ImageView?
            if (isOpen.element) {
                ivRemember?.setImageResource(R.mipmap.range_setting_select_dialog)
            } else {
                ivRemember?.setImageResource(R.mipmap.range_setting_unselect_dialog)
            }
            // Each tap flips the flag and its icon together, so the icon always matches what OK
            // will report.
            ivRemember?.setOnClickListener {
                if (isOpen.element) {
                    isOpen.element = false
                    ivRemember.setImageResource(R.mipmap.range_setting_unselect_dialog)
                } else {
                    isOpen.element = true
                    ivRemember.setImageResource(R.mipmap.range_setting_select_dialog)
                }
            }
        }
        if (!dialog.isShowing && !context.isFinishing && !context.isDestroyed) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The defaults make this dialog modal: back presses and outside touches do not cancel it, so
     * it is left through its two bound controls.
     */
    fun showBuyDialog(
        context: Activity,
        title: String = "",
        content: String,
        buttonTxt: String = "",
        bgResource: Int,
        buttonResource: Int,
        okCallback: View.OnClickListener,
        closeCallback: View.OnClickListener,
        cancelable: Boolean = false,
        canceledOnTouchOutside: Boolean = false,
    ) {
        val dialog = NormalDialogExt(context)
            .withLayout(R.layout.dialog_ixnoria_setting_buy)
            .withText(R.id.dialog_tv_title, title.toString())
            .withText(R.id.dialog_tv_content, content.toString())
            .withText(R.id.dialog_button, buttonTxt.toString())
            .withClickListener(R.id.dialog_button, okCallback)
            .withClickListener(R.id.dialog_im_close, closeCallback)
            .withCancelable(cancelable)
            .withCanceledOnTouchOutside(canceledOnTouchOutside)
            .withDismissOnButton(true)
        dialog.setOnShowListener {
            // Title, background and button resources are styled once the views exist. The title
            // argument is checked here, not the text shown in the view.
            applyBuyDialogStyle(title, dialog, bgResource, buttonResource, it)
        }
        if (!dialog.isShowing && !context.isFinishing && !context.isDestroyed) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun applyBuyDialogStyle(
        title: String,
        dialog: NormalDialogExt,
        bgResource: Int,
        buttonResource: Int,
        it: DialogInterface?
    ) {
        // Only an empty title hides the title view; a title of "null" stays visible.
        if (TextUtils.isEmpty(title)) {
            val titleView = dialog.findViewCached(R.id.dialog_tv_title) as TextView?
            titleView?.setVisibility(View.GONE)
        }
        val llBg = dialog.findViewCached<View>(R.id.rl_icon_bg)
        llBg?.setBackgroundResource(bgResource)
        val button = dialog.findViewCached(R.id.dialog_button) as Button?
        button?.setBackgroundResource(buttonResource)
        // The content text color follows the background: the buy_4 artwork (type 4 in
        // IxnoriaDialogActivity) gets its own color, and every other background gets a second
        // fixed color.
        if (bgResource == R.mipmap.dialog_ixnoria_training_setting_buy_4) {
            val contentVT = dialog.findViewCached(R.id.dialog_tv_content) as TextView?
            contentVT?.setTextColor(Color.parseColor("#B275FF"))
        } else {
            val contentVT = dialog.findViewCached(R.id.dialog_tv_content) as TextView?
            contentVT?.setTextColor(Color.parseColor("#333333"))
        }
    }

    fun paperQuit() {
        // The request runs in GlobalScope, so it is not tied to any screen and callers get no
        // result. The current log level is sent as a string.
        GlobalScope.launch {
            try {
                IxnoriaRangeSettingRepo.paperQuit(
                    CommonConfig2.logLevel.toString()
                )
            } catch (e: Exception) {
                // Only DException messages are logged; any other exception is caught and dropped.
                if (e is DException) {
                    Logger.logMessage(e?.msg)
                }
            }
        }
    }
}
