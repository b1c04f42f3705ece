/*
 * Runs the app's main screen: a bottom navigation bar whose five tab fragments are added once to
 * one container in initNav and then shown or hidden, so each tab keeps its state. The page to show
 * comes from the launch extras (filled by ARouter.inject), from later intents in onNewIntent, or
 * from a tapped push payload, which routes elsewhere instead. Codes registered with the event
 * dispatcher in initView (and unregistered in onDestroy) arrive in onEvent to handle login,
 * logout, red dots, environment changes and operation popups. Overlays on top of the tabs (two
 * config-driven floating balls, the bottom tip and its floating mark, environment and preview
 * badges) are refreshed by switchFragment through ifShowFloatingService whenever the visible tab
 * changes.
 */
package com.tellatec.banxue

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.tellatec.advertisingbusiness.AdvertisingManager
import com.tellatec.advertisingbusiness.AppBottomTipManager
import com.tellatec.advertisingbusiness.BottomTipObserver
import com.tellatec.advertisingbusiness.OperateManager
import com.tellatec.advertisingbusiness.data.model.BottomTip
import com.tellatec.advertisingbusiness.data.model.Operation
import com.tellatec.advertisingbusiness.data.model.Report
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.archservice.ui.GuideMineBottom
import com.tellatec.banxue.viewmodel.MainViewModel
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.FeatureFlags
import com.tellatec.commonservice.HostConfig
import com.tellatec.commonservice.UrlConfig
import com.tellatec.config.ConfigManager
import com.tellatec.diacrisisbusiness.IxnoriaHomeNewFragment
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogUtils
import com.tellatec.helper.NetWorkStateReceiver
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.homebusiness.ui.HomeFragment
import com.tellatec.live.LiveFragment
import com.tellatec.log.ReportServiceManager
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.ui.MineFragment
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.report.ReportManager
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.home.StudyFragment
import com.tellatec.uicomponent.FloatingMagnetView
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.umeng.analytics.MobclickAgent
import component.event.EventDispatcher
import analytics.AnalyticsEvents
import analytics.DeviceInfo
import api.env.ApiEnvironmentRegistry
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import com.tellatec.helper.ImageLoader
import org.json.JSONObject
import app.event.EventListener2
import app.event.EventMessage

/**
 * Listens for dispatcher events through onEvent and receives bottom-tip callbacks from
 * AppBottomTipManager once initListener registers it as the observer.
 */
@Route(path = "/root/main")
class MainActivity : BaseActivity(), EventListener2, BottomTipObserver {
    companion object {
        const val TAG = "MainActivity"
        /**
         * Page ids carried in the "index" extra; they are not tab positions, because the live tab
         * sits in the middle of the bar.
         */
        const val PAGE_HOME = 0
        const val PAGE_STUDY = 1
        const val PAGE_IXNORIA = 2
        const val PAGE_MINE = 3
        const val PAGE_LIVE = 4

        /**
         * Converts a page id to the tab's position in the bar, which is compared with
         * MenuItem.order and currentIndex; for example PAGE_LIVE (4) is position 2 and
         * PAGE_IXNORIA (2) is position 3.
         */
        private val mPage2tabIndexMap =
            mapOf(
                PAGE_HOME to 0,
                PAGE_STUDY to 1,
                PAGE_LIVE to 2,
                PAGE_IXNORIA to 3,
                PAGE_MINE to 4
            )
    }

    /**
     * Stays null until initViewModelObservers runs, which is why every use goes through a safe
     * call.
     */
    private var mViewModel: MainViewModel? = null

    // startActivity传值注解，必须public
    @Autowired(name = "ixnoriaIndex")
    @JvmField
    var ixnoriaIndex: Int = 0

    @Autowired(name = "mainIsShowDialog")
    @JvmField
    var isShowDialog: Boolean = false

    /**
     * Page id of the tab to open at launch; 0 (home) when the extra is absent, and overwritten by
     * onNewIntent.
     */
    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    /**
     * Any non-empty value received in onNewIntent opens the administration web page instead of
     * staying on the tab.
     */
    @Autowired(name = "subPage")
    @JvmField
    var subPage: String = ""
    private val navView: BottomNavigationView by lazy { findViewById(R.id.nav_view) }

    /**
     * Each fragment is created once on first access; initNav adds these same instances to the
     * container and all later switching reuses them.
     */
    private val fragmentHome: HomeFragment by lazy { HomeFragment() }
    private val fragmentStudy: StudyFragment by lazy { StudyFragment() }
    private val fragmentMine: MineFragment by lazy { MineFragment() }
    private val fragmentLive: LiveFragment by lazy { LiveFragment() }
    private val fragmentIxnoria: IxnoriaHomeNewFragment by lazy { IxnoriaHomeNewFragment() }

    /**
     * The visible tab fragment. It is first set in initNav, so switchFragment must not run before
     * initNav.
     */
    private lateinit var currentFragment: Fragment

    /**
     * True for 500 ms after onNewIntent, so the onResume and tab selection caused by that intent
     * do not request operation info a second time.
     */
    private var isNewIntent = false
    private var preViewIcon: ImageView? = null
    /**
     * Set by onActivityResult for request 1013; the next onResume then skips the scene "3"
     * operation request once and clears the flag.
     */
    private var isBackFromUpdate = false
    private var environmentIcon: ImageView? = null

    /**
     * Position of the selected tab in the bar (0 = home), not a page id; both the selection
     * listener and switchFragmentByIndex compare against it.
     */
    private var currentIndex = 0
    private val floatingRoot by lazy { findViewById<FrameLayout>(R.id.floatingRoot) }
    private val floatingImage by lazy { findViewById<ImageView>(R.id.floatingImage) }
    private val floatingClose by lazy { findViewById<ImageView>(R.id.floatingClose) }
    private val floatingRootService by lazy { findViewById<FloatingMagnetView>(R.id.floating_layout2) }
    private val redDotRoot by lazy { findViewById<LinearLayout>(R.id.red_dot_root) }

