/*
 * Shows a full-screen splash ad routed at /advertising/advertising. The view model's showInfo
 * supplies the images, the countdown length and the report title. A Handler on the creating
 * thread's looper ticks the skip countdown once a second and closes the page when it runs out.
 * getLayout creates binding, which must exist before initView registers listeners and the
 * observer. Tapping the detail image reports a click, dispatches the ad's url and closes the page,
 * while tapping the skip label only closes it.
 */
package com.tellatec.advertisingbusiness.ui

import analytics.AnalyticsEvents
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.advertisingbusiness.OperateManager
import com.tellatec.advertisingbusiness.databinding.ActivityAdvertisingBinding
import com.tellatec.advertisingbusiness.vm.AdvertisingViewModel
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.router.AppRouter
import app.core.Logger

@Route(path = "/advertising/advertising")
class AdvertisingActivity : BaseVMActivity<AdvertisingViewModel>() {

    /**
     * ARouter fills this in initView from the extra named advertisingType; it stays -1 when the
     * extra is absent.
     */
    @JvmField
    @Autowired(name = "advertisingType")
    var startSource = -1

    private lateinit var binding: ActivityAdvertisingBinding

    /**
     * Holds the remaining seconds shown on the skip label; the ad's seconds value replaces this
     * start value before the first tick.
     */
    var countDownFinish = 6
    // 每秒倒计时一次，归零后关闭页面
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Example: with seconds = 3 the label reads 跳过 3, then 跳过 2 and 跳过 1 at one-second
            // ticks, and the third tick reaches 0 and finishes; a value of 0 or less finishes on
            // the first tick.
            countDownFinish--
            if (countDownFinish <= 0) {
                finish()
                return
            }
            binding.tvClose.text = "跳过 $countDownFinish"
            // Each tick schedules the next one with the same what value 1, which onDestroy
            // cancels.
            sendEmptyMessageDelayed(1, 1000)
        }
    }

    override fun getLayout(): View {
        binding = ActivityAdvertisingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<AdvertisingViewModel> {
        return AdvertisingViewModel::class.java
    }

    // 上报广告点击
    private fun mobPointsClick(reportTitle:String?){
        Logger.e("AdvertisingActivity ---- mobPointsClick  --- $reportTitle")
        // A null or empty title skips the report, so the !! below never sees null.
        if (TextUtils.isEmpty(reportTitle)){
            return
        }
        //广告位名称 + 点击跳转
        val param = mapOf<String, Any>(
            "name" to reportTitle!!,
            "click_button" to "跳转页面"
        )
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.splashClick, param)
    }

    // 上报广告显示
    private fun mobPointsShow(reportTitle:String?){
        Logger.e("AdvertisingActivity ---- mobPointsShow  --- $reportTitle")
        if (TextUtils.isEmpty(reportTitle)){
            return
        }
        //广告位名称
        val param = mapOf<String, Any>(
            "name" to reportTitle!!
        )
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.splashShow, param)
    }

    override fun initView() {
        // Injection runs first, so startSource holds the routed value before the rest of setup.
        ARouter.getInstance().inject(this)
        supportActionBar?.hide()
        ViewOutlineUtil.setVisible(binding.root)
        binding.tvClose.setOnClickListener {
            finish()
        }
        binding.ivSkip.setOnClickListener {
            // The click is reported before routing and finishing; the safe calls pass a missing
            // title or url on as null.
            mobPointsClick(mViewModel?.showInfo?.value?.reportTitle)
            AppRouter.dispatchUrl(
                this,
                mViewModel?.showInfo?.value?.url
            )
            finish()
        }

        mViewModel?.showInfo?.observe(this) {
            // A null info closes the page at once without starting the countdown.
            if (it == null) {
                finish()
            } else {
                if (!TextUtils.isEmpty(it.image)) {
                    binding.ivBg.loadAny(it.image)
                }
                if (!TextUtils.isEmpty(it.detail_img)) {
                    binding.ivSkip.loadAny(it.detail_img)
                }
                if (!TextUtils.isEmpty(it.id)) {
                    // The upload is skipped when the ad id is null or empty.
                    OperateManager.uploadDialogInfo(it.id, 2)
                }
                countDownFinish = it.seconds
                binding.tvClose.text = "跳过 $countDownFinish"
                handler.sendEmptyMessageDelayed(1, 1000)

                mobPointsShow(it.reportTitle)
            }
        }
    }

    override fun onDestroy() {
        // Removing pending what=1 messages stops a late tick from updating the label or calling
        // finish after destruction.
        handler.removeMessages(1)
        super.onDestroy()
    }
}
