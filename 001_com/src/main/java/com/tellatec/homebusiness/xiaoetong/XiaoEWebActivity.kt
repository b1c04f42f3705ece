/*
 * Shows a XiaoEWeb page for a live session, with a header title, a back arrow and a screen-casting
 * icon. initView injects the routed extras, loads the url, wires the JS bridge and back arrow,
 * starts observing the view model and sends the entry report. The icon appears through a chain of
 * steps: onResume requests the live channel, the channel's encrypt_uid requests the live info, and
 * a non-empty HLS url from that info shows the icon. Tapping the icon reads the stored
 * floating-ball config, and ThrowActionListener then pauses or resumes the page as a TV connects
 * or disconnects. Login requests from the page go to the view model, and each returned token is
 * synced back into the web view.
 */
package com.tellatec.homebusiness.xiaoetong

import analytics.AnalyticsEvents
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.UrlConfig
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.databinding.ActivityXiaoetongBinding
import com.tellatec.homebusiness.vm.XiaoEViewModel
import com.tellatec.report.XiaoEReportManager
import com.tellatec.router.AppRouter
import com.xiaoe.shop.webcore.core.XEToken
import com.xiaoe.shop.webcore.core.XiaoEWeb
import app.core.Logger as AppLogger
import app.core.SpHelper
import com.tellatec.helper.setGone as hide
import com.tellatec.helper.setVisible as show
import throwlistener.OnNorreVanListener
import norrevan.NorreVanHelper

@Route(path = "/webXET/hybrid")
class XiaoEWebActivity : BaseVMActivity<XiaoEViewModel>() {

    /**
     * Assigned in getLayout; every later use of the header or container assumes that has already
     * run.
     */
    private lateinit var binding: ActivityXiaoetongBinding
    private var xiaoEWeb: XiaoEWeb? = null

    /**
     * This and the next two fields stay empty until initView calls ARouter inject, which copies
     * the matching intent extras.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    @JvmField
    @Autowired(name = "liveId")
    var liveId: String = ""

    @JvmField
    @Autowired(name = "url")
    var url: String = ""

    /**
     * Sent as "0" on the first login request and "1" on every later one.
     */
    private var force = "0"
    /**
     * Counts login requests. Calls 1 to 3 each send a request (force "0", "1", "1"), call 4 only
     * resets the count to 0, and call 5 sends again.
     */
    private var liveLoginApiNum: Int = 0

    /**
     * The HLS url from the live info; while it is empty, each onResume asks for the channel again.
     */
    private var mNorreVanVideoUrl: String? = null

    private val throwActionListener = ThrowActionListener()

    inner class ThrowActionListener : OnNorreVanListener {

        // Goes through runOnUiThread because the pause hides header views.
        override fun onTvConnected() {
            runOnUiThread {
                pauseAndHideHeaderIcon(this@XiaoEWebActivity)
            }
            AppLogger.e("---播放器监听回调---onTvConnected---")
        }

        override fun onTvDisconnected() {
            // Calls the activity's own onResume, which resumes the web view and may re-request the
            // channel.
            this@XiaoEWebActivity.onResume()
            binding.mCommonHeaderView.rightIconView.show()
        }

        override fun onExit() {
            this@XiaoEWebActivity.finish()
        }

        override fun onIdle() {

        }

        private fun pauseAndHideHeaderIcon(activity: XiaoEWebActivity) {
            try {
                // The activity's onPause also reloads the web page.
                activity.onPause()
                activity.binding.mCommonHeaderView.rightIconView.hide()
                // The back button inside the container is looked up after a 500 ms delay rather
                // than at once.
                activity.binding.mFragmentContainerView.postDelayed({
                    hideNorreVanBackButton(activity)
                }, 500)
            } catch (e: Exception) {
                TODO("Not yet implemented")
            }
        }

        private fun hideNorreVanBackButton(activity: XiaoEWebActivity) {
            activity.binding.mFragmentContainerView.findViewById<View>(R.id.throw_screen_view_back).visibility =
                View.GONE
        }
    }

    private fun initListener() {
        // Type 2 (login) and type 5 (outside link) act; types 1 and 4 only log the response data.
        xiaoEWeb?.setJsBridgeListener { type, randomKey ->
            when (type) {
                // JsInteractType.SHARE_ACTION
                1 -> {
                    AppLogger.e("JsInteractType.SHARE_ACTION --- ${randomKey.responseData}4")
                }
                // JsInteractType.LOGIN_ACTION
                2 -> {
                    AppLogger.e("JsInteractType.LOGIN_ACTION  --- ${randomKey.responseData} --- $force ---- $liveLoginApiNum")
                    if (liveLoginApiNum < 3) {
                        val map = mapOf<String, String>("force" to force)
                        AnalyticsEvents.logEventWithParams("xiaoe_live_login", map)
                        mViewModel?.getLiveLogin(force)
                        force = "1"
                        liveLoginApiNum++
                    } else {
                        liveLoginApiNum = 0
                    }
                }
                // JsInteractType.TITLE_RECEIVE
                4 -> {
                    AppLogger.e("JsInteractType.TITLE_RECEIVE --- ${randomKey.responseData}")
                }
                // JsInteractType.NOTICE_OUT_LINK_ACTION
                5 -> {
                    AppLogger.e("JsInteractType.NOTICE_OUT_LINK_ACTION --- ${randomKey.responseData}")
                    val responseData = randomKey.responseData
                    val list = responseData.split("target=")
                    for (constant in list) {
                        if (constant.contains("com.dbj.app") && list.size > 1) {
                            // The loop may match on any piece, but list[1] is always used, and
                            // replace changes every "http" in it.
                            val url = list[1].replace("http", "dyxc")
                            AppRouter.dispatchUrl(this, url)
                            break
                        }
                    }
                }
            }
        }
        // Steps back through web history first and closes the activity only when no history is
        // left.
        binding.mCommonHeaderView.leftIconView.setOnClickListener {
            if (xiaoEWeb?.canGoBack() == true) {
                xiaoEWeb?.handlerBack()
            } else {
                finish()
            }
        }
    }


