/*
 * Shows a purchase-style popup reached through the "/ixnoria/popup" route, and closes itself when
 * the user taps either its action button or its close icon. initView reads the type, router,
 * title, tips and button texts from the intent. It fills any missing text with per-type defaults
 * and picks background and button drawables, then hands everything to
 * IxnoriaDialogUtils.showBuyDialog. The callbacks it passes route onward, set a result for type 3
 * and finish the activity.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.text.TextUtils
import android.view.View
import app.core.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.diacrisisbusiness.R
import com.tellatec.router.AppRouter
import java.net.URLDecoder
import kotlin.jvm.JvmField

@Route(path = "/ixnoria/popup")
class IxnoriaDialogActivity : BaseActivity() {
    /**
     * Type picks the defaults and artwork: 1, 2, 3 and 4 are handled, and any other value keeps
     * the type-1 drawables and leaves the texts as read, including a literal "null".
     */
    @Autowired(name = "type")
    @JvmField
    var type = 0

    @Autowired(name = "router")
    @JvmField
    var router = ""

    @Autowired(name = "title")
    @JvmField
    var title = ""

    @Autowired(name = "tips")
    @JvmField
    var tips = ""

    @Autowired(name = "button")
    @JvmField
    var button = ""

    private fun decode64(str: String): String {
        val encodeString = URLDecoder.decode(str, "UTF-8")
        Logger.e("encode  = $str --- $encodeString")
        return encodeString
    }

    override fun getLayout() = R.layout.activity_ixnoria_dialog
    override fun initView() {
        // These reads replace whatever injection set. A missing string extra turns into the text
        // "null" through the string template, which is why each default check below compares
        // against "null" as well as against empty.
        type = intent.getIntExtra("type", 0)
        router = "${intent.getStringExtra("router")}"
        title = "${intent.getStringExtra("title")}"
        tips = "${intent.getStringExtra("tips")}"
        button = "${intent.getStringExtra("button")}"
        Logger.e("IxnoriaDialogActivity $type,  $router")

        var resId1 = R.mipmap.dialog_ixnoria_training_setting_buy_1  //背景默认
        var resId2 = R.drawable.shape_range_settingbutton_bg_buy

        when (type) {
            1 -> {
                // Type 1 keeps the default buy_1 background and button shape; types 2 to 4 swap
                // both for their own drawables.
                if (TextUtils.isEmpty(title) || TextUtils.equals(title, "null")) {
                    title = "开通提示"
                }
                if (TextUtils.isEmpty(tips) || TextUtils.equals(tips, "null")) {
                    tips = "购买课程后才可以付费开通诊练"
                }
                if (TextUtils.isEmpty(button) || TextUtils.equals(button, "null")) {
                    button = "去购买"
                }
            }

            2 -> {
                if (TextUtils.isEmpty(title) || TextUtils.equals(title, "null")) {
                    title = "开通成功"
                }
                if (TextUtils.isEmpty(tips) || TextUtils.equals(tips, "null")) {
                    tips = " "
                }
                if (TextUtils.isEmpty(button) || TextUtils.equals(button, "null")) {
                    button = "去设置训练范围"
                }
                resId1 = R.mipmap.dialog_ixnoria_training_setting_buy_2
                resId2 = R.drawable.shape_range_settingbutton_bg_buy1
            }
            3 -> {
                if (TextUtils.isEmpty(title) || TextUtils.equals(title, "null")) {
                    // Type 3 falls back to an empty title, which applyBuyDialogStyle then hides.
                    title = ""
                }
                if (TextUtils.isEmpty(tips) || TextUtils.equals(tips, "null")) {
                    tips = "优惠活动已结束，需要以原价支付"
                }
                if (TextUtils.isEmpty(button) || TextUtils.equals(button, "null")) {
                    button = "去确认订单"
                }
                resId1 = R.mipmap.dialog_ixnoria_training_setting_buy_3
                resId2 = R.drawable.shape_range_settingbutton_bg_buy1
            }
            4 -> {
                if (TextUtils.isEmpty(title) || TextUtils.equals(title, "null")) {
                    title = "成功领取"
                }
                if (TextUtils.isEmpty(tips) || TextUtils.equals(tips, "null")) {
                    tips = "有效期30天，请尽快体验"
                }
                if (TextUtils.isEmpty(button) || TextUtils.equals(button, "null")) {
                    button = "去体验"
                }
                resId1 = R.mipmap.dialog_ixnoria_training_setting_buy_4
                resId2 = R.drawable.shape_range_settingbutton_bg_buy1
            }
        }

        IxnoriaDialogUtils.showBuyDialog(
            context = this,
            title = title,
            content = tips,
            buttonTxt = button,
            bgResource = resId1,
            buttonResource = resId2,
            okCallback = View.OnClickListener {
                // The router string goes to AppRouter.dispatchUrl only when it holds a real value,
                // so a missing extra ("null") just closes the popup.
                if (!TextUtils.isEmpty(router) && !TextUtils.equals(router, "null")) {
                    AppRouter.dispatchUrl(this, router)
                }
                // Only type 3 reports an outcome to the caller: -1 (RESULT_OK) on the button and 0
                // (RESULT_CANCELED) on close. Other types finish with no result set.
                if (type == 3) {
                    setResult(-1)
                }
                finish()
            },
            closeCallback = View.OnClickListener {
                if (type == 3) {
                    setResult(0)
                }
                finish()
            }
        )
    }
}
