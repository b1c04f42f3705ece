/*
 * Shows the home card feed for one page id in a pull-to-refresh list. initViews wires the list and
 * observes three things from the view model: the refresh flag, the server result and the stored
 * result. It then asks for the stored data, and after that for server data without the refresh
 * animation. Both results go through show, which replaces the whole list, and each server result
 * is written back as JSON together with its time.
 */
package com.tellatec.homebusiness.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.cardinflate.data.model.HomeContentItem
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.databinding.FragmentHomeTabBinding
import com.tellatec.homebusiness.vm.HomeViewModel

/**
 * One page of the home tab bar: the card feed of one server page (page_id), drawn by HomeAdapter.
 * A pull refreshes it from the server; the loaded feed is kept as the cached home JSON, which
 * stands in while the server can't be reached.
 */
class HomeViewPagerFragment : BaseVMFragment<HomeViewModel>() {
    private var binding: FragmentHomeTabBinding? = null
    private val items = mutableListOf<HomeContentItem>()
    /**
     * items is shared with the adapter, so show changes it in place and then notifies, rather than
     * handing the adapter a new list.
     */
    private val adapter = HomeAdapter(items)
    /**
     * This is empty when the fragment was created without newInstance.
     */
    private val pageId: String
        get() = arguments?.getString(PAGE_ID) ?: ""

    override fun getLayout(): View {
        binding = FragmentHomeTabBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getTargetView(): View? = null

    override fun getVMClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun initViews(view: View) {
        binding?.homeRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.homeRecyclerView?.adapter = adapter
        binding?.homeRefreshView?.setOnRefreshListener { reloading(true) }
        mViewModel?.pullToRefresh?.observe(viewLifecycleOwner) {
            // The refresh animation ends only when the flag turns false.
            if (!it) binding?.homeRefreshView?.finishRefresh()
        }
        mViewModel?.result?.observe(viewLifecycleOwner) {
            show(it)
            // If the response has no time, "0" is stored in its place.
            mViewModel?.saveData(false, JSON.toJSONString(it), it.time ?: "0")
        }
        mViewModel?.localResult?.observe(viewLifecycleOwner) { show(it) }
        mViewModel?.getLocalData()
        reloading(false)
    }

    override fun reloading() {
        reloading(true)
    }

    fun reloading(needRefreshAnim: Boolean) {
        mViewModel?.getHomeData(pageId, needRefreshAnim)
    }

    private fun show(response: HomeResponse) {
        // A response without content leaves the list as it is.
        val content = response.content ?: return
        items.clear()
        items.addAll(content)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed views; later calls reach it through ?. and
        // do nothing.
        binding = null
    }

    companion object {
        private const val PAGE_ID = "page_id"

        /**
         * The page id goes into arguments, which Android keeps when it recreates the fragment.
         */
        fun newInstance(pageId: String): HomeViewPagerFragment {
            return HomeViewPagerFragment().apply {
                arguments = Bundle().apply { putString(PAGE_ID, pageId) }
            }
        }
    }
}
