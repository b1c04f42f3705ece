/*
 * Base fragment that creates a ViewModel of the class each subclass supplies and ties the
 * ViewModel's LiveData to on-screen feedback. In initViewBefore it builds the ViewModel, then
 * observes loadingState and showDialog with the view lifecycle. In initViewAfter it wraps the
 * target view in a StateLayout. Load-state updates go to that layout, and dialog flags show or
 * hide a shared LoadingDialog. Until initViewAfter creates the StateLayout, the safe calls on
 * stateLayout make load-state updates do nothing.
 */
package com.tellatec.archservice.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.NetworkUtils2
import app.core.ToastUtils2
import com.tellatec.archservice.R
import com.tellatec.archservice.vm.BaseViewModel
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.uicomponent.view.LoadingDialog
import com.tellatec.uicomponent.view.StateLayout

/**
 * 普通的Fragment【ViewModel】基类
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {
    /**
     * Stays null until initViewBefore runs. ViewModelProvider(this) scopes the instance to this
     * fragment, so the same ViewModel is returned when the view is recreated.
     */
    var mViewModel: VM? = null//初始化ViewModel

    //用于LoadingDialog
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(activity as Context) }

    /**
     * A true value from showDialog shows the dialog and false dismisses it; both helpers check
     * isShowing, so repeated equal values change nothing.
     */
    private val loadingDialogObserver: Observer<Boolean> by lazy {
        Observer {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    //生命状态布局管理
    var stateLayout: StateLayout? = null

    /**
     * 是否支持生命状态布局
     * @return StateLayout所容纳的目标View，null-不支持生命状态布局
     */
    abstract fun getTargetView(): View?

    /**
     * 绑定的ViewModel的Class
     * ps:mViewModel不为NULL，后续就可以使用该ViewModel了
     */
    abstract fun getVMClass(): Class<VM>

    /**
     * Default click handlers passed to StateLayout in initStateLayout; configure receives their
     * current values, so reassign them before initViewAfter runs.
     */
    var loginGuide: (View) -> Unit = {
        goLogin()
    }

    /**
     * Retry calls reloading only when a network is connected; otherwise it shows a toast and the
     * layout keeps its current state.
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
    open fun goLogin() {

    }

    /**
     * 点击加载状态，如当前是否有网络的判断
     */
    abstract fun reloading()

    open fun agreeHandlerNext() {}

    open fun refuseHandlerNext() {}

    override fun initViewBefore() {
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again each time the view is recreated.
        mViewModel = ViewModelProvider(this)[getVMClass()]
        mViewModel?.loadingState?.observe(viewLifecycleOwner, loadingStateObserver)
        mViewModel?.showDialog?.observe(viewLifecycleOwner, loadingDialogObserver)
    }

    override fun initViewAfter() {
        //初始化加载状态布局管理
        //根据实际Fragment进行【加载状态布局】判断：如果getTargetView()不为null则进行【加载状态布局】管理
        initStateLayout()
    }

    private fun initStateLayout() {
        // Subclasses that return null get no StateLayout, and every loadingState update then
        // becomes a no-op through the safe calls below.
        if (getTargetView() != null) {
            stateLayout = StateLayout(activity as Context).configure(
                retry = retry,
                loginGuide = loginGuide
            ).attachTo(getTargetView())

        }
    }


    /**
     * 加载状态变化观察者
     */
    private val loadingStateObserver: Observer<LoadState> by lazy {
        Observer {
            when (it) {
                LoadState.EMPTY -> {
                    stateLayout?.showEmpty()
                }
                LoadState.LOADING -> {
                    stateLayout?.showLoading()
                }
                LoadState.NET_ERROR -> {
                    stateLayout?.showNetError()
                }
                LoadState.CONTENT -> {
                    stateLayout?.showContent()
                }
                LoadState.LOGIN_VIEW -> {
                    stateLayout?.showLogin()
                }
                else -> {
                    //其他情况默认展示内容
                    stateLayout?.showContent()
                }
            }
        }
    }


    private fun showLoadingDialog() {
        if (!loadingDialog.isShowing) {
            // The dialog is not shown while the host activity is finishing, so no window is opened
            // on an activity that is going away.
            if (!activity?.isFinishing!!) {
                loadingDialog.show()
            }
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
