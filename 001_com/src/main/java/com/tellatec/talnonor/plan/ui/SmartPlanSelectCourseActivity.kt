/*
 * Lets the user pick courses and launches the plan preview for them. initView sets up the header
 * and a submit button that stays disabled until the course picker reports a nonzero selection
 * count. The view model's result feeds the picker, and reloading requests the user's courses. On
 * click, the selected ids are passed as the "courseIds" string, the same name the preview screen
 * reads.
 */
package com.tellatec.talnonor.plan.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityIntelligentPlanningSelectCourseBinding
import com.tellatec.talnonor.plan.vm.PlanningSelectViewModel
import com.tellatec.uicomponent.view.StateLayout
import analytics.AnalyticsEvents
import app.router.Router

@Route(path = "/study/planSelectCourse")
class SmartPlanSelectCourseActivity:BaseVMActivity<PlanningSelectViewModel>() {
    private lateinit var binding:ActivityIntelligentPlanningSelectCourseBinding
    override fun getLayout(): Any {
        binding = ActivityIntelligentPlanningSelectCourseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        Router.getInstance().inject(this)
        binding.header.titleView.text = "智能规划"
        binding.header.backView.setOnClickListener { finish() }

        binding.includeCommit.commonRoundBtn.text = "一键生成计划"
        // The button stays disabled until selectCountCallback reports at least one selected
        // course.
        binding.includeCommit.commonRoundBtn.isEnabled = false
        binding.includeCommit.commonRoundBtn.setOnClickListener(object :DebouncedClickListener(){
            override fun onDebouncedClick(v: View) {
                var event =  mapOf<String, String>("Course_Selection_Page_Automatic_Planning_Button_Generate_Plan_Click" to "选择课程页面_智能规划_按钮_一键生成计划_点击")
                AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, event)
                Router.getInstance().build("/study/previewPlanList").withString("courseIds", binding.pscv.getSelectCourseIds()).navigation()
            }
        })

        binding.pscv.selectCountCallback = {
            binding.includeCommit.commonRoundBtn.isEnabled = it!=0
        }
        mViewModel?.apply {
            result?.observe(this@SmartPlanSelectCourseActivity){
                binding.pscv.setData(it)
            }
        }
        reloading()

        // The empty state is attached to rlCenter, using a custom layout and its own message.
        stateLayout = (
            StateLayout(this).configure(
                emptyLayoutId = R.layout.custom_empty_view,
                emptyText = "请先购课再制定学习计划",
                retry = retry,
                loginGuide = loginGuide,
            ).attachTo(binding.rlCenter)
        )

    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<PlanningSelectViewModel> {
        return PlanningSelectViewModel::class.java
    }

    override fun reloading() {
        // Results arrive through result, which initView observes and passes to the picker.
        mViewModel?.getUserCourses()
    }
}
