/*
 * Shows one of two countdown popups through the a_2 layer chain: a growth-value popup, or an
 * upgrade popup with an icon. Each method raises the countdown to at least 3 seconds and writes it
 * to tv_timer. A Handler on the calling thread's Looper then reschedules itself every second while
 * the captured count stays at 1 or above, and calls layer.h() once the count reaches 0.
 */
package pay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.helper.loadAny
import com.tellatec.pay.R
import per.goweii.anylayer.a_2

object GrowthDialog {
    fun showGrowthDialog(context: Context, growthValue: String, countTime: Int) {
        // Example: countTime 1 becomes 3, so the timer reads 3 s, then 2 s, then 1 s, and after
        // the third tick count is 0 and layer.h() runs.
        var count = countTime
        if (count < 3) {
            count = 3
        }
        a_2.a(context)
                .O(R.layout.dialog_growth).M(R.color.growth_dialog_bg).e { layer ->
                    layer.getView<TextView>(R.id.tv_growth_value).text = "+$growthValue"
                    layer.getView<TextView>(R.id.tv_timer).text = "$count s"
                    // Looper.myLooper()!! throws if this block runs on a thread without a Looper;
                    // handleMessage ignores msg.what, so 10001 only tags the message.
                    val handler: Handler = object : Handler(Looper.myLooper()!!) {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            count--
                            if (count >= 1) {
                                layer
                                        .getView<TextView>(R.id.tv_timer).text = "$count s"
                                sendEmptyMessageDelayed(10001, 1000)
                            } else {
                                layer.h()
                            }
                        }
                    }
                    handler.sendEmptyMessageDelayed(10001, 1000)
                }.g(false).r(R.id.iv_close).C()
    }

    fun showUpgradeDialog(context: Context, upgradeIcon: String, growthValueHtml: String, countTime: Int) {
        val iconList = mutableListOf(R.drawable.icon_dialog_v1, R.drawable.icon_dialog_v2, R.drawable.icon_dialog_v3, R.drawable.icon_dialog_v4, R.drawable.icon_dialog_v5)
        var count = countTime
        if (count < 3) {
            count = 3
        }
        a_2.a(context).O(R.layout.dialog_upgrade).M(R.color.growth_dialog_bg).e { layer ->
            layer.getView<ImageView>(R.id.iv_grade).loadAny(upgradeIcon)
            try {
                // A parse failure from Html.fromHtml is swallowed, so tv_growth_value keeps
                // whatever text the layout gives it.
                layer.getView<TextView>(R.id.tv_growth_value).text = Html.fromHtml(growthValueHtml)
            } catch (e: Exception) {
            }
            layer.getView<TextView>(R.id.tv_timer).text = "$count s"
            val handler: Handler = object : Handler(Looper.myLooper()!!) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    count--
                    if (count >= 1) {
                        layer
                                .getView<TextView>(R.id.tv_timer).text = "$count s"
                        sendEmptyMessageDelayed(10001, 1000)
                    } else {
                        layer.h()
                    }
                }
            }
            handler.sendEmptyMessageDelayed(10001, 1000)
        }.g(false).r(R.id.iv_close).C()
    }
}
