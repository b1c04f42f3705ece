/*
 * Builds the settings screen as a list of MineItemModel rows, each carrying its own click action,
 * and shows them through SettingsAdapter in a RecyclerView. initView registers for three event
 * codes, sets up the header and the exit button, and then runs initData. initData fills the list,
 * binds the adapter and observes the log upload state. onResume measures the cache size in a
 * coroutine, and refreshCacheItem writes it into the clear-cache row by matching that row's text.
 * The binding is assigned in getLayout, and onDestroy unregisters the same three codes that
 * initView registered.
 */
package com.tellatec.minebusiness.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.HostConfig as CommonConfig
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel
import com.tellatec.minebusiness.databinding.ActivitySettingsBinding
import com.tellatec.minebusiness.ui.adapter.SettingsAdapter
import com.tellatec.minebusiness.util.CacheDataManager
import com.tellatec.minebusiness.vm.SettingsViewModel
import com.tellatec.router.AppRouter
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.uicomponent.widget.dialog.DBJDialog
import com.tellatec.uicomponent.widget.dialog.showDialog
import component.event.EventDispatcher
import app.core.AppHolder
import app.core.SpHelper
import app.core.ToastUtils2
import kotlinx.coroutines.launch
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router

/**
 * 类描述：设置
 */
@Route(path = "/mine/settings")
class SettingsActivity : BaseVMActivity<SettingsViewModel>(), EventListener2 {
    /**
     * Assigned only in getLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Row order here is display order. initData only appends and never clears, so a second call
     * would duplicate every row, and refreshCacheItem would then update only the first match.
     */
    private val list = mutableListOf<MineItemModel>()

    // 账号登出按钮是否显示
    private fun accountExitShow(boo: Boolean){
        val isLoggedIn = AppServiceManager.loginService.isLoggedIn()
        if(!isLoggedIn && !boo){
            binding.accountExit.visibility = View.GONE
        }else{
            binding.accountExit.visibility = View.VISIBLE
            binding.accountExit.setOnClickListener {
                dialogLogout(this@SettingsActivity)
            }
        }

    }

    /**
     * Navigates to the /web/hybrid route with url as its "url" extra.
     */
    private fun gotoWeb(url: String, title: String) {
        Router.getInstance().build("/web/hybrid")
            .withString("url", url)
            .navigation()
    }

