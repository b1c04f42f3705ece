/*
 * Shows the recent-study screen, which is a paged list inside a pull-to-refresh layout wrapped by
 * a StateLayout for the empty, retry and login states. The activity observes three
 * StudyHistoryViewModel streams: result feeds the adapter, loadingState ends the spinners once a
 * load finishes, and hasMore turns load-more on or off. Pull-to-refresh, reloading() and resuming
 * after a network error all go through refresh(), which asks the view model to rebuild its data.
 */
package com.tellatec.talnonor.history.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityHistoryBinding
import com.tellatec.talnonor.history.vm.StudyHistoryViewModel
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.uicomponent.view.StateLayout

/**
 * 最近学习
 */
class HistoryActivity : BaseVMActivity<StudyHistoryViewModel>() {

    /**
     * Assigned in getLayout, and every later view access depends on it.
     */
    private lateinit var binding: ActivityHistoryBinding
    private var historyActivity: HistoryActivity? = null
    private var refreshObserved = false
    override fun getLayout(): View {
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<StudyHistoryViewModel> {
        return StudyHistoryViewModel::class.java
    }

    private lateinit var adapter: StudyHistoryAdapter

    private fun initAdapter() {
        adapter = StudyHistoryAdapter()
        binding.rvItemCoursesHistory.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvItemCoursesHistory.adapter = adapter

    }


    override fun initView() {
        historyActivity = this
        binding.chvTitleHistory.titleView.text = "最近学习"
        binding.chvTitleHistory.backView.setOnClickListener { finish() }
        initAdapter()
        // Each new list goes to the adapter, and notifyDataSetChanged then makes every visible row
        // rebind.
        mViewModel?.result?.observe(this) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }

        // Any state other than LOADING, errors included, stops both the refresh indicator and the
        // load-more indicator.
        mViewModel?.loadingState?.observe(this) { state ->
            if (state != LoadState.LOADING) {
                binding.srfRefreshHistory.setRefreshing(false)
                binding.srfRefreshHistory.setLoadingMore(false)
            }

        }

        mViewModel?.hasMore?.observe(this) { has ->
            if (has) {
                binding.srfRefreshHistory.setLoadMoreEnabled(true)
            } else {
                binding.srfRefreshHistory.setLoadMoreEnabled(false)
            }
        }

        binding.srfRefreshHistory.setRefreshEnabled(true)//是否启用下拉刷新功能
        // Load-more starts disabled and is enabled only when hasMore emits true.
        binding.srfRefreshHistory.setLoadMoreEnabled(false)//是否启用上拉加载功能
        binding.srfRefreshHistory.setOnRefreshListener {
            refresh()
        }

        // The state layout wraps the refresh layout itself and shows no loading view when it is
        // first attached.
        stateLayout = (
            StateLayout(this).configure(
                emptyLayoutId = R.layout.custom_empty_view,
                emptyText = "最近在偷懒哦～",
                showLoadingOnStart = false,
                retry = retry,
                loginGuide = loginGuide
            )
                .attachTo(binding.srfRefreshHistory)
        )
    }

    override fun goLogin() {
        AppServiceManager.getLoginService().login(this)
    }

    override fun onResume() {
        super.onResume()
        //网络异常返回后重新刷新页面
        if (mViewModel?.loadingState?.value == LoadState.NET_ERROR) {
            refresh()
        }
    }

    override fun reloading() {
        refresh()
    }

    fun refresh() {
        mViewModel?.refreshBuilder()
        // The flag limits the extra result observer below to the first call. Later calls only
        // rebuild the view-model data.
        if (refreshObserved) {
            return
        }
        refreshObserved = true
        mViewModel?.result?.observe(this) {
            // This observer skips empty lists, so it never clears the adapter, but the observer
            // from initView still receives them.
            if (it.size == 0) {
                return@observe
            }
            adapter.submitList(it)
        }
    }
}
