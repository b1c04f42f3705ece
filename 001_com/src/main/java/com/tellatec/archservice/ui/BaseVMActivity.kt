/*
 * Adds a view model and a state layout to BaseActivity's hooks. initViewModel fetches the model
 * for getVMClass and observes its loading state and dialog flag. initViewAfter wraps getTargetView
 * in a StateLayout whose retry and login buttons run the retry and loginGuide lambdas. Observers
 * reach the state layout through a nullable field, so pages without a target view ignore state
 * changes.
 */
package com.tellatec.archservice.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.NetworkUtils2
import app.core.ToastUtils2
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.archservice.R
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.uicomponent.view.LoadingDialog
import com.tellatec.uicomponent.view.StateLayout

/**
 * 普通的Activity【ViewModel】基类
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {
    var mViewModel: VM? = null//初始化ViewModel

    //生命状态布局管理
    var stateLayout: StateLayout? = null

    /**
     * 是否支持生命状态布局
     * @return StateLayout所容纳的目标View，null-不支持生命状态布局
     */
    open fun getTargetView(): View? = null

    /**
     * 绑定的ViewModel的Class
     * ps:mViewModel不为NULL，后续就可以使用该ViewModel了
     */
    abstract fun getVMClass(): Class<VM>?

    var loginGuide: (View) -> Unit = {
        goLogin()
    }

    /**
     * Offline taps only show a toast; reloading() runs only when a network connection is reported.
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils2.isNetworkConnected()) {
            ToastUtils2.show(R.string.network_error_tips)
        } else {
            reloading()
        }
    }

    /**
     * 去登录
     */
    open fun goLogin() {}

    /**
     * 点击加载状态，如当前是否有网络的判断
     */
    open fun reloading() {}

    open fun agreeHandlerNext() {}

    open fun refuseHandlerNext() {}

    override fun initViewModel() {
        // A null class leaves mViewModel null, and then nothing is observed.
        getVMClass()?.let { mViewModel = ViewModelProvider(this)[it] }
        mViewModel?.loadingState?.observe(this, loadingStateObserver)
        mViewModel?.showDialog?.observe(this, loadingDialogObserver)
    }

    override fun initViewAfter() {
        //根据实际Activity进行【加载状态布局】判断：如果getTargetView()不为null则进行【加载状态布局】管理
        if (getTargetView() != null) {
            // Observers registered in initViewModel get values only once the activity is started,
            // after onCreate ends, so stateLayout already exists when the first state arrives.
            stateLayout = StateLayout(this).configure(
                retry = retry,
                loginGuide = loginGuide
            ).attachTo(getTargetView())
        }
    }

    /**
     * 加载状态变化观察者
     */
    private val loadingStateObserver: Observer<LoadState> by lazy {
        // Any state not listed, null included, shows the content.
        Observer {
            when (it) {
                LoadState.EMPTY -> stateLayout?.showEmpty()
                LoadState.LOADING -> stateLayout?.showLoading()
                LoadState.NET_ERROR -> stateLayout?.showNetError()
                LoadState.CONTENT -> stateLayout?.showContent()
                LoadState.LOGIN_VIEW -> stateLayout?.showLogin()
                //其他情况默认展示内容
                else -> stateLayout?.showContent()
            }
        }
    }

    private val loadingDialogObserver: Observer<Boolean> by lazy {
        Observer {
            if (it) {
                // A repeated true while the dialog is showing does nothing, and no dialog opens on
                // a finishing activity; false dismisses only a dialog that is showing.
                if (!loadingDialog.isShowing && !isFinishing) {
                    loadingDialog.show()
                }
            } else if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }
}
