/*
 * Shows a one-week calendar strip with the study plans of the selected day listed below it. A
 * caller passes a StudyPlanCalendarResponse to setCalendarData. Its planDetail map, keyed by
 * yyyy-MM-dd strings, marks the days that have plans on the calendar and supplies the list for the
 * selected day. Tapping a day updates the selected fields and refreshes the list. Swiping to
 * another week sets isWeekChange, which stops list refreshes until the selected day is in view
 * again. The host hears about changes through callData (the shown plan), callWeekData (the first
 * day of a new week) and callScrollTop (the list was collapsed), and the buttons log an analytics
 * event before routing to plan pages.
 */
package com.tellatec.talnonor.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Logger
import analytics.AnalyticsEvents
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.helper.DateImageUtil
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.toPixels
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarPageItem
import com.tellatec.talnonor.home.data.model.PlanDetailBean
import com.tellatec.talnonor.home.data.model.StudyPlanCalendarResponse
import com.tellatec.talnonor.home.ui.tophistory.RaldaRiaDailyPlanAdapter
import com.tellatec.talnonor.plan.ui.view.SimpleWeekBarView
import com.tellatec.talnonor.plan.ui.view.SimpleWeekView
import com.tellatec.talnonor.utils.CalendarUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import app.router.Router
import java.text.SimpleDateFormat

class StudyCenterHomeCenterCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var tvPlan: TextView?=null
    private var tvNewBuilt: TextView?=null
    private var tvNoStudyArrange: TextView?=null
    private var tvGotoStudyArrange: TextView?=null
    private var rvStudyArrangeShow: RecyclerView?=null
    private var tvLookAllPlan: TextView?=null
    private var tvYears: TextView?=null

    /**
     * This holds the last response passed to setCalendarData. It is null before that and after
     * clearPlanData, and setStudyPlan reads it to decide whether the arrange button is shown.
     */
    private var studyPlanResponse : StudyPlanCalendarResponse? = null
    /**
     * This receives the selected day's plan on every refresh that is not blocked, and null from
     * clearPlanData.
     */
    var callData: ((PlanDetailBean?)->Unit)? = null
    var callWeekData: ((String)->Unit)? = null
    var callScrollTop: (()->Unit)? =null

    private var frameLayoutLeft: FrameLayout?= null
    private var frameLayoutRight: FrameLayout?= null
    /**
     * The current fields hold today and decide whether the week bar shows its today state. The
     * selected fields hold the day whose plans are listed.
     */
    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0
    private var selectedDay = 0
    private var selectedMonth = 0
    private var selectedYear = 0

    /**
     * This is true after a week swipe that does not contain the selected day, and refreshStudyPlan
     * does nothing while it is set. A day selection, scrollToToday, or swiping back to the
     * selected day's week clears it.
     */
    private var isWeekChange = false



    private var calendarView : CalendarView? = null

    private val dailyPlanAdapter = RaldaRiaDailyPlanAdapter()

    //每日列表
    private val planItems = mutableListOf<CalendarPageItem>()
    /**
     * The date is formatted by DateImageUtil, so it may not match the yyyy-MM-dd form that
     * buildRequestDate later assigns.
     */
    var requestDate: String = DateImageUtil.formatDate(System.currentTimeMillis()).toString()

    init {
        initView()
    }

    private fun initView() {
        val root =
            LayoutInflater.from(context).inflate(R.layout.study_center_home_center_calendar_view, this, true)
        tvPlan = root.findViewById<TextView>(R.id.tv_plan)
        tvNewBuilt = root.findViewById<TextView>(R.id.tv_new_built)
        tvNoStudyArrange = root.findViewById<TextView>(R.id.tv_no_study_arrange)
        tvGotoStudyArrange = root.findViewById<TextView>(R.id.tv_goto_study_arrange)
        tvGotoStudyArrange?.setOnClickListener {
            onSetLearningPlanClick(it)
        }
        rvStudyArrangeShow = root.findViewById<RecyclerView>(R.id.rv_study_arrange_show)
        tvLookAllPlan = root.findViewById<TextView>(R.id.tv_look_all_plan)
        tvYears = root.findViewById<TextView>(R.id.tv_years)
        calendarView = root.findViewById<CalendarView>(R.id.mCalendarView)

        // line and vp_week are looked up inside CalendarView's own layout. This only works once
        // the calendar has inflated its children.
        val mLine: View? = calendarView?.findViewById(R.id.line)
        val mViewPager: View? = calendarView?.findViewById(R.id.vp_week)
        frameLayoutLeft = root.findViewById<FrameLayout>(R.id.mFrameLayoutLeft)
        frameLayoutRight = root.findViewById<FrameLayout>(R.id.mFrameLayoutRight)

        if (mLine != null) {
            ViewOutlineUtil.setGone(mLine)
        }

        calendarView?.setWeekView(SimpleWeekView::class.java)
        calendarView?.setWeekBar(SimpleWeekBarView::class.java)

        val params = mViewPager!!.layoutParams as FrameLayout.LayoutParams
        val topMargin = (mViewPager.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        // This pulls the week pager up by one toPixels unit from its existing top margin.
        params.setMargins(0, topMargin - 1.0f.toPixels(), 0, 0)
        mViewPager.layoutParams = params

        calendarView?.t()
        tvLookAllPlan?.setOnClickListener {
            onLookAllPlanClick(it)
        }
        rvStudyArrangeShow?.layoutManager = LinearLayoutManager(context)
        rvStudyArrangeShow?.adapter = dailyPlanAdapter
        rvStudyArrangeShow?.addItemDecoration(PlanItemDecoration())
        tvGotoStudyArrange?.let {
            ViewOutlineUtil.setRoundCorners(it, 20.0f.toPixels())
        }
        tvPlan?.setOnClickListener {
            onManagePlansClick(it)
        }
        tvNewBuilt?.setOnClickListener {
            onCreateNewPlanClick(it)
        }
        // setupCalendarRange must run before setYears, because it fills selectedYear and
        // selectedMonth; otherwise the header would read 0年0月.
        setupCalendarRange()
        bindListeners()
        setYears("${selectedYear}年${selectedMonth}月")

    }

    /**
     * 注册事件
     */
    private fun bindListeners() {
        frameLayoutLeft?.setOnClickListener { onWeekPrevClick(it)}
        frameLayoutRight?.setOnClickListener { onWeekNextClick(it)}
        calendarView?.setOnWeekChangeListener { weekCalendars ->
            onWeekChanged(weekCalendars)
        }


        calendarView?.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }
        // A selection copies the day into the selected fields and clears isWeekChange before
        // refreshing, so the list is never skipped for a selected day.
        calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                //选择的时间数据
                Logger.e(" CalendarView ---  = ${calendar.year}, ${calendar.month}, ${calendar.day}")
                val data =
                    mapOf("Button_Calendar_Switch_Day_Click" to "按钮_日历切换日_点击")
                AnalyticsEvents.logEventWithParams(
                    AnalyticsEvents.studyPlanClickEvent,
                    data
                )
                selectedDay = calendar.day
                selectedMonth = calendar.month
                selectedYear = calendar.year
                isWeekChange = false
                refreshStudyPlan()

            }

            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

        })
        //日历滑动 交互事件回调
        calendarView?.setOnCalendarInterceptListener(CalendarInterceptListener())
    }


    /**
     * 每次学习的数据变化
     */
    fun setCalendarData(bean: StudyPlanCalendarResponse?) {
        // A null bean or a null isCreated counts as having a plan, so the manage button is shown.
        // Calendar marks are only rebuilt when planDetail is present, but the list is always
        // refreshed.
        this.studyPlanResponse = bean
        setTvYearsPosition(bean?.isCreated ?: true)
        bean?.planDetail?.let {
            setTabCalendarBeans(it)
        }
        refreshStudyPlan()
    }


    /**
     * 刷新选中日期的学习计划
     */
    private fun refreshStudyPlan() {
        // During a week swipe away from the selected day, the list and callData are left
        // unchanged.
        if(isWeekChange){
            return
        }
        var month = selectedMonth.toString()
        month = if (month.length < 2) {
            "0$month"
        } else {
            month
        }
        var day = selectedDay.toString()
        day = if (day.length < 2) {
            "0$day"
        } else {
            day
        }
        // The map is keyed by the padded date; for example, month 3 and day 7 give a key ending in
        // -03-07. A missing key gives null, which leads to the empty state.
        setStudyPlan(studyPlanResponse?.planDetail?.get(buildRequestDate()))
        notifyPlanChanged(studyPlanResponse?.planDetail?.get(buildRequestDate()))
        requestDate = buildRequestDate()
        Logger.e("showPlanList")
    }

    /**
     * 设置学习计划列表
     */
    fun setStudyPlan(planDetailBean: PlanDetailBean?) {
        // Record/live items always come before course items, and null lists are treated as empty.
        val newItems = mutableListOf<CalendarPageItem>()


        planDetailBean?.let {

            //点播直播
            for (record in it.recordLiveList ?: emptyList()) {
                newItems.add(CalendarPageItem.RecordLiveItem(record))
            }

            //课程安排
            for (course in it.courseList ?: emptyList()) {
                newItems.add(CalendarPageItem.CalendarCourseItem(course))
            }
        }

        //是否显示没有学习安排，UI 设定
        if (newItems.isEmpty()) {
            tvNoStudyArrange?.let { ViewOutlineUtil.setVisible(it) }
            // For a logged-in user the arrange button is hidden with no response or an already
            // created plan, and shown otherwise; when logged out its visibility is left as it was.
            if (AppServiceManager.instance.getLoginService().isLogin()) {
                //无计划数据或已创建计划时隐藏
                if ((studyPlanResponse == null || studyPlanResponse?.isCreated == true)) {
                    tvGotoStudyArrange?.let { ViewOutlineUtil.setGone(it) }
                } else {
                    tvGotoStudyArrange?.let { ViewOutlineUtil.setVisible(it) }
                }
            }
            tvLookAllPlan?.let { ViewOutlineUtil.setGone(it) }
            rvStudyArrangeShow?.let { ViewOutlineUtil.setGone(it) }
        } else {
            tvNoStudyArrange?.let { ViewOutlineUtil.setGone(it) }
            tvGotoStudyArrange?.let { ViewOutlineUtil.setGone(it) }
            rvStudyArrangeShow?.let { ViewOutlineUtil.setVisible(it) }
            // The contents are replaced rather than the list object, because onLookAllPlanClick
            // submits this same list.
            planItems.clear()
            planItems.addAll(newItems)

            // With five items, for example, the list folds to the configured count and shows the
            // expand label; with three or fewer items, all are shown and the label is hidden.
            if (planItems.size > 3) {
                //只显示部分
                collapsePlanList()
            } else {
                //显示所有
                dailyPlanAdapter.submitList(planItems)
                dailyPlanAdapter.notifyDataSetChanged()
                tvLookAllPlan?.let { ViewOutlineUtil.setGone(it) }
            }
        }
    }

    /**
     * 收起列表数据
     */
    private fun collapsePlanList() {
        val list = ArrayList<CalendarPageItem>()
        // The loop reads planItems by index, so it needs the fold count to be no larger than
        // planItems.size.
        val num = StudyConfigs.Defaults.getDailyPlanFoldCount()
        for ( i in 0 until num){
            list.add(planItems[i])
        }
        dailyPlanAdapter.submitList(list)
        dailyPlanAdapter.notifyDataSetChanged()
        tvLookAllPlan?.let { ViewOutlineUtil.setVisible(it) }
        // The label text doubles as the fold state: onLookAllPlanClick compares against this exact
        // string.
        tvLookAllPlan?.text = "展开全部计划"
        //这是下箭头
        val drawable1 = AppCompatResources.getDrawable(
            context,
            R.drawable.shape_study_center_daiy_plan_item_view_arrow_bottom
        )
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its intrinsic minimum size.
        drawable1?.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        tvLookAllPlan?.setCompoundDrawables(null, null, drawable1, null)
    }


    /**
     * 日历数据
     */
    fun setTabCalendarBeans(planDetail: Map<String, PlanDetailBean>) {
        // Keys are parsed as yyyy-MM-dd, and SimpleDateFormat.parse throws ParseException on a key
        // in any other form. Days with no courses and no record/live items get no mark.
        val cds = LinkedHashMap<String, Calendar>()
        for ((k, v) in planDetail) {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val timeStamp = format.parse(k)

            if (!v.courseList.isNullOrEmpty() || !v.recordLiveList.isNullOrEmpty()) {
                //标记有计划的日期
                val year = String.format("%tY", timeStamp).toInt()
                // %tm and %td give two-digit text, and toInt drops the leading zero, so "03"
                // becomes 3 to match the calendar's numeric fields.
                val month = String.format("%tm", timeStamp).toInt()
                val day = String.format("%td", timeStamp).toInt()

                val calendar = buildSchemeCalendar(year, month, day, v)
                // Keying by calendar.toString() means two map keys that parse to the same day keep
                // only the later one.
                cds[calendar.toString()] = calendar
            }
        }

        calendarView?.g()
        // New marks are only set when at least one day has plans.
        if (cds.isNotEmpty()) {
            calendarView?.setSchemeDate(cds)
        }
    }

    /**
     * 构建带计划标记的日历
     */
    private fun buildSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        planDetailBean: PlanDetailBean?
    ): Calendar {
        val calendar = Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
        }

        planDetailBean?.let {
            // The plan bean is attached as the scheme's obj, so whoever draws the day can reach
            // its plan data.
            calendar.addScheme(Calendar.Scheme().apply {
                obj = it
            })
        }

        return calendar
    }

    /**
     * 拼接选中的日期 yyyy-MM-dd
     */
    private fun buildRequestDate(): String {
        val year = selectedYear.toString()
        var month = selectedMonth.toString()
        // Only month and day are zero-padded; for example, month 3 and day 7 become "03" and "07".
        // The year is used as is.
        month = if (month.length < 2) {
            "0$month"
        } else {
            month
        }
        var day = selectedDay.toString()
        day = if (day.length < 2) {
            "0$day"
        } else {
            day
        }
        Logger.e("请求日期：${"$year-$month-$day"}")

        return "$year-$month-$day"
    }



    /**
     * 日历正向最大时间
     * 日历反向最大时间
     * 选择时间
     */
    private fun setupCalendarRange() {
        // Both the selected and current fields start at today, as returned by CalendarUtils.
        selectedYear = CalendarUtils.getInstance().currentYear
        currentYear = CalendarUtils.getInstance().currentYear
        selectedMonth = CalendarUtils.getInstance().currentMonth
        currentMonth = CalendarUtils.getInstance().currentMonth
        selectedDay = CalendarUtils.getInstance().currentDay
        currentDay = CalendarUtils.getInstance().currentDay
        // The range runs from a fixed start day to the same month and day one year after today.
        calendarView?.setRange(
            2023,
            12,
            1,
            currentYear + 1,
            currentMonth,
            currentDay
        )
    }

    /**
     * 回到今天
     */
    fun scrollToToday() {
        currentYear = CalendarUtils.getInstance().currentYear
        currentMonth = CalendarUtils.getInstance().currentMonth
        currentDay = CalendarUtils.getInstance().currentDay
        isWeekChange = false
        // The selected fields are updated and isWeekChange is cleared before the scroll, so week
        // callbacks fired by the scroll see the current state.
        selectedDay = currentDay
        selectedMonth = currentMonth
        selectedYear = currentYear
        calendarView?.scrollToCalendar(currentYear, currentMonth, currentDay, true, false)
        // This does the same as setWeekBarUi when the week contains today: the third child of
        // frameContent, if it is a SimpleWeekBarView, is put into its true state.
        val frameContent = calendarView?.findViewById<FrameLayout>(R.id.frameContent)
        if (frameContent != null && frameContent.childCount > 2) {
            val view = frameContent[2]
            if (view is SimpleWeekBarView) {
                view.setText(true)
            }
        }
    }

    /**
     * 显示该月份
     */
    fun setYears(yearString: String) {
        tvYears?.text = yearString
    }

    private fun onCreateNewPlanClick(view: View) {
        val data =
            mapOf("Button_Create_New_Click" to "按钮_新建_点击")
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.studyPlanClickEvent,
            data
        )

        // requireLogin "1" is passed to the route as a string extra; how it is used is up to the
        // target page.
        Router.getInstance()
            .build("/study/makePlan")
            .withString("requireLogin", "1")
            .navigation()
    }

    private fun onManagePlansClick(view: View) {
        val data =
            mapOf("Button_Manage_Plans_Click" to "按钮_管理计划_点击")
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, data)

        Router.getInstance()
            .build("/study/managePlanList")
            .withString("requireLogin", "1")
            .navigation()
    }

    private fun onWeekPrevClick(view: View) {
        val data =
            mapOf("Button_Calendar_Switch_Week_Click" to "按钮_日历切换周_点击")
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.studyPlanClickEvent,
            data
        )
        // At page 0 the click only logs the event, so currentItem never goes below zero.
        if ((calendarView?.weekViewPager?.currentItem ?: 0) == 0)
            return
        calendarView?.weekViewPager?.currentItem =
            (calendarView?.weekViewPager?.currentItem ?: 1) - 1
    }


    private fun onWeekNextClick(view: View) {
        val data =
            mapOf("Button_Calendar_Switch_Week_Click" to "按钮_日历切换周_点击")
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.studyPlanClickEvent,
            data
        )
        // There is no upper bound check here; the pager's own item count limits the move.
        calendarView?.weekViewPager?.currentItem =
            (calendarView?.weekViewPager?.currentItem ?: 0) + 1
    }

    private fun onWeekChanged(weekCalendars: MutableList<Calendar>) {
        // The week bar is updated before the week data, though neither step reads the other's
        // result.
        setWeekBarUi(weekCalendars)
        onWeekDataLoaded(weekCalendars)
    }

    private fun onMonthChanged(year: Int, month: Int) {
        Logger.e(" CalendarView --- year = $year   month = $month  day")
        // The month is not padded, so month 3 shows as "3月".
        setYears("${year}年${month}月")
    }
    private fun setWeekBarUi(weekCalendars: MutableList<Calendar>) {
        Logger.e("CalendarView -- setWeekBarUi === $weekCalendars")
        // Despite its name, childCount holds the frameContent layout. Its child at index 2 gets
        // true if any day of the week equals today and false otherwise, and it is skipped if it is
        // not a SimpleWeekBarView.
        val childCount = calendarView?.findViewById<FrameLayout>(R.id.frameContent)
        if (childCount != null && childCount.childCount > 2) {
            val view = childCount[2]

            for (calendar in weekCalendars) {
                if (calendar.year == currentYear && calendar.month == currentMonth && calendar.day == currentDay) {
                    if (view is SimpleWeekBarView) {
                        view.setText(true)
                    }
                    return
                }
            }

            if (view is SimpleWeekBarView) {
                view.setText(false)
            }
        }
    }

    private fun notifyPlanChanged(bean: PlanDetailBean?) {
       callData?.invoke(bean)
    }

    /**
     * 周切换时更新请求日期
     */
    private fun onWeekDataLoaded(weekCalendars: MutableList<Calendar>) {
        // On a swipe away, isWeekChange is set and requestDate becomes the week's first day. If
        // the selected day is in the week, the flag is cleared and requestDate is set to that day
        // instead. This method does not refresh the list itself; it needs a non-empty week, since
        // it reads index 0.
        isWeekChange = true
        val date = DateImageUtil.formatDate(weekCalendars[0].timeInMillis)
        Logger.e("打印周第一天" + date)
        callWeekData?.invoke(date)
        requestDate = date
        Logger.e("getWeekData：${requestDate}")
        Logger.e("getWeekData:是否是今天 $weekCalendars")
        for (calendar in weekCalendars) {
            if (selectedYear == calendar.year && selectedMonth == calendar.month && selectedDay== calendar.day) {
                //可以选中了
                isWeekChange = false
                requestDate = DateImageUtil.formatDate(calendar.timeInMillis)
                Logger.e("getWeekData:周滑动到了选择的日期")
            }
        }
    }

    /**
     * 查看所有计划
     */
    private fun onLookAllPlanClick(view: View) {
        // The expand label switches to the up arrow and shows every item of planItems. Any other
        // text collapses the list again and asks the host to scroll back to the top.
        if (tvLookAllPlan?.text == "展开全部计划") {

            //这是 上箭头
            val drawable1 = AppCompatResources.getDrawable(
                context,
                R.drawable.shape_study_center_daiy_plan_item_view_arrow_up
            )
            drawable1?.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
            tvLookAllPlan?.setCompoundDrawables(null, null, drawable1, null)
            tvLookAllPlan?.text = "收起全部计划"
            dailyPlanAdapter.submitList(planItems)
            dailyPlanAdapter.notifyDataSetChanged()
        } else {
            //收起全部计划数据
            collapsePlanList()
            callScrollTop?.invoke()
        }

    }
    /**
     * The response is dropped first, so setStudyPlan(null) takes the no-response path and hides
     * the arrange button for a logged-in user. The header then shows the create label, and
     * callData receives null.
     */
    fun clearPlanData() {
        //重置计划数据
        this.studyPlanResponse = null
        setTvYearsPosition(false)
        setStudyPlan(null)
        notifyPlanChanged(null)
        calendarView?.g()
    }
    private fun setTvYearsPosition(isPlan: Boolean) {
        // true shows the manage button next to the short "+新建" label; false hides it and shows the
        // longer create-plan label.
        if (isPlan) {
            tvPlan?.let {
                ViewOutlineUtil.setVisible(it)
            }
            tvNewBuilt?.text = "+新建"
        } else {
            tvPlan?.let {
                ViewOutlineUtil.setGone(it)
            }
            tvNewBuilt?.text = "+制定学习计划"
        }
    }
    /**
     * 前往安排
     */
    private fun onSetLearningPlanClick(view: View) {
        val data =
            mapOf("Button_Set_Learning_Plan_Click" to "按钮_制定学习计划_点击")
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, data)
        // The destination is given as a URL with requireLogin=1, dispatched through AppRouter,
        // unlike the other two buttons, which use Router paths.
        AppRouter.dispatchUrl(
            this@StudyCenterHomeCenterCalendarView.context,
            "dyxc://com.dbj.app/view/in/study/makePlan?requireLogin=1"
        )
    }

    /**
     * Lets every day of the range be selected.
     */
    private class CalendarInterceptListener : CalendarView.OnCalendarInterceptListener {
        /**
         * Returning false blocks no day, so every day in the range can be selected, and
         * intercepted clicks need no handling.
         */
        override fun onCalendarIntercept(calendar: Calendar): Boolean = false

        override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {}
    }
}
