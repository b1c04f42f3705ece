/*
 * Shows one category's course list with paging. The category id comes from the arguments in
 * getLayout and, on each resume, from the parent StudyFragment when it reports an id other than
 * -1. Every resume then reloads the first page. The ViewModel's result, loadingState and hasMore
 * feed listCount, isLoadingEnd and hasMore, which the scroll listener checks before requesting the
 * next page near the end of the list. The refresh layout's load-more callback also requests that
 * page.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.talnonor.databinding.FragmentStudyItemBinding
import com.tellatec.talnonor.home.StudyFragment
import com.tellatec.talnonor.home.vm.StudyItemViewModel
import com.sydetra.aiclassroom.live.ui.view.LoadState

class StudyItemFragment : BaseVMFragment<StudyItemViewModel>() {

    private lateinit var binding:FragmentStudyItemBinding
    private lateinit var studyItemAdapter: StudyItemAdapter
    private var classifyId = -1
    /**
     * True until the first onResume, which uses it so that only the first load is non-manual.
     */
    var flag = true

    private var listCount = 0
    private var hasMore = false
    private var isLoadingEnd = false //用来判断是否正在加载中

    override fun getTargetView(): View? = null

    private fun initAdapter() {
        studyItemAdapter = StudyItemAdapter()
        binding.rvItemCourses.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvItemCourses.adapter = studyItemAdapter
    }

    override fun initViews(view: View) {
        initAdapter()
        mViewModel?.result?.observe(this) {
            listCount = it.size
            studyItemAdapter.submitList(it)
            studyItemAdapter.notifyDataSetChanged()
            // A result that is not a page append, such as a reload of page one, jumps back to the
            // top. Appended pages keep the scroll position.
            if (!mViewModel?.isNext!!) {
                try {
                    //不是分页行为则永远让列表将项目滚动到当前可见区域
                    binding.rvItemCourses.scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        mViewModel?.loadingState?.observe(this) {
            if (it != LoadState.LOADING) {
                binding.srfRefresh.setLoadingMore(false) //不是加载状态后就需要更新布局状态
            }
            // This is set on every state but LOADING, and it re-arms scroll paging.
            if (it != LoadState.LOADING) isLoadingEnd = true
        }

        mViewModel?.hasMore?.observe(this) {
            hasMore = it
        }

        binding.srfRefresh.setNoMoreResponse(false)
        // Pull-to-refresh is turned off, so only the load-more footer is used.
        binding.srfRefresh.setRefreshEnabled(false)

        binding.srfRefresh.setOnLoadMoreListener {
            mViewModel?.getRaldaRiaInfo(manual = true, nextPage = true, classify_id = classifyId)
        }

        binding.rvItemCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.rvItemCourses.layoutManager
                val lastVisibleItemPosition= (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Fires when the last visible index is within three of the end: with 20 items,
                // index 17 or later triggers. isLoadingEnd starts false, so scroll paging only
                // begins after the first non-LOADING state.
                if (listCount > 0 &&
                    lastVisibleItemPosition >= listCount - 3 &&
                    hasMore && isLoadingEnd
                ) {
                    // Cleared before the request so further scroll events do not send it again
                    // until loadingState leaves LOADING.
                    isLoadingEnd = false
                    mViewModel?.getRaldaRiaInfo(manual = true, nextPage = true, classify_id = classifyId)
                }
            }

        })
    }

    override fun getVMClass() = StudyItemViewModel::class.java

    override fun onResume() {
        super.onResume()
        val fragment = parentFragment
        if(fragment is StudyFragment){
            // A value of -1 means the parent gives no id, so the id from the arguments is kept.
            if(fragment.getPositionAndId().id != -1){
                classifyId = fragment.getPositionAndId().id
            }
        }
        if (flag) {
            flag = false
            mViewModel?.getRaldaRiaInfo(manual = false, classify_id = classifyId)
        } else {
            mViewModel?.getRaldaRiaInfo(manual = true, classify_id = classifyId)
        }
    }

    override fun getLayout(): View {
        binding = FragmentStudyItemBinding.inflate(layoutInflater)
        // Requires an arguments bundle, since the !! throws without one. A bundle that lacks id
        // gives 0.
        classifyId = arguments?.getInt("id")!!
        return binding.root
    }

    override fun reloading() {
        mViewModel?.getRaldaRiaInfo(manual = true, classify_id = classifyId)
    }

}