    /**
     * The empty click listener makes the container clickable, so taps on the tip area are consumed
     * instead of reaching the fragment below.
     */
    private val flBottomTipContainer by lazy {
        findViewById<FrameLayout>(R.id.flBottomTipContainer).apply {
            setOnClickListener { }
        }
    }

    // ========================== Bottom Tip 视图初始化 ==========================
    private val redDotLeftPlaceholder by lazy { findViewById<FrameLayout>(R.id.svRedDotLeftPlaceholder) }
    private val redDot by lazy { findViewById<View>(R.id.red_dot) }

    /**
     * Once dragged, the floating mark snaps back to the nearest screen edge.
     */
    private val fmBottomTipFloatingMagnet by lazy {
        findViewById<FloatingMagnetView>(R.id.fmBottomTipFloatingMagnet).apply {
            setAutoMoveToEdge(true)
        }
    }
    private val ivBottomTipFloatingImage by lazy { findViewById<ImageView>(R.id.ivBottomTipFloatingImage) }

    /**
     * Tab name received through event 1048625 and sent as "name" with the service-ball click
     * analytics event.
     */
    private var mHomeTabText = "全部"
    /**
     * True only when setFloatingInfo2 showed the service ball while home was the current tab;
     * ifShowFloatingService shows the ball again only on home when this is true.
     */
    private var ifShowfloatingService = false
    /**
     * Cleared by the first onPause or the first switchFragment; event 5242884 refreshes archives
     * only after that.
     */
    var isFirstLoadMain = true
    private lateinit var networkReceiver: NetWorkStateReceiver
    var wakeUpAdapter: AppWakeUpAdapter? = MainWakeUpAdapter()
    /**
     * Marks the first onResume, which requests operation scene "1" and runs install() exactly
     * once.
     */
    var isFirst: Boolean = true
    /**
     * Time of the last back press that only showed the exit toast; onKeyDown compares the next
     * press with it.
     */
    private var lastBackClickTime: Long = 0

    private val ivTabNewMark by lazy { findViewById<View>(R.id.iv_tab_new_mark) }

    override fun getLayout(): Any = R.layout.activity_main

    /**
     * Maps the fragment's type to the scene key that AppBottomTipManager uses to decide
     * visibility; fragments of any other type give "others".
     */
    private fun getCurrentBottomTipScene(fragment: Fragment): String {
        val scene =
            when (fragment) {
                is HomeFragment -> "home"
                is StudyFragment -> "study"
                is LiveFragment -> "live"
                is IxnoriaHomeNewFragment -> "ixnoria"
                is MineFragment -> "mine"
                else -> "others"
            }
        return scene
    }

    /**
     * Passes the launching intent to the wake-up adapter; later intents are passed in onNewIntent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OpenInstall.getWakeUp(intent, wakeUpAdapter!!)
    }

    /**
     * Order matters: a push payload that carries a route is dispatched and ends the method, so its
     * extras never change the tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        OpenInstall.getWakeUp(intent, wakeUpAdapter!!)
        val isClickOpenPush = handleOpenClick(intent)
        if (isClickOpenPush) {
            return
        }

        isNewIntent = true
        // A missing "index" here defaults to 1 (study), unlike the launch default of 0 (home).
        index = intent?.getIntExtra("index", 1) ?: 1
        switchFragmentByIndex(index)

        // toString() on a null extra yields the text "null", which is why the next check rejects
        // it as well as the empty string.
        subPage = intent
            ?.getStringExtra("subPage")
            .toString()
        if (!TextUtils.isEmpty(subPage) && "null" != subPage) {
            val webPath =
                HostConfig.instance.getWebBaseUrl() + "/administration"
            ARouter
                .getInstance()
                .build("/web/hybrid")
                .withString("url", webPath)
                .navigation()
            return
        }

        // Page 1 is PAGE_STUDY; the study tab reloads its content each time a new intent points to
        // it.
        if (index == 1) {
            fragmentStudy.reloading()
        }

        // Reading the same extra twice with different defaults tells an absent extra (-1) apart
        // from a real 0. With no extra, ixnoriaError is -1 and nothing opens; with index 2 and
        // ixnoriaIndex 2, the wrong-question book page opens.
        ixnoriaIndex = intent?.getIntExtra("ixnoriaIndex", 0) ?: 0

        val ixnoriaError = intent?.getIntExtra("ixnoriaIndex", -1) ?: -1
        if (index == PAGE_IXNORIA && -1 != ixnoriaError && ixnoriaIndex == 2) {
            ARouter
                .getInstance()
                .build("/web/hybrid")
                .withString(
                    "url",
                    UrlConfig.wrongQuestionBookUrl + "?archive_id=" + CommonConfig2.channelName,
                ).withString("title", "错题本")
                .navigation()
        }
        Logger.e("main onNewIntent")

        // Clears the flag once the onResume that follows onNewIntent has run.
        navView.postDelayed({
            isNewIntent = false
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        isFirstLoadMain = false
    }

    /**
     * Operation-info requests by scene: "1" on the first resume, "3" on later resumes unless
     * returning from the update screen. Both are skipped while a new intent is being handled.
     */
    override fun onResume() {
        super.onResume()

        Logger.d("MainActivity", "main onResume ---  $isNewIntent")
        if (!isNewIntent) {
            if (isFirst) {
                OperateManager.getOperationInfo(this, "1", true)
            } else {
                if (!isBackFromUpdate) {
                    OperateManager.getOperationInfo(this, "3", true)
                }
                // Cleared here so only the single resume after the update result is skipped.
                isBackFromUpdate = false
            }
        }
        // Runs on the first resume even if a new intent is being handled.
        if (isFirst) {
            install()
            isFirst = false
        }
    }

