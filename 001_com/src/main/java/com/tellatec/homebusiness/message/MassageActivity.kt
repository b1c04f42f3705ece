/*
 * Shows the message center list. Initialization sets up the title bar and a StateLayout around the
 * refresh view, then subscribes to MessageViewModel before asking for the first page. Data
 * emissions feed a MessageAdapter that is created once and refilled after that. Loading-state
 * emissions stop the spinners, and hasMore emissions switch load-more. Pull-to-refresh and
 * load-more both call getMessageInfo with manual set, asking for the first page or the next page.
 */
package com.tellatec.homebusiness.message

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.databinding.HomeLayoutMessageBinding
import com.tellatec.homebusiness.message.data.model.MessageBean
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.uicomponent.view.StateLayout
import component.event.EventDispatcher
import app.event.EventMessage

/**
 * 消息列表页
 */
@Route(path = "/home/message")
class MassageActivity : BaseVMActivity<MessageViewModel>() {
    private lateinit var binding: HomeLayoutMessageBinding
    private var mMessageAdapter: MessageAdapter? = null
    override fun getLayout(): Any {
        binding = HomeLayoutMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTargetView(): View? = null

    override fun initView() {
        binding.msgTitle.centerTitleView.setText("消息中心")
        binding.msgTitle.rightIconView.setVisibility(View.GONE)
        val stateLayout = StateLayout(this).configure(
            emptyLayoutId = R.layout.message_empty_view,
            emptyText = "暂时没有数据",
            retry = retry,
            loginGuide = loginGuide
        ).attachTo(binding.msgRefreshView)
        this.stateLayout = stateLayout

        binding.msgTitle.leftIconView.setOnClickListener {
            finish()
        }

        // The observers are registered before the first request, which is non-manual, so the view
        // model emits LOADING for it.
        observe()
        mViewModel?.getMessageInfo()
    }

    override fun getVMClass(): Class<MessageViewModel> = MessageViewModel::class.java

    /**
     * 观察数据变化
     */
    private fun observe() {
        // A null list becomes an empty one, so the adapter is still created when the first page
        // comes back empty.
        mViewModel?.data?.observe(this) { messageInfo ->
            adapterInit(messageInfo ?: emptyList())
            EventDispatcher.getInstance().dispatch(EventMessage(1048614, null))
        }
        // Every state other than LOADING ends both spinners, which also covers manual requests
        // that never emit LOADING.
        mViewModel?.loadingState?.observe(this) { loadState ->
            if (loadState != LoadState.LOADING) {
                binding.msgRefreshView.setRefreshing(false)
                binding.msgRefreshView.setLoadingMore(false)
            }
        }
        // The view model sets hasMore to true once the loaded count equals the paging total, so a
        // true value here turns load-more off.
        mViewModel?.hasMore?.observe(this) { hasMore ->
            binding.msgRefreshView.setLoadMoreEnabled(!hasMore)
        }
        binding.msgRefreshView.setRefreshEnabled(true)
        // Load-more stays off until the first hasMore emission arrives.
        binding.msgRefreshView.setLoadMoreEnabled(false)
        binding.msgRefreshView.setOnRefreshListener {
            mViewModel?.getMessageInfo(manual = true)
        }
        binding.msgRefreshView.setOnLoadMoreListener {
            mViewModel?.getMessageInfo(
                manual = true,
                nextPage = true
            )
        }
    }

    /**
     * 列表刷新
     */
    private fun adapterInit(it: List<MessageBean>) {
        // The first emission builds the adapter and attaches it, and later emissions only swap its
        // list.
        if (mMessageAdapter == null) {
            mMessageAdapter = MessageAdapter(this, it)
            binding.msgRecyclerView.adapter = mMessageAdapter
        } else {
            mMessageAdapter?.submitList(it)
        }
    }
}