    private fun initNorreVanView() {
        try {
            // Returns without action when the config is empty or isShowTv is missing or false.
            val config2 = SpHelper.getSp("config").getString("dbj_floating_ball_config")
            if (TextUtils.isEmpty(config2)) {
                return
            }
            val obj = JSON.parseObject(config2)
            val isTvShow = obj.getBoolean("isShowTv")
            if (isTvShow == null || !isTvShow) {
                return
            }
            // uploadEnabled stays false unless isShowLebo is true.
            val config = CommonConfig2
            config.uploadEnabled = false

            val isVlcShow = obj.getBoolean("isShowLebo")
            if (isVlcShow == null || !isVlcShow) {
                ARouter.getInstance().build("/web/hybridHorizontal")
                    .withString("url", UrlConfig.screenDescLiveUrl)
                    .navigation()
            } else {
                config.uploadEnabled = true
                // The click handler that leads here is attached only after mNorreVanVideoUrl is
                // non-empty.
                NorreVanHelper.show(
                    binding.mFragmentContainerView, mNorreVanVideoUrl.toString(), throwActionListener
                )
            }
            AnalyticsEvents.logEvent(AnalyticsEvents.screenCastingView)
        } catch (e: Exception) {
            AppLogger.e("--------投屏-------小鹅通回放页面-----点击投屏按钮异常----${e.message}")
        }
    }

    /**
     * Sends action "1" from initView and "2" from onDestroy, both with live type "1".
     */
    private fun liveReport(type: String, action: String) {
        val params = HashMap<String, String>()
        params["live_id"] = liveId
        params["live_type"] = type
        params["action_type"] = action
        XiaoEReportManager.liveReport(params)
    }

    override fun getLayout(): Any {
        binding = ActivityXiaoetongBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Must run before url and title are read below.
        ARouter.getInstance().inject(this)

        AppLogger.e("XiaoEWebActivity ::: $url")

        xiaoEWeb = XiaoEWeb.with(this).setWebParent(
            binding.mFragmentContainerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        ).useDefaultUI()
            .useDefaultTopIndicator()
            .buildWeb()
            .loadUrl(url)

        binding.mCommonHeaderView.centerTitleView.text = title
        initListener()
        observe()
        liveReport("1", "1")
    }

    override fun getVMClass(): Class<XiaoEViewModel> {
        return XiaoEViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        xiaoEWeb?.onResume()

        // Stops re-requesting once liveInfo has supplied a non-empty HLS url.
        if (TextUtils.isEmpty(mNorreVanVideoUrl)) {
            mViewModel?.getLiveChannel(liveId)
        }
    }

    override fun onPause() {
        super.onPause()
        xiaoEWeb?.onPause()
        // The page is reloaded on every pause, including the pause that pauseAndHideHeaderIcon
        // triggers.
        xiaoEWeb?.reload()
    }

    override fun onDestroy() {
        // The exit report goes out before the base class tears down.
        liveReport("1", "2")
        super.onDestroy()
        xiaoEWeb?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 按键先交给 web 处理
        return if (xiaoEWeb!!.handlerKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        xiaoEWeb?.onActivityResult(requestCode, resultCode, data)
    }

    private fun observe() {
        mViewModel?.xiaoEToken?.observe(this) {
            // Each token the view model publishes is built into an XEToken and synced into the web
            // view.
            val xeToken = XEToken(it.token_key, it.token_value)
            // 登录态 token 同步
            xiaoEWeb?.sync(xeToken)
        }

        mViewModel?.liveChannel?.observe(this) {
            AppLogger.e("------live----投屏----channel----" + it.channel)
            AppLogger.e("------live----投屏----encrypt_uid----" + it.encrypt_uid)
            // The channel's encrypt_uid is passed on to request the live info.
            mViewModel?.getLiveInfo(liveId, it.encrypt_uid)
        }

        mViewModel?.liveInfo?.observe(this) {
            // The icon is shown only for a non-empty HLS url; a null or empty url leaves the
            // header unchanged.
            mNorreVanVideoUrl = it.pull?.hls
            if (!TextUtils.isEmpty(mNorreVanVideoUrl)) {
                binding.mCommonHeaderView.rightIconView.show()
                binding.mCommonHeaderView.rightIconView.setImageResource(R.drawable.ic_nav_top_tv_u)
                binding.mCommonHeaderView.rightIconView.setOnClickListener {
                    initNorreVanView()
                }
            }
            AppLogger.e("------live----投屏----hls----" + it.pull?.hls)
        }
    }
}