    @SuppressLint("SwitchIntDef")
    private fun initData() {
        val mainServices = AppServiceManager
        list.add(
            MineItemModel(
                isShowNext = true,
                resId = -1,
                text = "账号管理",
                tips = if (mainServices.loginService.isLoggedIn()) "用户ID：${mainServices.userInfoService.uid}" else "",
            ) {
                if (!mainServices.loginService.isLoggedIn()) {
                    mainServices.loginService.loginAndGetToken(
                        this@SettingsActivity,
                    )
                    // Returns from the row's click lambda only, not from initData.
                    return@MineItemModel
                }
                val intent = Intent(applicationContext, AccountManageActivity::class.java)
                startActivity(intent)
            },
        )
        list.add(
            MineItemModel(
                isShowNext = true,
                resId = -1,
                text = "设备管理",
                tips = "",
            ) {
                // The page URL is built by joining host, basePath and a fixed path, then
                // dispatched with the application context rather than this activity.
                val h5Url = CommonConfig.host + CommonConfig.basePath + "/in/mine/device?requireLogin=1"
                AppRouter.dispatchUrl(AppHolder.getInstance().app, h5Url)
            },
        )
        list.add(
            MineItemModel(
                isShowNext = true,
                resId = -1,
                text = "设置密码",
                tips = "",
            ) {
                if (!mainServices.loginService.isLoggedIn()) {
                    mainServices.loginService.loginAndGetToken(
                        this@SettingsActivity,
                    )
                    return@MineItemModel
                }
                Router.getInstance().build("/pass/forgetPassword").navigation()
            },
        )
        list.add(
            MineItemModel(
                isShowNext = true,
                resId = -1,
                text = "收货地址",
                tips = "",
            ) {
                if (!mainServices.loginService.isLoggedIn()) {
                    mainServices.loginService.loginAndGetToken(
                        this@SettingsActivity,
                    )
                    return@MineItemModel
                }
                gotoWeb(
                    UrlConfig.addressUrl,
                    "选择收货地址",
                )
            },
        )
        // A blank TYPE_DEFAULT row with an empty action; a second one sits before the agreement
        // rows.
        list.add(
            MineItemModel(
                type = MineItemModel.TYPE_DEFAULT,
                isShowNext = false,
                text = "",
                tips = "",
            ) {},
        )
        // The config flag is read once, when the list is built, so a change to it shows only when
        // the activity is recreated. When true, this row shifts every later row down by one index.
        if(showMagicDialogEnter()){
            list.add(
                MineItemModel(
                    isShowNext = false,
                    resId = -1,
                    text = getString(R.string.live_message_setting),
                    tips = "",
                ) {
                    if (!mainServices.loginService.isLoggedIn()) {
                        mainServices.loginService.loginAndGetToken(
                            this@SettingsActivity,
                        )
                        return@MineItemModel
                    }
                    val manager = ClassroomManager.instance
                    manager.enterLiveSetting(this)
                },
            )
        }

        // The click lambdas of both switch rows are empty, so this activity does nothing when
        // either row is tapped.
        list.add(
            MineItemModel(
                type = MineItemModel.TYPE_HELP_SWITCH,
                isShowNext = false,
                text = "播放网络优化",
                tips = "如果视频无法播放，点击开关后重启APP",
            ) {},
        )
        list.add(
            MineItemModel(
                type = MineItemModel.TYPE_HELP_HTTPDNS_SWITCH,
                isShowNext = false,
                text = "网络线路优化",
                tips = "如果豆伴匠无法正常使用，点击开关后重启APP",
            ) {},
        )
        list.add(
            MineItemModel(
                type = MineItemModel.TYPE_HELP_NORMAL,
                isShowNext = false,
                text = "上报日志",
                tips = "请在豆伴匠团队指导下使用，点击上报日志",
            ) {
                if (!mainServices.loginService.isLoggedIn()) {
                    mainServices.loginService.loginAndGetToken(
                        this@SettingsActivity,
                    )
                    return@MineItemModel
                }
                // mViewModel is nullable, so the upload is silently skipped when it is null;
                // progress comes back through updateLoadResultLiveData, observed at the end of
                // initData.
                mViewModel?.uploadLog(this)
            },
        )
        // "--" is shown until getCacheInfo replaces it with a measured size in onResume.
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = getString(R.string.clear_cache),
                tips = "--",
            ) {
                val content = getString(R.string.confirm_clear_cache_content)
                val title = getString(R.string.confirm_clear_cache_title)
                content.showDialog(
                    context = this,
                    title = title,
                    negative = { dialog: DBJDialog ->
                        dialog.dismiss()
                    },
                    positive = { dialog: DBJDialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            CacheDataManager.clearAllCache(this@SettingsActivity)
                            CacheDataManager.deleteStudyResource()
                            refreshCacheItem("0.0M")
                            ToastUtils2.show("缓存已清除")
                        }
                    },
                )
            },
        )
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = getString(R.string.clear_data),
                tips = "",
            ) {
                val content = getString(R.string.confirm_clear_data_content)
                val title = getString(R.string.confirm_clear_data_title)
                // Unlike the clear-cache row, confirming here does not refresh any row's tips.
                content.showDialog(
                    context = this,
                    title = title,
                    negative = { dialog ->
                        dialog.dismiss()
                    },
                    positive = { dialog ->
                        dialog.dismiss()
                        CacheDataManager.clearAppData(this@SettingsActivity)
                    },
                )
            },
        )
        list.add(
            MineItemModel(
                type = MineItemModel.TYPE_DEFAULT,
                isShowNext = false,
                text = "",
                tips = "",
            ) {},
        )
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = getString(R.string.protocol_user_text),
                tips = "",
            ) {
                gotoWeb(UrlConfig.getUserAgreementUrl(), getString(R.string.protocol_user_text))
            },
        )
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = getString(R.string.protocol_privacy_text),
                tips = "",
            ) {
                gotoWeb(UrlConfig.getPrivacyUrl(), getString(R.string.protocol_privacy_text))
            },
        )
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = getString(R.string.protocol_child_text),
                tips = "",
            ) {
                gotoWeb(UrlConfig.getChildProtectionUrl(), getString(R.string.protocol_child_text))
            },
        )
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = getString(R.string.report_complaints),
                tips = "",
            ) {
                gotoWeb(UrlConfig.getComplaintUrl(), "")
            },
        )
        list.add(
            MineItemModel(
                isShowNext = false,
                resId = -1,
                text = "关于我们",
                tips = "",
            ) {
                startActivity(Intent(this, AboutActivity::class.java))
            },
        )
        val adapter = SettingsAdapter(list)
        binding.settingsRecyclerView.adapter = adapter
        // The observer is tied to this activity's lifecycle. State 1 shows the loading dialog, 2
        // and 3 dismiss it and show the success or failure toast, and any other state is ignored.
        mViewModel?.updateLoadResultLiveData?.observe(this) {
            when (it.state) {
                1 -> {
                    loadingDialog.show()
                }
                2 -> {
                    loadingDialog.dismiss()
                    ToastUtils2.show("上传成功")
                }
                3 -> {
                    loadingDialog.dismiss()
                    ToastUtils2.show("上传失败")
                }
            }
        }
    }

    /**
     * The row is found by comparing its text with the clear_cache string, the same string the row
     * was built with. Example: without the config row, the list is account, device, password,
     * address, blank, two switches and log upload, so the clear-cache row is at index 8, or at
     * index 9 with the config row. If no row matches, indexOfFirst gives -1 and nothing changes.
     */
    private fun refreshCacheItem(tipSizeStr: String) {
        val name = getString(R.string.clear_cache)
        val index = list.indexOfFirst { it.text == name }
        if (index == -1) return
        list[index].setTips(tipSizeStr)
        binding.settingsRecyclerView.adapter?.notifyItemChanged(index)
    }

    private fun showMagicDialogEnter(): Boolean {
        //显示配置项
        var isShow = false
        // Reads a JSON string stored under "dbj_android_app_config" in the "config" preferences.
        var configStr = SpHelper.getInstance("config").getString("dbj_android_app_config")
        if(!TextUtils.isEmpty(configStr)) {
            val parseObject = JSON.parseObject(configStr)
            // Gives false when parsing returns null or the key is absent, as well as when the
            // stored string is empty.
            isShow = parseObject?.getBoolean("isShowMagicCoinAlert") ?: false;
        }
       return isShow;
    }

    /**
     * 底部弹出dialog
     */
    fun dialogLogout(context: Activity) {
        // The dialog is anchored to the bottom of the screen and can be cancelled by back or by an
        // outside touch; either button dismisses it. Only the confirm button acts: it calls
        // setRemoteLogin(true).
        val dialog: NormalDialogExt =
            NormalDialogExt(context).withGravity(Gravity.BOTTOM)
                .withLayout(R.layout.dialog_logout_bottom)
                .withClickListener(R.id.dialog_tv_ok) { dialog ->
                    AppServiceManager.loginService.setRemoteLogin(true)
                }
                .withClickListener(R.id.dialog_tv_no) { dialog -> }
                .withCancelable(true)
                .withCanceledOnTouchOutside(true)
                .withDismissOnButton(true)
        // Showing a dialog on a finishing or destroyed activity fails, so that case is skipped.
        // Any exception from show is printed and not rethrown.
        if (!dialog.isShowing && !context.isFinishing && !context.isDestroyed
        ) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        // Each of these three codes must be unregistered in onDestroy with the same listener.
        EventDispatcher.getInstance().register(5242880, this);
        EventDispatcher.getInstance().register(5242881, this);
        EventDispatcher.getInstance().register(-101, this);
        supportActionBar?.hide()
        binding.settingsHeader.backView.setOnClickListener {
            finish()
        }
        binding.settingsHeader.titleView.text = "设置"
        // With false, the button shows only when the user is already logged in.
        accountExitShow(false)
        binding.settingsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Runs after the layout manager is set, so the adapter bound in initData has a layout to
        // use.
        initData()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242880, this);
        EventDispatcher.getInstance().unregister(5242881, this);
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // torn down.
        EventDispatcher.getInstance().unregister(-101, this);
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        // 5242881 closes the screen, 5242880 re-checks the exit button against login state, and
        // -101 forces the button visible.
        if (event != null && event.code == 5242881) {
            finish()
        } else if (event != null && event.code == 5242880) {
            accountExitShow(false)
        } else if (event != null && event.code == -101) {
            accountExitShow(true)
        }
    }
    override fun onResume() {
        super.onResume()
        // Re-measured on every resume, so the size stays current after returning from other
        // screens.
        getCacheInfo()
    }

    override fun getLayout(): View {
        // Inflating here sets binding, which initView and every other method read.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun getCacheInfo() {
        lifecycleScope.launch {
            // The returned string is used as the row tip as it comes, with no formatting here.
            val tipStr = CacheDataManager.getTotalCacheSize(this@SettingsActivity)
            refreshCacheItem(tipStr)
        }
    }

    override fun getVMClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }
}
