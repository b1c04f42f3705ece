/*
 * Runs the splash screen, which gates entry to the main screen on privacy consent. When the view
 * model reports consent already stored, a delayed handler message calls gotoMain after 500 ms.
 * Otherwise the privacy dialog is shown, and confirming it initializes SDKs and stores consent 1 s
 * later, so the same observer then takes the handler path. gotoMainActivity either shows a splash
 * ad whose AdCallback performs the navigation, or routes straight to /root/main and finishes.
 * Separately, OpenInstall wake-up data from the launch or new intents is saved, reported and
 * turned into a delayed route, throttled to one wake-up per 2 s across instances.
 */
package com.tellatec.banxue.splash

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.tellatec.advertisingbusiness.AdvertisingManager
import com.tellatec.advertisingbusiness.BottomTipActionListener
import com.tellatec.advertisingbusiness.OperateManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.banxue.InitManager
import com.tellatec.banxue.PrivacyProtocolDialog
import com.tellatec.banxue.databinding.ActivitySplashBinding
import com.tellatec.config.ConfigManager
import com.tellatec.helper.DateImageUtil
import com.tellatec.homebusiness.ui.HomeImgPreDownload
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import analytics.DeviceInfo
import app.core.AppHolder
import app.core.SpHelper
import app.permission.PermissionSettingsDialog
import permission.request.PermissionRequester
import app.router.Router
import java.net.URLDecoder

@Route(path = "/root/splash")
class SplashActivity : BaseVMActivity<SplashViewModel>() {

    private lateinit var binding: ActivitySplashBinding
    private var ppDialog: PrivacyProtocolDialog? = null