    /**
     * Unregisters the same fourteen codes that initView registers; when adding a code, update both
     * lists.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventDispatcher.getInstance().unregister(1048617, this)

        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(1048581, this)
        EventDispatcher.getInstance().unregister(1048582, this)
        EventDispatcher.getInstance().unregister(1048584, this)
        EventDispatcher.getInstance().unregister(1048585, this)
        EventDispatcher.getInstance().unregister(1048592, this)
        EventDispatcher.getInstance().unregister(1048598, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(1048594, this)
        EventDispatcher.getInstance().unregister(1048625, this)
        EventDispatcher.getInstance().unregister(1048672, this)
        EventDispatcher.getInstance().unregister(1048593, this)
        // networkReceiver is created in initView, so this relies on initView having run.
        networkReceiver.unregister(this)
    }

    override fun initViewModel() {
        initViewModelObservers()
    }

    override fun initView() {
        // 把角标清除
        JPushInterface.setBadgeNumber(AppHolder.getInstance().application, 0)

        // Fills index, subPage and the other @Autowired fields from the launch intent; it must
        // come before switchFragmentByIndex reads index below.
        ARouter.getInstance().inject(this)
        // 初始化bottom navigation
        initNav()
        initListener()
        switchFragmentByIndex(index)

        // 注册事件
        EventDispatcher.getInstance().register(1048617, this)

        EventDispatcher.getInstance().register(1048581, this)
        EventDispatcher.getInstance().register(1048582, this)
        EventDispatcher.getInstance().register(1048584, this)
        EventDispatcher.getInstance().register(1048585, this)
        EventDispatcher.getInstance().register(1048592, this)
        EventDispatcher.getInstance().register(1048598, this)
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(1048594, this)
        EventDispatcher.getInstance().register(1048625, this)
        EventDispatcher.getInstance().register(1048672, this)
        EventDispatcher.getInstance().register(1048593, this)

        // 网络监听
        networkReceiver = NetWorkStateReceiver()
        networkReceiver.register(this)

        mViewModel?.checkHomePreviewInfo()

        // Draws the environment badge in the top corner of the decor view.
        val isPreEnvironment = ApiEnvironmentRegistry.shared.isPreview()
        setEnvironmentIcon(isPreEnvironment)

        // Reads both floating-ball configs from local storage; event 1048594 runs the same step
        // again.
        setFloatingInfo()

        // 初始化红点信息
        initRedDotInfo()

        mViewModel?.checkLiveTabClicked()

        // The bottom tips are requested 500 ms later, posted through the navigation view.
        navView.postDelayed({
            AppBottomTipManager.requestBottomTips()
        }, 500)

        AdvertisingManager.loadAdvertisingInfo()

        // 主线程空闲时执行
        mainLooper.queue.addIdleHandler {
            val deviceFingerInfoServer = AppServiceManager.instance.getUserInfoService()
            SafeHelper.reportVirtualDevice(this, deviceFingerInfoServer)
            false
        }

        // 直接处理点击
        handleOpenClick(intent)

        // After 3 s, the retry settings are loaded before failed reports are sent again, so the
        // resend uses the loaded settings.
        findViewById<View>(R.id.container).postDelayed({
            val reportManger = ReportManager

            reportManger.loadRetryConfig()
            reportManger.reportFailData()
        }, 3000)

        val service = AppServiceManager.instance
        // User info is refreshed only when a login session exists.
        if (service.getLoginService().isLogin()) {
            val userInfoService = AppServiceManager.instance.getUserInfoService()
            userInfoService.refreshUserInfo()
        }

        mViewModel?.reportABIS()

        mViewModel?.initStudyPlanConfig()
    }

    /**
     * All five fragments are added in one transaction and all but home are hidden, so switching
     * tabs is only hide/show. commitAllowingStateLoss does not throw if the state was already
     * saved, but the transaction may then be lost on restore.
     */
    private fun initNav() {
        currentFragment = fragmentHome
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragmentHome, fragmentHome.TAG)
            add(R.id.container, fragmentStudy, fragmentStudy.TAG)
            add(R.id.container, fragmentLive, "LiveFragment")
            add(R.id.container, fragmentIxnoria, fragmentIxnoria.TAG)
            add(R.id.container, fragmentMine, "MineFragment")
            hide(fragmentStudy)
            hide(fragmentLive)
            hide(fragmentIxnoria)
            hide(fragmentMine)
            commitAllowingStateLoss()
        }
        supportActionBar?.hide()
        // A null tint list makes each tab icon keep its own drawable colors.
        navView.itemIconTintList = null
        // Each handler returns true, which consumes the long press so the item's default
        // long-press behavior never shows.
        navView.getChildAt(0).findViewById<View>(R.id.navigation_home).setOnLongClickListener { true }
        navView.getChildAt(0).findViewById<View>(R.id.navigation_talnonor).setOnLongClickListener { true }
        navView.getChildAt(0).findViewById<View>(R.id.navigation_live_online).setOnLongClickListener { true }
        navView.getChildAt(0).findViewById<View>(R.id.navigation_ixnoria).setOnLongClickListener { true }
        navView.getChildAt(0).findViewById<View>(R.id.navigation_mine).setOnLongClickListener { true }
    }

    private fun initListener() {
        navView.setOnNavigationItemSelectedListener { item ->
            if (currentIndex == item.order) {
                return@setOnNavigationItemSelectedListener false
            }
            currentIndex = item.order
            // Scene "2" operation info is requested for user tab changes only, not for those
            // driven by onNewIntent.
            if (!isNewIntent) {
                OperateManager.getOperationInfo(this, "2", true)
            }
            when (item.itemId) {
                R.id.navigation_home -> {
                    // Only the mine tab passes true to refreshConfig.
                    ConfigManager.refreshConfig(false)
                    switchFragment(fragmentHome)
                }

                R.id.navigation_talnonor -> {
                    ConfigManager.refreshConfig(false)
                    switchFragment(fragmentStudy)
                }

                R.id.navigation_live_online -> {
                    ConfigManager.refreshConfig(false)
                    try {
                        // If the live fragment was detached or never added, it is added again
                        // before being shown; any failure is only logged and the switch still
                        // proceeds.
                        if (fragmentLive.isDetached || !fragmentLive.isAdded) {
                            supportFragmentManager.beginTransaction().apply {
                                add(R.id.container, fragmentLive, "LiveFragment")
                                commitAllowingStateLoss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    switchFragment(fragmentLive)
                    doLiveTabClick()
                }

                R.id.navigation_mine -> {
                    ConfigManager.refreshConfig(true)
                    changeMine()
                }

                R.id.navigation_ixnoria -> {
                    ConfigManager.refreshConfig(false)
                    TrainingArchivesInfoManager.instance.getDefaultArchivesId()
                    fragmentIxnoria.refresh()
                    switchFragment(fragmentIxnoria)
                }

                else -> {
                }
            }
            // Returning true accepts the selection, so the bar highlights the item.
            true
        }
        // Tapping the already selected tab refreshes home or reloads study; the other tabs ignore
        // it.
        navView.setOnNavigationItemReselectedListener({ item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    // 重复点击首页时刷新
                    fragmentHome.refresh()
                }

                R.id.navigation_talnonor -> {
                    // 重复点击学习时刷新
                    fragmentStudy.reloading()
                }
            }
        })

        AppBottomTipManager.setObserver(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1013 is the update screen's request code; the flag is read and cleared in onResume.
        if (requestCode == 1013) {
            Logger.d("checkVersion", "MainActivity-onActivityResult")
            isBackFromUpdate = true
        }
    }

    /*底部tab红点显示隐藏通知*/
    private fun showRedDot(isShow: Boolean) {
        Logger.e("------main收到红点-------" + isShow)
        if (isShow) {
            ViewOutlineUtil.setVisible(redDot)
        } else {
            ViewOutlineUtil.setGone(redDot)
        }
    }

    /**
     * Takes a page id, not a tab position. An unknown id maps to -1, which never equals
     * currentIndex; it then reaches the empty else branch and currentIndex is left unchanged.
     */
    private fun switchFragmentByIndex(index: Int) {
        val page2TabIndex = mPage2tabIndexMap[index] ?: -1
        if (currentIndex == page2TabIndex) return

        when (index) {
            PAGE_HOME -> {
                // Setting selectedItemId fires the selection listener, which normally switches
                // tabs and updates currentIndex; the direct switchFragment call after it is then a
                // no-op through its identity check.
                navView.selectedItemId = R.id.navigation_home
                switchFragment(fragmentHome)
            }

            PAGE_STUDY -> {
                navView.selectedItemId = R.id.navigation_talnonor
                switchFragment(fragmentStudy)
            }

            PAGE_IXNORIA -> {
                navView.selectedItemId = R.id.navigation_ixnoria
                switchFragment(fragmentIxnoria)
            }

            PAGE_MINE -> {
                navView.selectedItemId = R.id.navigation_mine
                changeMine()
            }

            PAGE_LIVE -> {
                navView.selectedItemId = R.id.navigation_live_online
                switchFragment(fragmentLive)
            }

            else -> {
            }
        }

        // Keeps currentIndex in position space, for example page 4 (live) stores 2.
        if (page2TabIndex >= 0) {
            currentIndex = page2TabIndex
        }
    }

    private fun changeMine() {
        switchFragment(fragmentMine)
    }

    /**
     * Reuses one ImageView (48 x 40 dp, end-aligned) across calls. It is added only while it has
     * no parent, because adding a view that already has a parent throws.
     */
    private fun setEnvironmentIcon(isPreEnvironment: Boolean) {
        val decorView = window.decorView as FrameLayout
        if (environmentIcon == null) {
            environmentIcon = ImageView(this)
        }
        val params = FrameLayout.LayoutParams(DensityUtils2.dp2px(48f), DensityUtils2.dp2px(40f))
        params.gravity = Gravity.END
        environmentIcon?.layoutParams = params
        // The preview environment shows the preview badge; non-release builds always show the
        // proxy badge; release builds decide from a stored preference.
        if (isPreEnvironment) {
            environmentIcon?.setImageResource(R.drawable.bg_icon_pre)

            if (environmentIcon?.parent == null) decorView.addView(environmentIcon)
        } else {
            // 非预览环境，查看下是否需要显示环境切换图标
            if (FeatureFlags.instance.isReleaseEnv()) {
                val cookie =
                    SpHelper
                        .getInstance("sp_main")
                        .getString(
                            "",
                            "",
                        )
                if (cookie != "") {
                    environmentIcon?.setImageResource(R.drawable.bg_icon_proxy)
                    if (environmentIcon?.parent == null) decorView.addView(environmentIcon)
                } else {
                    if (environmentIcon?.parent != null) decorView.removeView(environmentIcon)
                }
            } else {
                environmentIcon?.setImageResource(R.drawable.bg_icon_proxy)
                if (environmentIcon?.parent == null) decorView.addView(environmentIcon)
            }
        }
    }

    /*预览环境配置信息，预览图标展示*/
    private fun setHomePreInfo(isHomeVoiceTips: Boolean) {
        val decorView = window.decorView as FrameLayout
        if (isHomeVoiceTips) {
            if (preViewIcon == null) {
                preViewIcon = ImageView(this)
            }
            val params = FrameLayout.LayoutParams(DensityUtils2.dp2px(88f), DensityUtils2.dp2px(80f))
            params.gravity = Gravity.START
            preViewIcon?.layoutParams = params
            params.leftMargin = -13
            preViewIcon?.setImageResource(R.drawable.bg_icon_home_previous)

            if (preViewIcon?.parent == null) decorView.addView(preViewIcon)
        } else {
            preViewIcon?.let {
                decorView.removeView(preViewIcon)
            }
        }
    }

    /**
     * Created on first use and attached to the content view, then only shown or hidden afterwards.
     */
    private var guideMineBottom: GuideMineBottom? = null

    /**
     * Lays the mine tab's equity-centre guide over the screen; its texts and images come from the
     * app config (GuideMineBottom.bindConfig).
     */
    private fun setBottomGuide() {
        // The guide view is added to the content view only once; later calls rebind its config and
        // show it again.
        val guide = guideMineBottom ?: GuideMineBottom(this).also {
            guideMineBottom = it
            findViewById<FrameLayout>(android.R.id.content).addView(it)
        }
        guide.bindConfig()
        guide.visibility = View.VISIBLE
    }

    private fun closeGuide() {
        guideMineBottom?.visibility = View.GONE
    }

    /**
     * Hides the "new" mark on the live tab at once; the view model then records the click, which
     * also drives the mark through liveTabClickedLiveData.
     */
    private fun doLiveTabClick() {
        // 清除角标
        ivTabNewMark.visibility = View.GONE
        mViewModel?.handleLiveTabClick()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Exit needs two back presses within 2000 ms. A press at 10000 ms followed by one at 11500
        // ms (1500 < 2000) closes the report service and kills the process; if the second press
        // comes at 12500 ms, it only shows the toast again and resets the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackClickTime < 2000) {
                // 关闭上报服务
                ReportServiceManager.instance.close()
                // 杀死进程
                android.os.Process.killProcess(android.os.Process.myPid())
            } else {
                ToastUtils2.show(getString(R.string.press_back_again_to_exit))
                lastBackClickTime = currentTime
                return true // 拦截返回键事件
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setFloatingInfo() {
        setFloatingInfo1()
        setFloatingInfo2()
    }

    /**
     * Reads the ball's JSON config from the "config" store. It shows nothing if the config or
     * image URL is empty, or if the app version is listed as invalid. Any exception while parsing
     * or binding hides the whole ball.
     */
    private fun setFloatingInfo1() {
        try {
            // 获取网络请求返回的数据
            val currentVersionData =
                SpHelper
                    .getInstance("config")
                    .getString("dbj_floating_ball_config")
            if (TextUtils.isEmpty(currentVersionData)) return
            Logger.d("floating-data", currentVersionData)
            val data = JSON.parseObject(currentVersionData)

            // 解析数据
            val floatingInvalidVersion = data.getString("floatingInValidVersion")
            val currentVn = DeviceInfo.helper.getVersionName(this).toString()
            if (floatingInvalidVersion.isNullOrEmpty().not()) {
                // 获取无效版本号数组
                val inValidVersions = floatingInvalidVersion.split(",")
                if (inValidVersions.contains(currentVn)) {
                    // 无效版本号
                    return
                }
            }

            // 解析图片地址
            val floatingImgUrl = data.getString("floatingImgUrl")
            if (TextUtils.isEmpty(floatingImgUrl)) return

            floatingRoot.visibility = View.VISIBLE
            // 加载图片
            floatingImage.visibility = View.VISIBLE
            ImageLoader.with(this).load(floatingImgUrl).into(floatingImage)
            // getIntValue gives 0 for a missing key, so the close button shows only when the
            // config sets exactly 1.
            val canClose = data.getIntValue("floatingCanClose")
            floatingClose.visibility = if (canClose == 1) View.VISIBLE else View.GONE
            val floatingRouter = data.getString("floatingRouter")

            // Closing hides the ball only for the current screen; nothing here stores the choice.
            floatingClose.setOnClickListener {
                floatingRoot.visibility = View.GONE
            }

            // With no route, the image shows but does nothing when tapped.
            if (TextUtils.isEmpty(floatingRouter)) return

            floatingImage.setOnClickListener {
                AppRouter.dispatchUrl(this, floatingRouter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            floatingRoot.visibility = View.GONE
        }
    }

    /**
     * Like setFloatingInfo1, but the image view is shown even when the URL is empty. The route is
     * saved to sp_main under "key_floating_service_router", and the ball appears only if home is
     * the current tab.
     */
    private fun setFloatingInfo2() {
        // A local lazy, so the view is looked up only when .value is first read.
        val floatingImage2: Lazy<ImageView> = lazy { findViewById(R.id.floatingImageService) }
        try {
            floatingRootService.setAutoMoveToEdge(true)
            // 获取网络请求返回的数据
            val newStr =
                SpHelper
                    .getInstance("config")
                    .getString("dbj_android_service_ball_config")
            if (TextUtils.isEmpty(newStr)) return
            Logger.d("floating-data", newStr)
            val data = JSON.parseObject(newStr)

            // 解析数据
            val floatingInvalidVersion = data.getString("floatingInValidVersion")
            val currentVn = DeviceInfo.helper.getVersionName(this).toString()
            if (floatingInvalidVersion.isNullOrEmpty().not()) {
                // 获取无效版本号数组
                val inValidVersions = floatingInvalidVersion.split(",")
                if (inValidVersions.contains(currentVn)) {
                    // 无效版本号
                    return
                }
            }

            // 解析图片地址
            val floatingImgUrl = data.getString("floatingImgUrl")
            if (TextUtils.isEmpty(floatingImgUrl).not()) {
                // 加载图片
                ImageLoader.with(this).load(floatingImgUrl).into(floatingImage2.value)
            }
            floatingImage2.value.visibility = View.VISIBLE

            val floatingRouter = data.getString("floatingRouter")
            if (!TextUtils.isEmpty(floatingRouter)) {
                SpHelper
                    .getInstance("sp_main")
                    .put("key_floating_service_router", floatingRouter)
                floatingImage2.value.setOnClickListener {
                    AppRouter.dispatchUrl(this, floatingRouter)
                    val params = mapOf("name" to mHomeTabText)
                    MobclickAgent.onEventObject(
                        AppHolder.getInstance().application,
                        AnalyticsEvents.homeServiceClick,
                        params,
                    )
                }
            }

            // The ball becomes visible and flagged only if home is current at this moment.
            if (currentIndex == 0) {
                floatingRootService.visibility = View.VISIBLE
                ifShowfloatingService = true
            }
        } catch (e: Exception) {
            floatingRootService.visibility = View.GONE
            ifShowfloatingService = false
        }
    }

    fun initViewModelObservers() {
        // The observers below follow the activity's lifecycle. A true value in
        // liveTabClickedLiveData hides the live tab's "new" mark.
        mViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mViewModel?.liveTabClickedLiveData?.observe(this) {
            ivTabNewMark.visibility = if (it) View.GONE else View.VISIBLE
        }
        mViewModel?.isHomePreviewLiveData?.observe(this) {
            setHomePreInfo(it)
        }
    }

    override fun onEvent(msg: EventMessage?) {
        // Null messages are ignored. The branches that cast msg.data expect the type named in the
        // cast; other data throws unless that branch catches it.
        val eventCode = msg?.code ?: return
        when (eventCode) {
            5242880 -> {
                // Logs the classroom in with the current uid and token, initializes the digital
                // business, binds the message device and requests bottom tips.
                ClassroomManager.instance.login(
                    AppServiceManager.instance.getUserInfoService().uid,
                    AppServiceManager.instance.getLoginService().getToken(),
                )

                InitManager.instance.initDigitalBusiness()

                UserInfoManager.requestMessageDevicebind()

                // 请求底部tips
                AppBottomTipManager.requestBottomTips()
            }

            5242881 -> {
                // Reverses the branch above: logs the classroom out, clears archive info and
                // resets bottom tips.
                ClassroomManager.instance.logout()

                TrainingArchivesInfoManager.instance.clearArchivesInfo()

                AppBottomTipManager.reset()
            }

            1048584 -> {
                // data must be a Boolean; it toggles the tab red dot.
                val showRedPoint = msg.data as Boolean
                showRedDot(showRedPoint)
            }

            1048582 -> {
                // data must be a Boolean. Updates the badge, marks the session logged out, lets
                // the view model react and resets the red dots.
                val isPre: Boolean = msg.data as Boolean
                setEnvironmentIcon(isPre)
                val s = AppServiceManager.instance
                s.getLoginService().setLoginState(false)
                mViewModel?.handleEnvSwitch2Preview()
                val redDotService = s.getRedDotService()
                redDotService.resetRedDot()
            }

            5242884 -> {
                // Logs the classroom in like 5242880, but without device binding or tip requests;
                // archives are requested again only after the first load of this screen.
                ClassroomManager.instance.login(
                    AppServiceManager.instance
                        .getUserInfoService()
                        .uid,
                    AppServiceManager.instance
                        .getLoginService()
                        .getToken(),
                )

                InitManager.instance.initDigitalBusiness()

                // 不是首次进入才请求作为刷新
                if (!isFirstLoadMain) {
                    TrainingArchivesInfoManager.instance.requestArchivesInfo()
                }
            }

            1048594 -> {
                setFloatingInfo()
            }

            1048581 -> {
                val isHomeVoiceTips = msg.data as Boolean
                setHomePreInfo(isHomeVoiceTips)
            }

            1048592 -> {
                Logger.e(" EventConstants.EVENT_OPERATE_DIALOG ")
                // Posted to the UI thread and shown only while the activity is not finishing or
                // destroyed.
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) OperateManager.showCurrentOperation(this)
                }
            }

            1048672 -> {
                if (fragmentMine != null) {
                    // Hides the mine fragment's equity box image. The guide shows only when the
                    // equity switch is "2" and the mine tab is visible; otherwise it is hidden.
                    runOnUiThread {
                        fragmentMine.setEquityBoxImageVisibility(false)
                        if (ConfigManager.getEquitySwitch() == "2") { // 开启该功能
                            if (currentFragment == fragmentMine) { // 在我的页面
                                setBottomGuide()
                            } else {
                                closeGuide()
                            }
                        } else {
                            closeGuide()
                        }
                    }
                }
            }

            1048617 -> {
            }

            1048625 -> {
                if (msg.data != null) {
                    // Keeps the latest home tab name for the service-ball analytics.
                    mHomeTabText = msg.data.toString()
                }
            }

            1048598 -> {
                try {
                    // data must be an Operation whose params JSON may hold "paper_id". A missing
                    // key gives -1. A value that is not an integer throws NumberFormatException,
                    // which is caught, so no dialog appears.
                    val operation = msg.data as Operation
                    val paramsMap = JSON.parseObject(operation.params, Map::class.java)
                    val paperId = paramsMap?.get("paper_id")?.toString()?.toInt() ?: -1
                    IxnoriaDialogUtils.showConfirmDialog(
                        this,
                        operation.title,
                        operation.text,
                        operation.cancel_title,
                        operation.sure_title,
                        {
                            // The first callback stores the paper id in CommonConfig2.logLevel and
                            // then quits the paper. The second reports the popup click and routes
                            // to operation.route.
                            CommonConfig2.logLevel = paperId
                            IxnoriaDialogUtils.paperQuit()
                        },
                        {
                            OperateManager.reportPointsPopupClickWithJump(
                                operation.reportType,
                                operation.reportTitle,
                            )
                            AppRouter.dispatchUrl(this, operation.route)
                        },
                        false,
                        false,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1048593 -> {
                // The proxy check runs on the UI thread, since it may warn the user.
                runOnUiThread {
                    SafeHelper.checkProxyAndWarn(
                        this,
                        AppServiceManager.instance.getLoginService(),
                    )
                }
            }
        }
    }

    /**
     * Returns true only when a route was dispatched. The message is the intent's data URI, or else
     * the "JMessageExtra" extra, and must be JSON text, since JSONObject throws otherwise. For
     * example, {"n_extras":{"route":"/x"}} gives extras {"route":"/x"}, dispatches "/x", clears
     * the badge and returns true.
     */
    private fun handleOpenClick(intent: Intent?): Boolean {
        val msg = intent?.data?.toString()
            ?: intent?.extras?.getString("JMessageExtra").toString()
        if (!TextUtils.isEmpty(msg) && !TextUtils.equals("null", msg)) {
            Logger.e("msg content is $msg")
            val extras = JSONObject(msg).optString("n_extras")
            if (TextUtils.isEmpty(extras)) return false
            val route = JSONObject(extras).optString("route")
            Logger.e("msg content is $route")

            if (TextUtils.isEmpty(route)) return false

            AppRouter.dispatchUrl(this, route)
            // 把角标清除
            JPushInterface.setBadgeNumber(AppHolder.getInstance().application, 0)
            return true
        }
        return false
    }

    /**
     * Runs after 300 ms so the bar has been laid out and its first child has a real width; the
     * red-dot row is given that width.
     */
    private fun initRedDotInfo() {
        navView.postDelayed(
            {
                // 调整大小
                val navItemWidth =
                    navView.get(0).width
                val layoutParams =
                    redDotRoot.layoutParams
                layoutParams.width = navItemWidth
                redDotRoot.layoutParams = layoutParams

                // The left placeholder takes weight 3 when the third menu item (live) is visible
                // and 2 otherwise, which changes its share of the row and so where the dot sits.
                if (navView.menu.getItem(2).isVisible) {
                    // 直播tab显示的时候
                    val lpPlaceHolder =
                        LinearLayout.LayoutParams(0, 1, 3f)
                    redDotLeftPlaceholder.layoutParams = lpPlaceHolder
                } else {
                    val lpPlaceHolder =
                        LinearLayout.LayoutParams(0, 1, 2f)
                    redDotLeftPlaceholder.layoutParams = lpPlaceHolder
                }

                // Asks the red-dot service for data only after the row is sized.
                val redDotServer = AppServiceManager.instance.getRedDotService()
                redDotServer.requestRedDot()
            },
            300,
        )
    }

    /**
     * bottom tip观察者回调：view准备ok
     */
    override fun onBottomTipViewPrepare(data: BottomTip?) {
        // Old tip views are removed first so tips never stack. Null data leaves the area empty,
        // and types other than 1 and 2 render nothing.
        flBottomTipContainer.removeAllViews()
        if (data == null) return

        when (data.type) {
            // 添加1个图片+文字+按钮
            2 -> {
                renderImageTextBottomTip(data)
            }

            // 只显示文本+按钮
            1 -> {
                renderTextBottomTip(data)
            }
        }
    }

    override fun onBottomTipVisibleChange(data: BottomTip?, visible: Boolean) {
        flBottomTipContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFloatMarkVisibleChange(data: BottomTip?, visible: Boolean) {
        fmBottomTipFloatingMagnet.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears the tip views before telling the manager, matching the button's tip-click path.
     */
    private fun clickBottomTipCloseBtn() {
        flBottomTipContainer.removeAllViews()
        AppBottomTipManager.onCloseClick()
    }

    /**
     * bottom tip观察者回调：view的数据填充ok
     */
    @SuppressLint("SetTextI18n")
    private fun renderImageTextBottomTip(data: BottomTip) {
        // With attachToRoot true, inflate returns the container itself, so view is
        // flBottomTipContainer and its visibility below controls the whole tip area. A bad color
        // string makes Color.parseColor throw; the catch logs it, and the views after that point
        // are left unfilled.
        try {
            val view =
                LayoutInflater.from(this).inflate(
                    R.layout.dialog_bottom_tip_pic_text,
                    flBottomTipContainer,
                    true,
                )

            // 背景色
            val llContainer = view.findViewById<View>(R.id.llContainer)
            val drawableView = GradientDrawable().apply {
                setColor(Color.parseColor(data.bgColor))
                cornerRadius = DensityUtils2.dp2pxF(5f)
            }
            llContainer.background = drawableView

            // 图标
            val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
            ImageLoader.with(ivIcon).load(data.icon).into(ivIcon)

            // 描述
            val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
            tvDesc.text = data.remark
            tvDesc.setTextColor(Color.parseColor(data.remarkColor))

            // 按钮
            val tvButton = view.findViewById<TextView>(R.id.tvButton)
            tvButton.text = data.btnText
            tvButton.setTextColor(Color.parseColor(data.btnTextColor))

            val drawableBtn = GradientDrawable().apply {
                setColor(Color.parseColor(data.btnBgColor))
                cornerRadius = DensityUtils2.dp2pxF(50f)
            }
            tvButton.background = drawableBtn

            // Without a route the button does nothing. Otherwise it routes, removes the tip, then
            // notifies the manager.
            tvButton.setOnClickListener {
                val route = data.router
                if (route.isNullOrEmpty()) return@setOnClickListener
                AppRouter.dispatchUrl(this, data.router)
                flBottomTipContainer.removeAllViews()
                AppBottomTipManager.onTipClick()
            }

            // 关闭图标
            val ivClose = view.findViewById<View>(R.id.ivClose)
            ivClose.visibility = if (data.isShowCloseBtn) View.VISIBLE else View.GONE
            ivClose.setOnClickListener {
                clickBottomTipCloseBtn()
            }

            // The tip is shown and its exposure reported only when the manager has a tip for the
            // visible tab's scene.
            val curScene = getCurrentBottomTipScene(currentFragment)
            if (AppBottomTipManager.hasTipForScene(curScene)) {
                view.visibility = View.VISIBLE
                umengBottomTipReport(data.report)
            } else {
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderTextBottomTip(data: BottomTip) {
        // Same steps as renderImageTextBottomTip with the text-only layout. The background here is
        // a plain color on vBg rather than a rounded drawable, and view is again the container.
        try {
            val view =
                LayoutInflater.from(this).inflate(
                    R.layout.dialog_bottom_tip_text,
                    flBottomTipContainer,
                    true,
                )

            // 背景色
            val vBg = view.findViewById<View>(R.id.vBg)
            vBg.setBackgroundColor(Color.parseColor(data.bgColor))

            // 描述
            val tvDesc = view.findViewById<TextView>(R.id.tvTextDesc)
            tvDesc.text = data.remark
            tvDesc.setTextColor(Color.parseColor(data.remarkColor))

            // 按钮
            val tvButton = view.findViewById<TextView>(R.id.tvTextButton)
            tvButton.text = data.btnText
            tvButton.setTextColor(Color.parseColor(data.btnTextColor))

            val drawableBtn = GradientDrawable().apply {
                setColor(Color.parseColor(data.btnBgColor))
                cornerRadius = DensityUtils2.dp2pxF(50f)
            }
            tvButton.background = drawableBtn

            tvButton.setOnClickListener {
                val route = data.router
                if (route.isNullOrEmpty()) return@setOnClickListener
                AppRouter.dispatchUrl(this, data.router)

                flBottomTipContainer.removeAllViews()
                AppBottomTipManager.onTipClick()
            }

            // 关闭图标
            val ivClose = view.findViewById<View>(R.id.ivTextClose)
            ivClose.visibility = if (data.isShowCloseBtn) View.VISIBLE else View.GONE
            ivClose.setOnClickListener {
                clickBottomTipCloseBtn()
            }

            val curScene = getCurrentBottomTipScene(currentFragment)

            if (AppBottomTipManager.hasTipForScene(curScene)) {
                view.visibility = View.VISIBLE
                umengBottomTipReport(data.report)
            } else {
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * bottom tip观察者回调：floatMarkView view准备ok
     */
    override fun onFloatMarkViewPrepare(data: BottomTip?) {
        // Loads the image and route from closeNextStep; null data gives a null URL and route. A
        // tap routes, hides the mark, and tells the manager to close it for the current scene.
        ivBottomTipFloatingImage.loadImageWithOptions(data?.closeNextStep?.imageUrl)
        ivBottomTipFloatingImage.setOnClickListener {
            AppRouter.dispatchUrl(this, data?.closeNextStep?.router)
            // 隐藏自己
            ViewOutlineUtil.setGone(fmBottomTipFloatingMagnet)

            AppBottomTipManager.closeFloatMark(getCurrentBottomTipScene(currentFragment))
        }
    }

    private fun umengBottomTipReport(reportData: Report?) {
        // Nothing is sent unless both the event name and the show type are non-empty. The event
        // then carries one entry mapping the show type to the show title; for example, type "pos"
        // and title "home" send {"pos":"home"}, and a null title becomes "".
        if (reportData?.reportEvent.isNullOrEmpty() || reportData?.reportShowType
                .isNullOrEmpty()
        ) {
            return
        }
        val map =
            mapOf(
                (reportData?.reportShowType ?: "") to (reportData?.reportShowTitle ?: ""),
            )
        AnalyticsEvents.logEventWithParams(
            (reportData?.reportEvent ?: ""),
            map,
        )
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(target: Fragment) {
        // The identity check makes repeated calls for the visible tab cost nothing. The overlays
        // are updated for target before the transaction, then currentFragment is moved to target.
        if (currentFragment === target) {
            return
        }

        // 根据target判断底部tip和悬浮服务显隐
        ifShowFloatingService(target)

        supportFragmentManager.beginTransaction().apply {
            hide(currentFragment)
            show(target)
            commitAllowingStateLoss()
        }
        currentFragment = target
        isFirstLoadMain = false
    }

    /**
     * The service ball shows only on home, and only if setFloatingInfo2 flagged it. Bottom-tip
     * visibility follows the target tab's scene key.
     */
    private fun ifShowFloatingService(target: Fragment) {
        if (ifShowfloatingService && target is HomeFragment) {
            ViewOutlineUtil.setVisible(floatingRootService)
        } else {
            ViewOutlineUtil.setGone(floatingRootService)
        }

        val currentTipType = getCurrentBottomTipScene(target)
        AppBottomTipManager.updateVisibility(currentTipType)
    }

    class MainWakeUpAdapter :
        AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            val channelCode: String = appData.getChannel()
            val bindData: String = appData.getData()
        }
    }

    /**
     * Called once, from the first onResume; the install data is handed to the view model to store.
     */
    private fun install() {
        OpenInstall.getInstall(
            object : AppInstallAdapter() {
                override fun onInstall(appData: AppData) {
                    mViewModel?.writeOpenInstallInfo(appData)
                }
            },
        )
    }
}
