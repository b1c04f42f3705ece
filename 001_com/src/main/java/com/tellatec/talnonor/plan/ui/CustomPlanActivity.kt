/*
 * Lets the user build a custom study plan: it loads the user's courses through PlanViewModel, lets
 * them pick courses in SelectCourseDialog and study days in the calendar view, then sends the plan
 * and navigates away on success. Selection lives in two places. The isSelected flags sit on the
 * loaded course objects, which httpDataLists shares by reference with selectCourseResponse, the
 * object the dialog receives. mList holds JSON-made copies of the chosen courses and backs the
 * adapter. Before opening the dialog, formatSetDialogData pushes mList into the flags; after
 * submit, formatDialogData rebuilds mList from the flags.
 */
package com.tellatec.talnonor.plan.ui

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.databinding.ActivityCustomPlanListBinding
import com.tellatec.talnonor.plan.adapter.CustomPlanListAdapter
import com.tellatec.talnonor.plan.data.model.PlanListItemEntity
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean
import com.tellatec.talnonor.plan.ui.dialog.SelectCourseDialog
import com.tellatec.talnonor.plan.vm.PlanViewModel
import com.tellatec.uicomponent.view.LoadingDialog
import app.core.Logger
import app.core.ToastUtils2
import analytics.AnalyticsEvents
import kotlin.jvm.JvmField
import app.router.Router

/**
 * 自定义计划主页面
 */
@Route(path = "/study/customPlanList")
class CustomPlanActivity : BaseVMActivity<PlanViewModel>() {

    /**
     * Assigned in getLayout; initView reads it, so getLayout must run first or the lateinit access
     * throws.
     */
    private lateinit var binding: ActivityCustomPlanListBinding

    /**
     * Wraps mList itself, so every change to mList needs notifyDataSetChanged.
     */
    private var mAdapter: CustomPlanListAdapter? = null

    /**
     * Stays null until a load returns a non-empty list; a later empty load keeps the previous
     * value.
     */
    private var selectCourseResponse: SelectCourseResponse? = null

    /**
     * Set by the generated injector from the "courseIds" extra and stays "" when that extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "courseIds")
    var courseIds: String = ""

    // 已选课程列表数据
    private var mList: MutableList<SelectCourseTabBean> = mutableListOf()

    // 生成计划请求参数
    private var requestLists: MutableList<PlanListItemEntity> = mutableListOf()

    // 接口返回的课程列表
    private val httpDataLists: MutableList<SelectCourseTabBean> = mutableListOf()

    /**
     * 添加课程对话框数据
     */
    private fun formatDialogData() {
        // Rebuilds the chosen list from the isSelected flags the dialog left on the loaded
        // courses.
        mList.clear()
        httpDataLists.forEach {
            if (it.isSelected) {
                mList.add(it)
            }
        }
        // 深度序列化
        val list = JSON.parseArray(
            JSON.toJSONString(mList.toList()),
            SelectCourseTabBean::class.java
        )
        // The JSON round trip gives mList separate copies, so later flag changes on the loaded
        // courses do not touch items already in the list.
        mList.clear()
        mList.addAll(list)

        mAdapter?.notifyDataSetChanged()
        showHideAddCourseTips()
    }

    /**
     * 设置添加课程对话框选中状态
     */
    private fun formatSetDialogData() {
        // Before the first load there are no flags to sync, and the dialog gets null.
        if (selectCourseResponse == null) return
        selectCourseResponse?.let {
            // Clears every tab flag so each opening starts with no tab selected.
            it.tag_sort?.forEach { tab ->
                tab.isSelected = false
            }
        }

        // Flags are reset, then set by courseId. If mList holds ids 3 and 7 and a cancelled dialog
        // had also ticked 9, only 3 and 7 stay selected.
        val selectCourseIds = mList.map { it.courseId }.toSet()
        httpDataLists.forEach { it.isSelected = false }
        httpDataLists.forEach { course ->
            if (selectCourseIds.contains(course.courseId)) course.isSelected = true
        }
    }

    private fun showHideAddCourseTips() {
        // 如果列表为空则展示添加占位view
        if (mList.size == 0) {
            binding.customPlanAddCourseTips.visibility = View.VISIBLE
        } else {
            binding.customPlanAddCourseTips.visibility = View.GONE
        }
    }

