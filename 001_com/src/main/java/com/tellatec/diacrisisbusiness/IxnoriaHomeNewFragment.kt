/*
 * Shows a training home screen that swaps between a child TrainingFragment and a HybridWebFragment
 * loading a report URL, and manages a top-right AI button. refresh() drives it: when logged in, it
 * asks TrainingViewModel for user status, and the observer in observe() picks the child page and
 * sets up the AI button. When logged out, it shows the training page and builds the button from
 * stored config. refresh runs when the fragment is unhidden, and on resume after a pause that
 * happened while it was visible.
 */
package com.tellatec.diacrisisbusiness

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.commonservice.UrlConfig
import com.tellatec.diacrisisbusiness.databinding.FragmentIxnoriaHomeNewBinding
import com.tellatec.diacrisisbusiness.home.data.model.TrainingUserStatusBean
import com.tellatec.diacrisisbusiness.home.ui.TrainingFragment
import com.tellatec.diacrisisbusiness.home.vm.TrainingViewModel
import com.tellatec.diacrisisbusiness.setting.webview.HybridWebFragment
import com.tellatec.helper.loadGif
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.uicomponent.dialog.NormalDialogExt
import analytics.DeviceInfo
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage

class IxnoriaHomeNewFragment :
    BaseVMFragment<TrainingViewModel>(),
    EventListener2 {
    val TAG = "IxnoriaHomeFragment"
    /**
     * Created lazily by showView and then reused; it stays null until the training page is first
     * needed.
     */
    private var mTrainingFragment: TrainingFragment? = null
    /**
     * Created lazily by showView for logged-in users and then reused, so later calls reload it
     * instead of rebuilding it.
     */
    private var wrongQuestionFragment: HybridWebFragment? = null
    private lateinit var binding: FragmentIxnoriaHomeNewBinding
    /**
     * Only onHiddenChanged changes this, so it stays false until the fragment has been hidden or
     * shown at least once.
     */
    private var isFragmentVisible = false
    /**
     * Set in onPause and cleared in onResume, so a resume refreshes only once per pause.
     */
    private var hasNavigatedAway = false
    var isNeedOpenIxnoria = true

    /**
     * The button shows only when the bean allows it and xConfigAiIsShow passes. A tap opens the
     * dialog if isPopUp is set; otherwise it dispatches aiRouter, and skips the dispatch when
     * aiRouter is null or empty.
     */
    private fun aiStatusSet(bean: TrainingUserStatusBean? = null) {
        if (bean?.isButtonShow == true) {
            if (xConfigAiIsShow()) {
                binding.topRightAIBtn.setVisible()
                binding.topRightAIBtn.loadGif(bean.aiButtonPic)
                binding.topRightAIBtn.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        if (bean.isPopUp) {
                            startSettingDialog(bean)
                        } else {
                            val aiRouter = if (bean.aiRouter != null) bean.aiRouter else ""
                            if (!TextUtils.isEmpty(aiRouter)) {
                                AppRouter.dispatchUrl(requireContext(), aiRouter)
                            }
                        }
                    }
                })
            } else {
                binding.topRightAIBtn.setGone()
            }
        } else {
            binding.topRightAIBtn.setGone()
        }
    }

    /**
     * Splits on commas and compares each piece exactly, with no trimming. For "a, b", the pieces
     * are "a" and " b", so "b" does not match. A null list throws here, and the caller's catch
     * turns that into false.
     */
    private fun isContainsString(xChannel: String, channel: String): Boolean {
        val split: List<String> = xChannel.split(",")
        for (s in split) {
            if (channel == s) {
                return true
            }
        }
        return false
    }

    /**
     * Logged-out version of the AI button, driven by the stored app config JSON. A tap starts
     * login with a null argument instead of routing. Any parse failure hides the button.
     */
    private fun setNotLoginData() {
        try {
            if (xConfigAiIsShow()) {
                val string = SpHelper.getSp("config").getString("dbj_android_app_config")
                if (TextUtils.isEmpty(string)) {
                    binding.topRightAIBtn.setGone()
                    return
                }
                val jsonObject = JSON.parseObject(string)
                val aiTrainButtonShow = jsonObject?.getBoolean("isAITrainButtonShow")
                if (aiTrainButtonShow == true) {
                    binding.topRightAIBtn.setVisible()
                    binding.topRightAIBtn.setOnClickListener(View.OnClickListener {
                        AppServiceManager.loginService.login(null)
                        return@OnClickListener
                    })
                    val aiTrainButtonPic = jsonObject?.getString("AITrainButtonPic")
                        ?: ""
                    if (!TextUtils.isEmpty(aiTrainButtonPic)) {
                        binding.topRightAIBtn.loadGif(aiTrainButtonPic)
                    }
                } else {
                    binding.topRightAIBtn.setGone()
                }
            } else {
                binding.topRightAIBtn.setGone()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            binding.topRightAIBtn.setGone()
        }
    }

    /**
     * A false argument shows the report web page only for logged-in users; everything else shows
     * the training page. Each child fragment is created once and placed into its container.
     */
    private fun showView(boo: Boolean) {
        val bool = AppServiceManager.loginService.isLoggedIn
        if (bool && !boo) {
            if (wrongQuestionFragment == null) {
                wrongQuestionFragment = HybridWebFragment()
                val bundle = Bundle()
                bundle.putString("url", UrlConfig.reportUrl + "?archive_id=" + CommonConfig2.channelName)
                bundle.putString("title", "诊练报告")
                wrongQuestionFragment?.setArguments(bundle)
                // The visibility flag is handed over before the commit, so the new page starts
                // with the parent's current visibility.
                wrongQuestionFragment?.setVisibleToUser(isFragmentVisible)
                val manager = childFragmentManager.beginTransaction()
                manager?.replace(R.id.mTrainHomeWeb, wrongQuestionFragment!!)
                manager?.commit()
            } else if (binding.mTrainHomeBg.getVisibility() != View.VISIBLE) {
                wrongQuestionFragment?.myReload()
            }
            binding.mTrainHomeBg.setVisible()
            binding.mTrainHomePage.setGone()
        } else {
            if (mTrainingFragment == null) {
                mTrainingFragment = TrainingFragment()
                val manage = childFragmentManager.beginTransaction()
                manage?.replace(R.id.mTrainHomePage, mTrainingFragment!!)
                manage?.commit()
            }
            binding.mTrainHomeBg.setGone()
            binding.mTrainHomePage.setVisible()
        }
    }

    internal fun startSettingDialog(bean: TrainingUserStatusBean) {
        NormalDialogExt(requireContext())
            .withLayout(R.layout.dialog_ai_ixnoria_goto_setting)
            .withText(R.id.tv_title, bean.title)
            .withText(R.id.common_round_btn, bean.btnText)
            .withClickListener(R.id.iv_close) { _ -> }
            .withClickListener(R.id.common_round_btn) { _ ->
                AppRouter.dispatchUrl(requireContext(), bean.jumpRouter)
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnButton(true)
            .show()
    }


    /**
     * Status 1 selects the report, and statuses 0 and 2 select the training page. Any other status
     * leaves the current page unchanged.
     */
    private fun userStatus(bean: TrainingUserStatusBean) {
        when (bean.status) {
            0 -> {
                showView(true)
            }
            1 -> {
                showView(false)
            }
            2 -> {
                showView(true)
            }
        }
    }

    /**
     * Returns false when the stored status config is empty or fails to parse. When statusVersion
     * matches the app's version name and statusBoo is true, the button is hidden only for channels
     * in the list. For example, with channel "a,b", channel "b" gives false and channel "c" gives
     * true. A different version, or statusBoo false, gives true.
     */
    private fun xConfigAiIsShow(): Boolean {
        try {
            var statusBoo: Boolean = false
            val string = SpHelper.getSp("config").getString("dbj_android_status_config")
            if (!TextUtils.isEmpty(string)) {
                val jsonObject = JSON.parseObject(string)
                val booleanValue = jsonObject.getBooleanValue("statusBoo")
                val version = jsonObject.getString("statusVersion")
                val channel = jsonObject.getString("channel")
                //截取当前渠道
                val market =
                    DeviceInfo.getChannel(AppHolder.getInstance().app.applicationContext)
                if (TextUtils.equals(version, context?.let { DeviceInfo.getVersionName(it) })) {
                    statusBoo = if (booleanValue) {
                        if (isContainsString(channel, market)) {
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    statusBoo = true
                }
            }
            return statusBoo
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun getLayout(): Any {
        // The binding is assigned here, and every other method depends on it, so none of them may
        // run before getLayout.
        binding = FragmentIxnoriaHomeNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        // Registers for the same event code that onEvent handles; onDestroy undoes this.
        EventDispatcher.getInstance().register(1048616, this)
        // Before any status arrives, logged-in users see the report and logged-out users see the
        // training page.
        showView(false)
        observe()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048616, this)
    }

    override fun goLogin() {
        activity?.let { AppServiceManager.loginService.login(it) }
    }

    override fun reloading() {
    }

    override fun getVMClass(): Class<TrainingViewModel> {
        return TrainingViewModel::class.java
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            1048616 -> {
                // The cast throws if the event's data is not a Boolean.
                val isNeedGuide = event.data as Boolean
                if (isNeedGuide) {
                    Logger.e("诊练非全路由切换")
                    isNeedOpenIxnoria = true
                    // Only has an effect once the training page has been created.
                    mTrainingFragment?.fullScrollTop()
                } else {
                    isNeedOpenIxnoria = false
                }
            }
        }
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentVisible = !hidden
        // Passes visibility on to the report page so it can track whether the user sees it.
        wrongQuestionFragment?.setVisibleToUser(!hidden)
        if (!hidden) {
            refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Remembers that the pause happened while this screen was showing, so the next onResume
        // can refresh.
        if (isFragmentVisible) {
            hasNavigatedAway = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Both flags must be set, so a resume that follows a pause while hidden does not refresh.
        if (isFragmentVisible && hasNavigatedAway) {
            refresh()
            hasNavigatedAway = false
        }
    }

    fun refresh() {
        val loginService = AppServiceManager.loginService
        val bool = loginService.isLoggedIn
        if (bool) {
            // The result arrives asynchronously through the observer in observe(), not as a return
            // value.
            mViewModel?.getIxnoriaUserStatus()
        } else {
            showView(false)
            setNotLoginData()
        }
    }

    private fun observe() {
        // The order matters: userStatus may create mTrainingFragment before it is refreshed with
        // the same bean, and then the AI button is updated. The observer is bound to this
        // fragment's lifecycle.
        mViewModel?.mTrainingUserStatus?.observe(this) { bean ->
            userStatus(bean)
            mTrainingFragment?.refresh(bean)
            aiStatusSet(bean)
            Logger.e("打印诊练状态：$bean")
        }
    }
}
