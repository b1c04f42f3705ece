/*
 * Shows two modal popups through AnyLayer that close themselves after a countdown. One announces a
 * growth-value gain, and the other announces an upgrade with an icon and HTML text. The show
 * methods clamp the timeout to at least three seconds and pass it to a bind method that runs when
 * the layer binds its views. Each bind method fills the views and starts a Handler on the current
 * thread's looper. It ticks once a second, updates the timer label, and dismisses the layer when
 * the count reaches zero. Outside touches do not dismiss the popup, but the close icon does.
 */
package com.tellatec.pay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.helper.loadWithOptions
import com.tellatec.pay.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

object GrowthDialogHelper {
    fun showGrowthDialog(context: Context, growthValue: String, timeOut: Int) {
        var count = timeOut
        // Example: timeOut 1 becomes 3, so the label reads 3 s, 2 s, 1 s and the layer closes
        // about three seconds after binding.
        if (count < 3) {
            count = 3
        }
        AnyLayer.with(context)
            .contentView(R.layout.dialog_growth)
            .backgroundColorRes(R.color.growth_dialog_bg)
            .bindData {
                bindGrowthLayer(growthValue, count, it)
            }
            .cancelableOnTouchOutside(false)
            .onClickToDismiss(R.id.iv_close)
            .show()
    }

    private fun bindGrowthLayer(growthValue: String, count: Int, layer: Layer) {
        val tvGrowthValue: TextView = layer.getView(R.id.tv_growth_value)
        // For growthValue "20" the label reads "+20".
        tvGrowthValue.text = "+$growthValue"

        val tvTimer: TextView = layer.getView(R.id.tv_timer)
        var timeOut = count
        tvTimer.text = "$timeOut s"
        // Requires a Looper on the calling thread; myLooper() is null on a plain worker thread and
        // the !! would throw.
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // The counter is captured from the enclosing function and drops by one per tick;
                // message code 10001 only schedules the next tick.
                timeOut--
                if (timeOut < 1) {
                    //自动关闭
                    layer.dismiss()
                } else {
                    tvTimer.text = "$timeOut s"

                    sendEmptyMessageDelayed(10001, 1000)
                }
            }
        }.sendEmptyMessageDelayed(10001, 1000)
    }

    /**
     * Same clamp as showGrowthDialog: a secondTimeout below 3 becomes 3.
     */
    fun showUpgradeDialog(context: Context, upgradeIcon: String, growthValueHtml: String, secondTimeout: Int) {
        var timeOut = secondTimeout
        if (timeOut < 3) {
            timeOut = 3
        }
        AnyLayer.with(context)
            .contentView(R.layout.dialog_upgrade)
            .backgroundColorRes(R.color.growth_dialog_bg)
            .bindData {
                bindUpgradeLayer(upgradeIcon, growthValueHtml, timeOut, it)
            }
            .cancelableOnTouchOutside(false)
            .onClickToDismiss(R.id.iv_close)
            .show()
    }

    private fun bindUpgradeLayer(upgradeIcon: String, growthValueHtml: String, secondTimeout: Int, layer: Layer) {
        val ivGrade: ImageView = layer.getView(R.id.iv_grade)
        ivGrade.loadWithOptions(upgradeIcon)

        val tvGrowthValue: TextView = layer.getView(R.id.tv_growth_value)
        // If Html.fromHtml fails, the exception is swallowed and the label keeps its layout text.
        try {
            tvGrowthValue.text = Html.fromHtml(growthValueHtml)
        } catch (e: Exception) {

        }
        val tvTimer: TextView = layer.getView(R.id.tv_timer)
        var timeOut = secondTimeout
        tvTimer.text = "$timeOut s"
        // Same countdown as bindGrowthLayer, and it needs a Looper on the calling thread for the
        // same reason.
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                timeOut--
                if (timeOut < 1) {
                    //自动关闭
                    layer.dismiss()
                } else {
                    tvTimer.text = "$timeOut s"
                    sendEmptyMessageDelayed(10001, 1000)
                }
            }
        }.sendEmptyMessageDelayed(10001, 1000)
    }
}