    override fun initView() {
        // Runs first so courseIds is filled before anything else in setup.
        Router.getInstance().inject(this)
        binding.planListHeaderView.leftIconView.setOnClickListener {
            finish()
        }
        binding.planListHeaderView.tvTitle.text = "自定义计划"
        ViewOutlineUtil.setCircleOutline(binding.tvAddCourse)
        // 选择课程
        binding.tvAddCourse.setOnClickListener {
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.studyPlanClickEvent,
                mapOf("Custom_Plan_Button_Add_Course_Click" to "自定义计划_按钮_添加课程_点击")
            )

            // 格式化弹窗数据
            formatSetDialogData()

            // 选择课程
            val dialog = SelectCourseDialog(this, selectCourseResponse)
            // Only submit rebuilds mList; onComplete changes nothing, so any flags left from the
            // dialog are reset on the next opening.
            dialog.setClickListener(object : PlanDataListener {
                override fun onComplete() {
                }

                override fun onSubmit(map: HashMap<String, String>?) {
                    // 格式化课程信息
                    formatDialogData()
                }
            })
            dialog.show()
        }
        binding.includeCommit.commonRoundBtn.text = "生成计划"
        // 生成计划
        binding.includeCommit.commonRoundBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                AnalyticsEvents.logEventWithParams(
                    AnalyticsEvents.studyPlanClickEvent,
                    mapOf("Custom_Plan_Button_Generate_Plan_Click" to "自定义计划_按钮_生成计划_点击")
                )

                // Cleared at each tap so a retry after a failed check or request does not send
                // courses twice.
                requestLists.clear()

                // 是否在系统允许操作时间内
                if (!binding.scvCalendar.isSelectRangeValid()) {
                    // Both range bounds shown in the message come from StudyConfigs.Defaults.
                    val studyConfigs = StudyConfigs.Defaults
                    ToastUtils2.show(
                        "计划时间仅支持设置${studyConfigs.pollInterval}天-${studyConfigs.requestTimeout}天"
                    )
                    return
                }

                // 学习的日期
                if (TextUtils.isEmpty(binding.scvCalendar.getSelectDates())) {
                    ToastUtils2.show("请至少选择一个学习日")
                    return
                }

                // 是否选择课程
                if (mList.size == 0) {
                    ToastUtils2.show("请至少选择一门课程")
                    return
                }

                // Builds one entity per chosen course, and each gets the same study days, start
                // date and end date.
                for (info in mList) {
                    PlanListItemEntity.formatBean(
                        info,
                        binding.scvCalendar.getSelectDates(),
                        binding.scvCalendar.getStartDate(),
                        binding.scvCalendar.getEndDate()
                    ).also { requestLists.add(it) }
                }
                // 请求数据
                val data = JSON.toJSONString(requestLists.toList())
                Logger.e("格式数组：$data")
                val params: MutableMap<String, String> = mutableMapOf()
                // The whole plan goes as a single "data" field holding the JSON array.
                params["data"] = data
                mViewModel?.getStudyPlanMake(params)
            }
        })

        // 初始化课程适配
        mAdapter = CustomPlanListAdapter(mList) { info, _ ->
            // 列表课程清除选中状态
            httpDataLists.forEach {
                // mList items are copies, so the matching loaded course is found by courseId
                // rather than by reference.
                if (it.courseId == info.courseId) {
                    it.isSelected = false
                }
            }
            mList.remove(info)
            mAdapter?.notifyDataSetChanged()
            showHideAddCourseTips()
        }
        binding.planListRecyclerView.adapter = mAdapter

        // Shows or hides the shared loading dialog as the view model's loading flag changes.
        mViewModel?.showDialog?.observe(this) {
            val loadingDialog: LoadingDialog = this@CustomPlanActivity.loadingDialog
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // 监听列表接口数据
        mViewModel?.userCourse?.observe(this) {
            // A null or empty result leaves the earlier courses and response in place.
            if (!it.list.isNullOrEmpty()) {
                selectCourseResponse = it
                // 课程数据
                httpDataLists.clear()
                httpDataLists.addAll(it.list)
                mAdapter?.notifyDataSetChanged()
            }
        }

        // 生成自定义计划成功，跳转主页
        mViewModel?.studyPlanMake?.observe(this) {
            // Navigates only on a true result; false does nothing here.
            if (it) {
                val url = "dyxc://com.dbj.app/view/in/root/main?index=1"
                AppRouter.dispatchUrl(this, url)
            }
        }

        // 请求课程列表接口
        reloading()
    }

    override fun getLayout(): View {
        binding = ActivityCustomPlanListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<PlanViewModel> {
        return PlanViewModel::class.java
    }

    /**
     * Also called at the end of initView for the first load.
     */
    override fun reloading() {
        mViewModel?.getUserCourses()
    }
}
