/*
 * Shows the user's study plans in a refreshable, pageable list and lets each plan be deleted or
 * rescheduled. Requests go through PlanViewModel, and initObserve watches its LiveData results,
 * rewriting the shared mList and notifying PlanListAdapter. mLastNextPage is set before each
 * request and tells the list observer whether to replace or append. Editing works on a copy in
 * mModifyEntity, sends it after a calendar choice, and updates mList at mModifyPosition only when
 * the save result is true.
 */
package com.tellatec.talnonor.plan.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityManagePlanListBinding
import com.tellatec.talnonor.plan.adapter.PlanListAdapter
import com.tellatec.talnonor.plan.data.model.PlanListItemEntity
import com.tellatec.talnonor.plan.ui.dialog.DeletePlanDialog
import com.tellatec.talnonor.plan.vm.PlanViewModel
import com.tellatec.talnonor.utils.CalendarUtils
import com.tellatec.talnonor.utils.DateSelectListener
import com.sydetra.aiclassroom.live.ui.view.LoadState
import app.core.Logger
import app.router.Router

/**
 * 管理学习计划
 */
@Route(path = "/study/managePlanList")
class ManagePlanListActivity : BaseVMActivity<PlanViewModel>(), PlanItemActionListener {

    private lateinit var binding: ActivityManagePlanListBinding

    /**
     * Whether the last request asked for the next page; the list observer reads it to choose
     * between replacing and appending.
     */
    private var mLastNextPage = false

    private var mAdapter: PlanListAdapter? = null

    private var mList: MutableList<PlanListItemEntity> = mutableListOf()

    private var mDeleteDialog: DeletePlanDialog? = null

    /**
     * Copy of the item being edited and its index in mList; the copy is merged back only after a
     * successful save.
     */
    private var mModifyEntity: PlanListItemEntity? = null
    private var mModifyPosition = 0

