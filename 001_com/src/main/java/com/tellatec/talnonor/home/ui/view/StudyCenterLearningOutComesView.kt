/*
 * Shows how far a study plan has got, as a completed count against a target and as a percentage on
 * two progress bars, or shows a no-plan state instead. setData picks the state, fills the two
 * counts and passes the raw strings to updateProgress. updateProgress parses them, works out the
 * percentage and hands it to setProgressAnimator, or falls back to zeroed bars or showNoPlan. The
 * running animator is shared state, and each of these paths cancels it before changing the bars.
 * The view-all button opens the learning outcomes web page through the router and logs an
 * analytics click event.
 */
package com.tellatec.talnonor.home.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.Logger
import analytics.AnalyticsEvents
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.setCircleOutline
import com.tellatec.helper.setGone
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.PlanDetailBean

class StudyCenterLearningOutComesView : FrameLayout {


    private var lookAllText: TextView? = null
    private var totalText: TextView? = null
    private var currentText: TextView?=null
    private var noPlanText: TextView?=null
    private var progressBarStudy: ProgressBar? = null
    private var progressBarStudyAlt: ProgressBar? = null
    private var progressContainer: View? = null
    /**
     * Keeps the one running animation so a later update or the no-plan state can cancel it before
     * the bars are reset or animated again.
     */
    private var progressAnimator: ValueAnimator? = null
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * pro is a percentage, not a count. The second bar is made visible here because the zero and
     * no-plan paths in updateProgress hide it.
     */
    private fun setProgressAnimator(pro:Int) {
        progressBarStudyAlt?.setVisible()
        Logger.e("进度条动效")
        progressAnimator?.cancel()
        // Always starts from 0, so every update replays the fill from empty rather than from the
        // bar's current value.
        val animator = ValueAnimator.ofInt(0,pro)
        progressAnimator = animator
        animator.duration = 500
        animator.addUpdateListener { animation: ValueAnimator ->
            val progress = animation.animatedValue as Int
            progressBarStudy?.progress = progress
            progressBarStudyAlt?.progress = progress
        }
        animator.start()
    }

    fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_study_center_learning_outcomes, this, true)
        currentText = view.findViewById(R.id.tv_current)
        progressBarStudy = view.findViewById(R.id.progress_bar_study)
        progressBarStudyAlt = view.findViewById(R.id.progress_bar_study1)
        // 拦截进度条的触摸事件
        progressBarStudy?.setOnTouchListener { _, _ -> true }
        progressBarStudyAlt?.setOnTouchListener { _, _ -> true }
        totalText = view.findViewById(R.id.tv_total)
        lookAllText = view.findViewById(R.id.tv_look)
        noPlanText = view.findViewById(R.id.tv_no_plan)
        progressContainer = view.findViewById(R.id.cl_progress)
        lookAllText?.setCircleOutline()
        lookAllText?.setOnClickListener {
            // requireLogin=1 is passed in the query, and the outcomes page address from UrlConfig
            // is appended after url=.
            AppRouter.dispatchUrl(context, "dyxc://com.dbj.app/view/in/web/hybrid?requireLogin=1&url="+ UrlConfig.instance.learningOutcomesUrl())
            val params = mapOf<String?, Any>("Button_View_All_Learning_Achievements_Click" to "按钮_查看全部学习成果_点击")
            analytics.AnalyticsEvents.logEventWithParams(analytics.AnalyticsEvents.studyPlanClickEvent, params)
        }
    }
    fun showNoPlan() {
        // Cancelling first stops a running animation from writing to the bars after their
        // container is hidden.
        progressAnimator?.cancel()
        noPlanText?.setVisible()
        lookAllText?.setBackgroundColor(Color.parseColor("#1AAF72FF"))
        progressContainer?.setGone()
    }
    /**
     * Example: "3" and "4" animate to 3*100/4 = 75; "1" and "3" give 33 because of integer
     * division. A null string counts as 0.
     */
    fun updateProgress(pro: String?,total:String?){
        var pro1= 0
        var total1= 0

        try {
            pro1 = pro?.toInt() ?:0
            total1 = total?.toInt()?:0
        }catch (e: Exception){
            e.printStackTrace()
        }
        // A target of zero or below is treated as having no plan.
        if(total1>0) {
            if (pro1 > 0) {
                setProgressAnimator(pro1 *100/total1)
            } else {
                // A positive target with no completed items shows empty bars, and the second bar
                // is hidden, not gone, so the layout does not shift.
                progressAnimator?.cancel()
                progressBarStudy?.progress = 0
                progressBarStudyAlt?.progress = 0
                progressBarStudyAlt?.setInvisible()
            }
        }
        else{
            showNoPlan()
            // showNoPlan does not touch the bars, so they are zeroed here and start empty if the
            // container is shown again.
            progressBarStudy?.progress = 0
            progressBarStudyAlt?.progress = 0
            progressBarStudyAlt?.setInvisible()
        }
    }

    /**
     * A null bean, or one where isStudyPlan() is false, gets the no-plan state. Otherwise the plan
     * branch first undoes each change showNoPlan makes, then fills in the counts.
     */
    fun setData(bean: PlanDetailBean?) {
        if(bean==null){
            showNoPlan()
            return
        }
       if(bean.isStudyPlan()){
           noPlanText?.setGone()
           lookAllText?.setBackgroundColor(Color.TRANSPARENT)
           progressContainer?.setVisible()
           // The raw values are shown as text even if updateProgress later fails to parse them.
           currentText?.text =bean.complete_num.toString()
           totalText?.text = bean.target_num.toString()
           updateProgress(bean.complete_num,bean.target_num)
       }else{
           showNoPlan()
       }
    }
}
