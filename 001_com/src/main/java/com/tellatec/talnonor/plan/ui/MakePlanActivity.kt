/*
 * Shows a screen of study-plan entry cards built from the view model's config, or from two
 * hard-coded entries when the view model reports an error. Every card click goes through
 * clickCallBack. If the user's name, avatar or grade is empty, the click opens an info dialog and
 * holds the clicked entry in clickBean. Otherwise the entry is logged to analytics and its route
 * URL is dispatched. Submitting the dialog calls the view model, and the subUserInfoResult
 * observer then dismisses the dialog and navigates to the held entry.
 */
package com.tellatec.talnonor.plan.ui

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityDevelopLearningPlanBinding
import com.tellatec.talnonor.plan.data.model.StudyPlanConfigBean
import com.tellatec.talnonor.plan.data.model.StudyPlanConfigResponse
import com.tellatec.talnonor.plan.ui.dialog.EditUserInfoDialog
import com.tellatec.talnonor.plan.ui.view.MakePlanItemView
import com.tellatec.talnonor.plan.vm.PlanViewModel
import app.core.ToastUtils2
import analytics.AnalyticsEvents
import app.router.Router
import screen.ScreenUtil

@Route(path = "/study/makePlan")
class MakePlanActivity : BaseVMActivity<PlanViewModel>() {

    /**
     * Passed into check and forwarded unchanged to submitUserInfo when the dialog is submitted.
     */
    private val TYPE_AUTO = 1
    private val TYPE_CUSTOM = 2
    private lateinit var binding: ActivityDevelopLearningPlanBinding
    private var dialogUserInfo: EditUserInfoDialog? = null
    /**
     * Set only when a click opens the info dialog; the submit-result observer navigates to
     * whatever entry it holds at that moment.
     */
    private var clickBean: StudyPlanConfigBean? = null

    override fun getVMClass(): Class<PlanViewModel> {
        return PlanViewModel::class.java
    }

    override fun getLayout(): Any? {
        // binding must be assigned here, before initView reads it, because reading a lateinit
        // property before assignment throws.
        binding = ActivityDevelopLearningPlanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        Router.getInstance().inject(this)
        // Makes the top spacer exactly as tall as the status bar, so the content below starts
        // under it.
        binding.makePlanTop.layoutParams = binding.makePlanTop.layoutParams.apply {
            height = ScreenUtil.getInstance().getStatusBarHeight(window)
        }
        binding.header.leftIconView.setOnClickListener {
            finish()
        }
        binding.header.rightIconView.visibility  = View.INVISIBLE

        // Registered before getStudyPlanConfig is called, so the fetched config reaches setData.
        mViewModel?.planConfig?.observe(this) {
            setData(it)
        }
        mViewModel?.getStudyPlanConfig()

        mViewModel?.subUserInfoResult?.observe(this) {
            dialogUserInfo?.dismiss()
            ToastUtils2.show("已提交")
            clickBean?.run {
                gotoPage(this)
            }
        }

        mViewModel?.showDialog?.observe(this){
            if (it){
                loadingDialog.show()
            }else{
                loadingDialog.dismiss()
            }
        }

        // On error, fall back to the two default plan entries
        mViewModel?.errorState?.observe(this){
            val item1 = StudyPlanConfigBean("智能规划", "根据专业老师推荐和孩子学习情况，自动生成学习计划", "一键生成", "dyxc://com.dbj.app/view/in/study/planSelectCourse?requireLogin=1", "",R.drawable.icon_develop_learning_bg1,
                "Create_Study_Plan_Page_Intelligent_Planning_Button_One_Click_Generate_Click","制定学习计划页面_智能规划_按钮_一键生成_点击")
            val item2 = StudyPlanConfigBean("自定义计划", "灵活制定学习计划，随时可修改", "去创建", "dyxc://com.dbj.app/view/in/study/customPlanList?requireLogin=1", "",R.drawable.icon_develop_learning_bg2,
                "Create_Study_Plan_Page_Custom_Plan_Button_Create_Click","制定学习计划页面_自定义计划_按钮_去创建_点击")
            val dataList = ArrayList<StudyPlanConfigBean>()
            dataList.add(item1)
            dataList.add(item2)
            addViewData(dataList)
        }
    }

    private fun setData(bean: StudyPlanConfigResponse?) {
        bean?.run {
            // A null or empty list returns early and leaves any existing cards in place rather
            // than clearing them.
            if (this.list.isNullOrEmpty()) {
                return
            }
            this.let {
                addViewData(it.list)
            }
        }
    }

    private fun addViewData(lists: List<StudyPlanConfigBean>) {
        if (lists.isNullOrEmpty()) {
            return
        }
        // Clearing first means a later config or error emission replaces the cards instead of
        // appending to them.
        binding.llAddViewRoot.removeAllViews()
        for (bean in lists) {
            val view = MakePlanItemView(this)
            view.bindData(bean,this::clickCallBack)
            binding.llAddViewRoot.addView(view)
        }
    }

    private fun clickCallBack(originalData: StudyPlanConfigBean){
        // check returns true only when it has opened the dialog, and then navigation waits for the
        // submit result.
        if(check(TYPE_AUTO)){
            clickBean = originalData
        }else{
            gotoPage(originalData)
        }
    }

    private fun gotoPage(originalData: StudyPlanConfigBean){
        // Logs a single parameter built from the bean; the string templates turn a null key or
        // value into the text "null".
        val pb = mapOf("${originalData.buryPointKey}" to "${originalData.buryPointValue}")
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, pb)//埋点消息
        // Navigation is skipped when routeUrl is null or empty, but the analytics event above has
        // already been sent.
        if (!TextUtils.isEmpty(originalData.routeUrl)) {//跳页面
            AppRouter.dispatchUrl(this, "${originalData.routeUrl}")
        }
    }

    private fun check(type: Int):Boolean {
        if (isShowUserInfoDialog()) {
            // Each qualifying click builds a new dialog, and dialogUserInfo keeps only the latest
            // one for the observer to dismiss.
            dialogUserInfo = EditUserInfoDialog(this)
            dialogUserInfo?.setClickListener(object : PlanDataListener {
                override fun onSubmit(map: HashMap<String, String>?) {
                    saveUserInfo(map, type)
                }

                override fun onComplete() {

                }
            })
            dialogUserInfo?.show()
            return true//有弹窗
        }
        return false
    }

    private fun saveUserInfo(map: HashMap<String, String>?, type: Int) {
        // A null map from the dialog ends here, so nothing is submitted and no navigation follows.
        map ?: return
        mViewModel?.submitUserInfo(map, type)
    }

    private fun isShowUserInfoDialog(): Boolean {
        // Any one of the three profile fields being null or empty is enough to require the dialog.
        return TextUtils.isEmpty(AppServiceManager.instance.getUserInfoService().getUserName()) || TextUtils.isEmpty(
            AppServiceManager.instance.getUserInfoService().getUserAvatar()
        ) || TextUtils.isEmpty(AppServiceManager.instance.getUserInfoService().getUserGrade())
    }
}
