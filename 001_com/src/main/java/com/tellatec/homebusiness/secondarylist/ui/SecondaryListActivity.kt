/*
 * Shows one group's secondary list in a pull-to-refresh RecyclerView. The router fills the group
 * id, secondary type and title from the launch intent, and initView then builds the title bar and
 * adapter. It observes the view model's data, loading-state and has-more streams. Refresh, load
 * more and reloading all call getSecondaryList with param1 as the group id. Load more starts
 * disabled and is turned on only while hasMore emits true.
 */
package com.tellatec.homebusiness.secondarylist.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.databinding.LayoutHeaderRefreshcontainerRecyclerviewBinding
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.toPixels
import com.tellatec.homebusiness.secondarylist.vm.SecondaryListViewModel
import com.sydetra.aiclassroom.live.ui.view.LoadState
import app.router.Router

@Route(path = "/secondary/list")
class SecondaryListActivity : BaseVMActivity<SecondaryListViewModel>() {
    private lateinit var binding: LayoutHeaderRefreshcontainerRecyclerviewBinding
    private lateinit var adapter: SecondaryListAdapter

    @Autowired(name = "group_id")
    @JvmField
    var param1 = 0

    @Autowired(name = "secondary_type")
    @JvmField
    var param2 = 0

    @Autowired(name = "title")
    @JvmField
    var title: String = ""
    override fun getLayout(): Any {
        binding = LayoutHeaderRefreshcontainerRecyclerviewBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun initAdapter() {
        adapter = SecondaryListAdapter(param2)
        binding.rvCourses.layoutManager = LinearLayoutManager(this)
        // Only secondary_type 7 gets the extra card decoration, with a spacing of 10 converted by
        // toPixels.
        if (param2 == 7) {
            binding.rvCourses.addItemDecoration(CardType7Decoration(10f.toPixels()))
        }
        binding.rvCourses.adapter = adapter
    }

    override fun initView() {
        // Injection must run before the title is set and before initAdapter reads param2;
        // otherwise both would still hold their defaults, an empty string and 0.
        Router.getInstance().inject(this)
        // 初始化标题
        binding.chvTitle.mTvTitle.text = title
        binding.chvTitle.mIvBack.visibility = View.VISIBLE
        binding.chvTitle.mIvBack.setOnClickListener {
            finish()
        }
        initAdapter()
        //设置获取到的数据给adapter
        mViewModel?.data?.observe(this) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }
        // 监听加载状态
        mViewModel?.loadingState?.observe(this) {
            // Any state other than LOADING stops both the refresh and load-more indicators, so
            // success and failure alike end the spinners.
            if (it != LoadState.LOADING) {
                binding.srfRefresh.setRefreshing(false)
                binding.srfRefresh.setLoadingMore(false)
            }
        }
        //监听是否有更多数据
        mViewModel?.hasMore?.observe(this) {
            if (it) {
                binding.srfRefresh.setLoadMoreEnabled(true)
            } else {
                binding.srfRefresh.setLoadMoreEnabled(false)
            }
        }
        // 启用下拉刷新
        binding.srfRefresh.setRefreshEnabled(true)
        // 默认关闭加载更多
        binding.srfRefresh.setLoadMoreEnabled(false)
        // 设置下拉刷新监听器
        binding.srfRefresh.setOnRefreshListener {
            mViewModel?.getSecondaryList(param1, true)
        }
        // 设置上拉加载监听器
        binding.srfRefresh.setOnLoadMoreListener {
            // Load more passes true for both extra arguments, while refresh passes true only for
            // the first.
            mViewModel?.getSecondaryList(param1, true, true)
        }
        // The first load leaves the extra arguments at their defaults, unlike the refresh and
        // load-more calls above.
        mViewModel?.getSecondaryList(param1)
    }

    override fun getVMClass(): Class<SecondaryListViewModel> {
        return SecondaryListViewModel::class.java
    }

    override fun getTargetView(): View {
        return binding.srfRefresh
    }

    override fun reloading() {
        mViewModel?.getSecondaryList(param1)
    }
}