    private val that = this

    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        // The value true means consent is stored. false opens the dialog, and after confirmation
        // it becomes true, so this observer runs a second time.
        mViewModel?.showPrivacy?.observe(this, Observer {
            if (it) {
                // The delay adds to the 1000 ms of nextRunnable, so after consent the main screen
                // starts about 1.5 s after the confirm tap.
                handler.sendEmptyMessageDelayed(1, 500)
            } else {
                showPrivacyDialog()
            }
        })
    }

    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        // msg.what is not checked, so any message sent to this handler leads to gotoMain.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            gotoMain()
        }
    }

    private fun gotoMain() {
        gotoMainActivity()
        OperateManager.getOperationInfo(this, "1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the launching intent for wake-up data.
        OpenInstall.getWakeUp(this.intent, wakeUpAdapter!!)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Covers intents delivered to an activity that already exists.
        OpenInstall.getWakeUp(intent, wakeUpAdapter!!)
    }

    override fun getLayout(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        reLoadEquityImage()
        return binding.root
    }

    override fun getVMClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        try {
            // Wrapped in try because binding is lateinit, and reading it before getLayout has run
            // throws. The catch swallows that exception.
            binding.root.removeCallbacks(nextRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops the pending delayed message, so gotoMain cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        wakeUpAdapter = null
    }

    private fun reLoadEquityImage() {
        //加载权益图片
        try {
            // Picks one of two images by tablet check. Any failure is only printed, and the layout
            // still inflates.
            val dp3 = DeviceInfo.isTablet(baseContext)
            if (dp3) {
                DateImageUtil.loadImage("https://static.qinghe.example/images/47EADE37FC79B59B6FBB319C181210F6.png")
            } else {
                DateImageUtil.loadImage("https://static.qinghe.example/images/831D11C5AD93244B6F17CB65936ABFCE.png")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun refuseHandlerNext() {
        super.refuseHandlerNext()
        // The refusal path and the agreement path both end in gotoMainActivity after the base
        // handling.
        gotoMainActivity()
    }

    override fun agreeHandlerNext() {
        super.agreeHandlerNext()
        gotoMainActivity()
    }

    private fun gotoMainActivity() {
        //跳转到主页的时候，需要判断时候需要弹活动页面
        //判断是否有活动页面，如果有 -> 活动页面跳转主页
        //如果没有，直接跳转主页
        val loadValidSplash = AdvertisingManager.loadValidSplash()
        // When a valid splash exists, navigation waits for AdCallback. Otherwise the else branch
        // routes at once.
        if (loadValidSplash) {
            val createView = AdvertisingManager.createView(
                this, AdCallback(loadValidSplash, this)
            )
            binding.splashRoot.addView(createView)
        } else {
            // This branch runs only when loadValidSplash is false, so mainIsShowDialog is always
            // true here.
            Router.getInstance().build("/root/main").withBoolean("mainIsShowDialog", !loadValidSplash)
                .navigation()
            finish()
        }
    }

    private fun showPrivacyDialog() {
        ppDialog = PrivacyProtocolDialog(this)
        ppDialog?.setOnPrivacyActionListener(object : PrivacyProtocolDialog.OnPrivacyActionListener {
            override fun onConfirm() {
                // Only the process with this exact name runs the confirmation. In any other
                // process the tap does nothing and the dialog stays open.
                if ("com.tellatec.banxue".equals(
                        InitManager.getProcessName(
                            applicationContext,
                            Process.myPid()
                        )
                    )
                ) {
                    InitManager.initSdks(AppHolder.getInstance().app)
                    ppDialog?.dismiss()
                    HomeImgPreDownload.preDownload()
                    // nextRunnable runs 1000 ms later on the root view, and onDestroy removes it
                    // if the screen closes first.
                    binding.root.postDelayed(nextRunnable, 1000)
                }
            }

            override fun onClose(isRunBackground: Boolean) {
                // Closing the dialog finishes the splash without storing consent.
                finish()
            }
        })
        ppDialog?.show()
    }

    private val nextRunnable = Runnable {
        // Stores consent and pushes true into showPrivacy, and the observer in initView turns that
        // into the delayed gotoMain.
        mViewModel?.agreePrivacy()
    }

    private fun checkPermission() {
        // The reason dialog shows only when shouldShow is true. Full grant calls agreeHandlerNext,
        // anything else calls refuseHandlerNext, and both reach gotoMainActivity.
        PermissionRequester.from(that).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).explainBeforeRequest()
            .onExplainReason { scope, deniedList, shouldShow ->
                if (shouldShow) {
                    scope.showReasonDialog(deniedList, "青禾需要使用以下权限", "确定")
                }
            }.onForwardToSettings { scope, deniedList ->
                scope.showSettingsDialog(PermissionSettingsDialog(that, "请在设置中允许以下权限", deniedList))
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    private var wakeUpAdapter: AppWakeUpAdapter? =
        object : AppWakeUpAdapter() {
            //app被拉起时执行
            override fun onWakeUp(appData: AppData) {
                println("===渠道调起数据1：${appData.data}")
                // lastTimeRequestTime is shared through the companion. For example, a wake-up
                // handled at t=0 means one at t=1500 ms returns here, while one at t=2500 ms is
                // handled. The first print still runs for dropped calls.
                if (System.currentTimeMillis() - lastTimeRequestTime <= 2000) return
                //渠道号
                val channelCode: String = appData.channel
                //获取渠道数据
                val channelData: String = appData.data
                println("===渠道调起数据2：${appData.data}")
                // The bind type "2" and the raw channel data are stored in sp_main before the
                // report is made.
                SpHelper.getInstance("sp_main").putString("OPEN_INSTALL_BIND_TYPE", "2")
                SpHelper.getInstance("sp_main").putString("OPEN_INSTALL_BIND_DATA", channelData)
                val bindInviteCode = ConfigManager
                bindInviteCode.reportChannel(
                    AppServiceManager.getLoginService()
                        .getToken(), channelData, "2"
                )
                //解析渠道路由
                val routerUrl = ConfigManager.parseRouter(channelData)
                try {
                    //延迟1秒后才做路由
                    if (!TextUtils.isEmpty(routerUrl)) {
                        // Routing is posted 1000 ms later on preloadImage. The inner try catches
                        // routing errors, and the outer try catches failures to post.
                        binding.preloadImage.postDelayed({
                            try {
                                openRouter(
                                    this@SplashActivity,
                                    routerUrl
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }, 1000)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The timestamp is updated only for wake-ups that pass the throttle.
                lastTimeRequestTime = System.currentTimeMillis()

            }


            fun openRouter(activity: SplashActivity, router: String) {
                // The route string is URL-decoded as UTF-8 before dispatch.
                AppRouter.dispatchUrl(activity.baseContext, URLDecoder.decode(router, "UTF-8"))
            }
        }

    /**
     * Scans running processes for this pid and returns the matching name, or an empty string if
     * none matches.
     */
    val curProcessName: String?
        get() {
            val pid = Process.myPid()
            val activityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
            return ""
        }

    /**
     * Created only from gotoMainActivity with showAd true. onClose therefore opens main with
     * mainIsShowDialog false, while onAction passes true and defers finishing until arrival.
     */
    class AdCallback(
        private val showAd: Boolean,
        private val activity: SplashActivity
    ) : BottomTipActionListener {
        override fun onClose() {
            Router.getInstance().build("/root/main").withBoolean("mainIsShowDialog", !showAd).navigation()
            // that is the same object as activity.
            activity.that.finish()
        }

        override fun onAction() {
            Router.getInstance().build("/root/main").withBoolean("mainIsShowDialog", showAd)
                .navigation(activity.that, AdArrivalCallback(showAd, activity))
        }

        class AdArrivalCallback(
            private val showAd: Boolean,
            private val activity: SplashActivity
        ) :
            NavigationCallback {
            override fun onFound(postcard: Postcard?) {}
            override fun onLost(postcard: Postcard?) {}
            /**
             * Once main has opened, the current splash URL is dispatched if showAd is set, and
             * then the splash finishes. The other callbacks do nothing, so on interrupt the splash
             * stays open.
             */
            override fun onArrival(postcard: Postcard?) {
                if (showAd) {
                    AppRouter.dispatchUrl(
                        activity.that,
                        AdvertisingManager.getCurrentSplash()?.url
                    )
                }
                activity.that.finish()
            }

            override fun onInterrupt(postcard: Postcard?) {}
        }

    }


    companion object {
        /**
         * Static, so the throttle survives activity recreation within the process.
         */
        private var lastTimeRequestTime: Long = 0
    }

}