    override fun getLayout(): View {
        binding = ActivityManagePlanListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<PlanViewModel> {
        return PlanViewModel::class.java
    }

    override fun getTargetView(): View {
        return binding.planContentRoot
    }

    override fun initView() {
        Router.getInstance().inject(this)
        binding.planListHeaderView.leftIconView.setOnClickListener { finish() }
        binding.planListHeaderView.titleView.text = "管理学习计划"
        //选-新建计划
        val headerAddPlanView = LayoutInflater.from(this)
            .inflate(R.layout.title_add_new_plan, binding.planListHeaderView, false)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        binding.planListHeaderView.addView(headerAddPlanView, params)
        headerAddPlanView.setOnClickListener {
            Router.getInstance().build("/study/makePlan").navigation()
        }
        // The adapter shares this mList instance, so in-place edits followed by notify calls are
        // what it displays.
        mAdapter = PlanListAdapter(mList, this)
        mAdapter?.setHasStableIds(true)
        binding.planListRecyclerView.adapter = mAdapter
        initRefresh()
        initObserve()
        getData(false)
    }

    private fun getData(nextPage: Boolean) {
        mLastNextPage = nextPage
        // No parameters are sent here; only nextPage tells a refresh from a page load.
        val params = LinkedHashMap<String, String>()
        mViewModel?.getPlanList(params, nextPage)
    }

    private fun initObserve() {
        mViewModel?.planListResult?.observe(this) { planListResp ->
            if (!planListResp.list.isNullOrEmpty()) {
                binding.planContentEmpty.visibility = View.GONE
                binding.planListRecyclerView.visibility = View.VISIBLE
                if (!mLastNextPage) {
                    mList.clear()
                }
                mList.addAll(planListResp.list)
                mAdapter?.notifyDataSetChanged()
            } else {
                //没有列表
                if (!mLastNextPage) {
                    mList.clear()
                    mAdapter?.notifyDataSetChanged()
                }
                // The empty view shows only when nothing is held, so an empty later page keeps
                // earlier items visible.
                if (mList.size == 0) {
                    binding.planContentEmpty.visibility = View.VISIBLE
                    binding.planListRecyclerView.visibility = View.GONE
                }
            }
            // Load-more stays on while fewer items are held than the reported total: 20 held of
            // count 35 enables it, and 35 of 35 disables it.
            if (mList.size >= planListResp.count) {
                binding.planContentRoot.setEnableLoadMore(false)
            } else {
                binding.planContentRoot.setEnableLoadMore(true)
            }
        }
        mViewModel?.deletePlanResult?.observe(this) {
            try {
                // remove matches by equality with the emitted entity, so nothing changes unless it
                // equals an item in mList.
                mList.remove(it)
                mAdapter?.notifyDataSetChanged()
                //刷新列表
                if (mList.size == 0) {
                    // After the last visible plan is deleted, reload the first page so remaining
                    // data or the empty view appears.
                    getData(false)
                }
            } catch (e: Exception) {
                Logger.e("删除计划item异常：${e.message}")
            }
        }
        mViewModel?.studyPlanMake?.observe(this) {
            try {
                if (it) {
                    // On success, formatBean is applied to the original item with the edited copy
                    // and that row is redrawn; on failure the copy is dropped.
                    PlanListItemEntity.formatBean(mList[mModifyPosition], mModifyEntity)
                    mAdapter?.notifyItemChanged(mModifyPosition)
                } else {
                    mModifyEntity = null
                }
            } catch (e: Exception) {
                Logger.e("删除计划item异常：${e.message}")
            }
        }
        mViewModel?.showDialog?.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
    }

    private fun initRefresh() {
        mViewModel?.loadingState?.observe(this@ManagePlanListActivity) {
            // Any state other than LOADING ends both the refresh and the load-more animations.
            if (it != LoadState.LOADING) {
                binding.planContentRoot.finishRefresh()
                binding.planContentRoot.finishLoadMore()
            }
        }
        binding.planContentRoot.setEnableRefresh(true)
        // Load-more starts off; the list observer enables it once the count exceeds the items
        // held.
        binding.planContentRoot.setEnableLoadMore(false)
        binding.planContentRoot.setOnRefreshListener { getData(false) }
        binding.planContentRoot.setOnLoadMoreListener { getData(true) }
    }

    override fun onDeleteClick(entity: PlanListItemEntity, position: Int) {
        // One dialog is reused, and each click binds a new listener to the clicked entity.
        if (mDeleteDialog == null) {
            mDeleteDialog = DeletePlanDialog(this)
        }
        mDeleteDialog?.setListener(DeletePlanListener(entity, this))
        mDeleteDialog?.show()
    }

    override fun onEditClick(entity: PlanListItemEntity, position: Int) {
        editDialog(position)
    }

    private fun editDialog(position: Int) {
        if (position >= mList.size) return
        mModifyPosition = position
        val entity = mList[position]
        // Edits go to what formatBean returns, not to mList's element, which this file changes
        // only in the save observer.
        mModifyEntity = PlanListItemEntity.formatBean(null, entity)
        CalendarUtils.getInstance().showCalendarDialog(this,
            mModifyEntity?.start_date,
            mModifyEntity?.end_date,
            entity.suggestion_tip,
            mModifyEntity?.study_days,
            DateSelectListener { startDate, endDate, studyDays, weeks ->
                mModifyEntity?.start_date = startDate.toString()
                mModifyEntity?.end_date = endDate.toString()
                mModifyEntity?.study_days = studyDays.toString()
                //去除最后一个字符
                mModifyEntity?.week_days =
                    if (TextUtils.isEmpty(weeks) || weeks.length <= 2) {
                        ""
                    } else {
                        // weeks is stored minus its last character; a length of two or less
                        // becomes empty, and a 5-character value keeps its first 4.
                        weeks.substring(0, weeks.length - 1)
                    }
                val addList: MutableList<PlanListItemEntity> = mutableListOf()
                addList.add(mModifyEntity!!)
                val params = LinkedHashMap<String, String>()
                // The save request sends a JSON array holding only the edited plan, under the key
                // data.
                params["data"] = JSON.toJSONString(addList.toList())
                Logger.e("格式数组：${params["data"]}")
                mViewModel?.getStudyPlanMake(params)
            })
    }
}
