/*
 * Shows a generated study plan for the chosen courses, lets the user adjust each entry's dates,
 * then submits the whole plan. initView wires up the views, the observers and the adapter, then
 * calls reloading, which asks PlanViewModel for the preview using courseIds. The preview result
 * fills mList, which the adapter shares. Edits change entries of mList in place, so the submit
 * button serializes the edited list to JSON. A true submission result sends the user to the main
 * screen.
 */
package com.tellatec.talnonor.plan.ui

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.databinding.ActivityPreviewPlanListBinding
import com.tellatec.talnonor.plan.adapter.PreviewPlanListAdapter
import com.tellatec.talnonor.plan.data.model.PlanListItemEntity
import com.tellatec.talnonor.plan.vm.PlanViewModel
import com.tellatec.talnonor.utils.CalendarUtils
import analytics.AnalyticsEvents
import app.core.Logger
import app.router.Router

@Route(path = "/study/previewPlanList")
class SmartPlanPreviewActivity : BaseVMActivity<PlanViewModel>() {

    /**
     * reloading sends this as course_ids, so it must be set before reloading runs.
     */
    @Autowired(name = "courseIds")
    @JvmField
    var courseIds: String = ""

    private lateinit var binding: ActivityPreviewPlanListBinding
    /**
     * Backing list shared with mAdapter; its entries are edited in place and submitted as they
     * are.
     */
    private var mList = mutableListOf<PlanListItemEntity>()
    private var mAdapter: PreviewPlanListAdapter? = null
    /**
     * Row index set by the adapter's click callback just before editDialog reads it.
     */
    private var currentPosition: Int = 0

    /**
     * Opens the calendar dialog for the row at currentPosition. It writes the chosen values back
     * into that same entity, then refreshes only that row.
     */
    private fun editDialog() {
        val editItem = mList[currentPosition]
        CalendarUtils.getInstance().showCalendarDialog(
            this,
            editItem.start_date,
            editItem.end_date, editItem.suggestion_tip, editItem.study_days
        ) { startDate, endDate, studyDays, weekDays ->
            editItem.start_date = startDate.toString()
            editItem.end_date = endDate.toString()
            editItem.study_days = studyDays.toString()
            // Drops the last character of weekDays when it is longer than two, so "1,3," becomes
            // "1,3"; otherwise it stores an empty string.
            editItem.week_days =
                if (!TextUtils.isEmpty(weekDays) && weekDays.length > 2) weekDays.substring(
                    0, weekDays.length - 1
                ) else ""
            mAdapter?.notifyItemChanged(currentPosition)
        }
    }

    override fun initView() {
        // Injection runs before reloading at the end of this method, so courseIds is filled before
        // it is read.
        Router.getInstance().inject(this)
        //返回
        binding.planListHeaderView.backView.setOnClickListener {
            finish()
        }
        binding.planListHeaderView.titleView.text = "智能规划"

        binding.includeCommit.commonRoundBtn.text = "调整好了，加入我的计划"
        binding.includeCommit.commonRoundBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                var event =
                    mapOf<String, String>("Smart_Planning_Plan_Generated_Button_Adjusted_Add_to_My_Plans_Click" to "智能规划_已生成计划_按钮_调整好了_加入我的计划_点击")
                AnalyticsEvents.logEventWithParams(
                    AnalyticsEvents.studyPlanClickEvent,
                    event
                )
                //提交计划
                val data = mList.toList()
                val jsonString = JSON.toJSONString(data)
                Logger.e("格式数组：$jsonString")
                val params = mutableMapOf<String, String>()
                params["data"] = jsonString
                mViewModel?.getStudyPlanMake(params)
            }
        })

        mAdapter = PreviewPlanListAdapter(mList) { entity, position ->
            currentPosition = position
            val event =
                mapOf<String, String>("Smart_Planning_Plan_Generated_Button_Edit_Click" to "智能规划_已生成计划_按钮_编辑_点击")
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, event)
            editDialog()
        }
        binding.planListRecyclerView.adapter = mAdapter
        mViewModel?.apply {
            showDialog?.observe(this@SmartPlanPreviewActivity) {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
            previewPlanListResult?.observe(this@SmartPlanPreviewActivity) {
                // A null or empty list leaves the current rows unchanged instead of clearing them.
                if (!it.list.isNullOrEmpty()) {
                    mList.clear()
                    mList.addAll(it.list)
                    mAdapter?.notifyDataSetChanged()
                }
            }

            studyPlanMake?.observe(this@SmartPlanPreviewActivity) {
                // Only a true result navigates; false does nothing here.
                if (it) {
                    //跳转到首页
                    AppRouter.dispatchUrl(
                        this@SmartPlanPreviewActivity,
                        "dyxc://com.dbj.app/view/in/root/main?index=1"
                    )
                }
            }
        }
        reloading()
    }

    override fun reloading() {
        val params = mutableMapOf<String, String>()
        params["course_ids"] = courseIds
        mViewModel?.getPreviewPlanList(params)
    }

    /**
     * Assigns the lateinit binding; every other method that touches binding depends on this having
     * run first.
     */
    override fun getLayout(): View {
        binding = ActivityPreviewPlanListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTargetView(): View {
        return binding.flCenter
    }

    override fun getVMClass(): Class<PlanViewModel> {
        return PlanViewModel::class.java
    }

}
