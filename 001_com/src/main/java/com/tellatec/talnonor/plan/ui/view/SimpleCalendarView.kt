/*
 * Wraps a month CalendarView in a FrameLayout so the user can pick a study-plan date range and
 * mark which days in it are study days. Taps on dates pass through a 300 ms debounce into
 * onCalendarClick, which branches on hasStart and hasEnd. The first tap sets the start, the second
 * sets the end (swapping the two if the end is earlier), and later taps either toggle a day inside
 * the range or begin a new range outside it. Per-day state lives in CalendarPlanBean objects
 * attached as schemes, and the seven weekday labels in weekTextViews mirror that state and can set
 * it for a whole weekday at once. setPlanDates restores a saved plan, and the get methods read the
 * current selection back out as strings.
 */
package com.tellatec.talnonor.plan.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.helper.SpanStyler
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarPlanBean
import com.tellatec.talnonor.utils.CalendarUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All three constructors inflate the same layout and wire the same listeners, so a change to setup
 * has to be made in each of them.
 */
class SimpleCalendarView : FrameLayout {
    private lateinit var calendarView: CalendarView
    private var smilingImage: ImageView? = null
    private var crying1Image: ImageView? = null
    private var crying2Image: ImageView? = null
    private var topLayout: LinearLayout? = null
    private var mondayText: TextView? = null
    private var tuesdayText: TextView? = null
    private var wednesdayText: TextView? = null
    private var thursdayText: TextView? = null
    private var fridayText: TextView? = null
    private var saturdayText: TextView? = null
    private var sundayText: TextView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var yearMonthText: TextView? = null
    private var bottomText: TextView? = null
    /**
     * Today's month, year and day, captured once in initCurrentDate; isBeforeToday and the
     * intercept listener compare against these, so they do not advance if the view outlives
     * midnight.
     */
    private var currentMonth: Int = 0
    private var currentYear: Int = 0
    private var todayDay: Int = 0
    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null
    private var resetText: TextView? = null

    /**
     * The chosen start and end as separate year, month and day parts; they are only meaningful
     * while hasStart or hasEnd is true, and getStartDate and getEndDate format them.
     */
    private var startDay: Int = 0
    private var startMonth: Int = 0
    private var startYear: Int = 0
    private var endYear: Int = 0
    private var endMonth: Int = 0
    private var endDay: Int = 0
    /**
     * The coroutine that later hides the emoji images; scheduleHideImages cancels it before
     * starting a new one, so at most one hide timer is pending.
     */
    private var job: Job? = null

    /**
     * Millisecond bounds of the range: the start of the first day and the end of the last day, so
     * a tap anywhere on either end day falls inside start..end in onRangeDateTap.
     */
    private var startMillis: Long = 0
    private var endMillis: Long = 0
    /**
     * Selection state: neither flag set means no date picked, only hasStart means waiting for an
     * end, and both set means a full range is active.
     */
    private var hasStart = false
    private var hasEnd = false
    /**
     * Indexed by Calendar.week, with Sunday at 0 and Saturday at 6, so
     * weekTextViews[calendar.week] is the label for that date's weekday.
     */
    private val weekTextViews = mutableListOf<TextView>()
    /**
     * Seconds the crying images stay visible; the smiling image uses one second less.
     */
    private var countdownSeconds : Int = 4

    constructor(@NonNull context: Context) : super(context) {
            // Inflated with no parent and attached only at the end of the constructor by addView,
            // after every child lookup and listener is in place.
            val v = LayoutInflater.from(context).inflate(R.layout.fragment_study_mouth_calendar, null, false)
        calendarView = v.findViewById<CalendarView>(R.id.mCalendarView)
        val line = calendarView.findViewById<View>(R.id.line)
        val vpWeek = calendarView.findViewById<View>(R.id.vp_week)
        smilingImage = v.findViewById<ImageView>(R.id.mImageViewSmiling)
        crying1Image = v.findViewById<ImageView>(R.id.mImageViewCrying1)
        crying2Image = v.findViewById<ImageView>(R.id.mImageViewCrying2)
        topLayout = v.findViewById<LinearLayout>(R.id.mLinearLayout1)
        mondayText = v.findViewById<TextView>(R.id.mTextView1)
        tuesdayText = v.findViewById<TextView>(R.id.mTextView2)
        wednesdayText = v.findViewById<TextView>(R.id.mTextView3)
        thursdayText = v.findViewById<TextView>(R.id.mTextView4)
        fridayText = v.findViewById<TextView>(R.id.mTextView5)
        saturdayText = v.findViewById<TextView>(R.id.mTextView6)
        sundayText = v.findViewById<TextView>(R.id.mTextView7)
        titleText = v.findViewById<TextView>(R.id.mTextTop1)
        subtitleText = v.findViewById<TextView>(R.id.mTextTop2)
        yearMonthText = v.findViewById<TextView>(R.id.mTextViewYearOrMouth)
        bottomText = v.findViewById<TextView>(R.id.mTextBottom1)
        leftArrow = v.findViewById<ImageView>(R.id.mImageViewLeft)
        rightArrow = v.findViewById<ImageView>(R.id.mImageViewRight)
        resetText = v.findViewById<TextView>(R.id.mTextViewReset)
        // Sunday is added first so that the list index equals the week value the calendar reports
        // for each date.
        weekTextViews.apply {
            add(sundayText!!) // week=0
            add(mondayText!!) // week=1
            add(tuesdayText!!) // week=2
            add(wednesdayText!!) // week=3
            add(thursdayText!!) // week=4
            add(fridayText!!) // week=5
            add(saturdayText!!) //week=6
        }

        calendarView.setMonthView(SimpleMonthView::class.java)
        calendarView.u()
        calendarView.s()
        ViewOutlineUtil.setGone(line)

        // The cast to FrameLayout.LayoutParams throws if the week bar's parent supplies another
        // params type. The new top margin is the old one minus 1f.toPixels(); for example, 10 px
        // minus 3 px gives 7 px.
        val lp = vpWeek.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(0, ((vpWeek.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - 1f.toPixels(), 0, 0)
        vpWeek.layoutParams = lp

        // Must run before the listeners and setYearMonth below, because both read currentYear,
        // currentMonth and todayDay.
        initCurrentDate()
        // Keeps the year-month header in step whenever the pager shows a different month.
        calendarView.setOnMonthChangeListener { year: Int, month: Int ->
            Logger.e(" CalendarView --- year = $year   month = $month  day")
            setYearMonth("$year", "$month")
        }

        // 选中时间
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Drops a selection that arrives within 300 ms of the last accepted one.
                // lastClickTime starts at 0, so the first tap always passes.
                if (System.currentTimeMillis() - lastClickTime < 300) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                onCalendarClick(calendar)

            }

            // Dates outside the calendar's range are only logged; selection state is left
            // unchanged.
            override fun onCalendarOutOfRange(calendar: Calendar) {
                Logger.e(" CalendarView --- year = ${calendar.year}   month = ${calendar.month}  day = ${calendar.day}")
            }
        })

        calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                // The Boolean from isWithinDays, measured from today with
                // StudyConfigs.Defaults.limitDays, is handed back to the calendar as its intercept
                // decision for that date.
                val days = StudyConfigs.Defaults.limitDays
                return CalendarUtils.instance.isWithinDays(
                    currentYear, currentMonth, todayDay,
                    calendar.year, calendar.month, calendar.day, days
                )
            }

            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {}
        })

        //周一到周日
        mondayText?.setOnClickListener {
            onWeekClicked(mondayText, 1)
        }
        tuesdayText?.setOnClickListener {
            onWeekClicked(tuesdayText, 2)
        }
        wednesdayText?.setOnClickListener {
            onWeekClicked(wednesdayText, 3)
        }
        thursdayText?.setOnClickListener {
            onWeekClicked(thursdayText, 4)
        }
        fridayText?.setOnClickListener {
            onWeekClicked(fridayText, 5)
        }
        saturdayText?.setOnClickListener {
            onWeekClicked(saturdayText, 6)
        }
        sundayText?.setOnClickListener {
            onWeekClicked(sundayText, 0)
        }

        // 左右切换月份
        rightArrow?.setOnClickListener {
            // Moves the month pager forward one page; no upper bound is checked here.
            val index = calendarView.monthViewPager?.currentItem ?: 0
            calendarView.monthViewPager?.setCurrentItem(index.plus(1))
        }

        leftArrow?.setOnClickListener {
            // Stops at the first page, so the left arrow never asks for a negative page index.
            if ((calendarView.monthViewPager?.currentItem ?: 0) == 0) return@setOnClickListener
            val index = (calendarView.monthViewPager?.currentItem ?: 1) - 1
            calendarView.monthViewPager?.setCurrentItem(index)
        }

        // 重新选择（清空选择的日期）
        resetText?.setOnClickListener {
            resetSelection()
        }

        // The same two bounds are used by isSelectRangeValid, so the range-length hint in the
        // title matches the check; the second argument to setTitleText is the part that gets
        // highlighted.
        val max = StudyConfigs.Defaults.maxItems
        val min = StudyConfigs.Defaults.pollInterval
        setTitleText("设置计划时间（支持设置" + min + "-" + max + "天计划）", "设置计划时间")
        setTextViewTop2("起止时间：")
        setBottomText(
            "选择学习日\n（默认每周重复，可在日历中点击取消）", "选择学习日"
        )

        // Shows the current month on open, before any month-change event has fired.
        setYearMonth("$currentYear", "$currentMonth")
        addView(v)

    }

    /**
     * Same setup as the single-argument constructor; the attributes are passed only to FrameLayout
     * itself.
     */
    constructor(@NonNull context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val v = LayoutInflater.from(context).inflate(R.layout.fragment_study_mouth_calendar, null, false)
        calendarView = v.findViewById<CalendarView>(R.id.mCalendarView)
        val line = calendarView.findViewById<View>(R.id.line)
        val vpWeek = calendarView.findViewById<View>(R.id.vp_week)
        smilingImage = v.findViewById<ImageView>(R.id.mImageViewSmiling)
        crying1Image = v.findViewById<ImageView>(R.id.mImageViewCrying1)
        crying2Image = v.findViewById<ImageView>(R.id.mImageViewCrying2)
        topLayout = v.findViewById<LinearLayout>(R.id.mLinearLayout1)
        mondayText = v.findViewById<TextView>(R.id.mTextView1)
        tuesdayText = v.findViewById<TextView>(R.id.mTextView2)
        wednesdayText = v.findViewById<TextView>(R.id.mTextView3)
        thursdayText = v.findViewById<TextView>(R.id.mTextView4)
        fridayText = v.findViewById<TextView>(R.id.mTextView5)
        saturdayText = v.findViewById<TextView>(R.id.mTextView6)
        sundayText = v.findViewById<TextView>(R.id.mTextView7)
        titleText = v.findViewById<TextView>(R.id.mTextTop1)
        subtitleText = v.findViewById<TextView>(R.id.mTextTop2)
        yearMonthText = v.findViewById<TextView>(R.id.mTextViewYearOrMouth)
        bottomText = v.findViewById<TextView>(R.id.mTextBottom1)
        leftArrow = v.findViewById<ImageView>(R.id.mImageViewLeft)
        rightArrow = v.findViewById<ImageView>(R.id.mImageViewRight)
        resetText = v.findViewById<TextView>(R.id.mTextViewReset)
        weekTextViews.apply {
            add(sundayText!!) // week=0
            add(mondayText!!) // week=1
            add(tuesdayText!!) // week=2
            add(wednesdayText!!) // week=3
            add(thursdayText!!) // week=4
            add(fridayText!!) // week=5
            add(saturdayText!!) //week=6
        }

        calendarView.setMonthView(SimpleMonthView::class.java)
        calendarView.u()
        calendarView.s()
        ViewOutlineUtil.setGone(line)

        val lp = vpWeek.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(0, ((vpWeek.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - 1f.toPixels(), 0, 0)
        vpWeek.layoutParams = lp

        initCurrentDate()
        calendarView.setOnMonthChangeListener { year: Int, month: Int ->
            Logger.e(" CalendarView --- year = $year   month = $month  day")
            setYearMonth("$year", "$month")
        }

        // 选中时间
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (System.currentTimeMillis() - lastClickTime < 300) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                onCalendarClick(calendar)

            }

            override fun onCalendarOutOfRange(calendar: Calendar) {
                Logger.e(" CalendarView --- year = ${calendar.year}   month = ${calendar.month}  day = ${calendar.day}")
            }
        })

        calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                val days = StudyConfigs.Defaults.limitDays
                return CalendarUtils.instance.isWithinDays(
                    currentYear, currentMonth, todayDay,
                    calendar.year, calendar.month, calendar.day, days
                )
            }

            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {}
        })

        //周一到周日
        mondayText?.setOnClickListener {
            onWeekClicked(mondayText, 1)
        }
        tuesdayText?.setOnClickListener {
            onWeekClicked(tuesdayText, 2)
        }
        wednesdayText?.setOnClickListener {
            onWeekClicked(wednesdayText, 3)
        }
        thursdayText?.setOnClickListener {
            onWeekClicked(thursdayText, 4)
        }
        fridayText?.setOnClickListener {
            onWeekClicked(fridayText, 5)
        }
        saturdayText?.setOnClickListener {
            onWeekClicked(saturdayText, 6)
        }
        sundayText?.setOnClickListener {
            onWeekClicked(sundayText, 0)
        }

        // 左右切换月份
        rightArrow?.setOnClickListener {
            val index = calendarView.monthViewPager?.currentItem ?: 0
            calendarView.monthViewPager?.setCurrentItem(index.plus(1))
        }

        leftArrow?.setOnClickListener {
            if ((calendarView.monthViewPager?.currentItem ?: 0) == 0) return@setOnClickListener
            val index = (calendarView.monthViewPager?.currentItem ?: 1) - 1
            calendarView.monthViewPager?.setCurrentItem(index)
        }

        // 重新选择（清空选择的日期）
        resetText?.setOnClickListener {
            resetSelection()
        }

        val max = StudyConfigs.Defaults.maxItems
        val min = StudyConfigs.Defaults.pollInterval
        setTitleText("设置计划时间（支持设置" + min + "-" + max + "天计划）", "设置计划时间")
        setTextViewTop2("起止时间：")
        setBottomText(
            "选择学习日\n（默认每周重复，可在日历中点击取消）", "选择学习日"
        )

        setYearMonth("$currentYear", "$currentMonth")
        addView(v)

    }

    /**
     * Same setup as the single-argument constructor, with the attributes and default style passed
     * only to FrameLayout.
     */
    constructor(
        @NonNull context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        val v = LayoutInflater.from(context).inflate(R.layout.fragment_study_mouth_calendar, null, false)
        calendarView = v.findViewById<CalendarView>(R.id.mCalendarView)
        val line = calendarView.findViewById<View>(R.id.line)
        val vpWeek = calendarView.findViewById<View>(R.id.vp_week)
        smilingImage = v.findViewById<ImageView>(R.id.mImageViewSmiling)
        crying1Image = v.findViewById<ImageView>(R.id.mImageViewCrying1)
        crying2Image = v.findViewById<ImageView>(R.id.mImageViewCrying2)
        topLayout = v.findViewById<LinearLayout>(R.id.mLinearLayout1)
        mondayText = v.findViewById<TextView>(R.id.mTextView1)
        tuesdayText = v.findViewById<TextView>(R.id.mTextView2)
        wednesdayText = v.findViewById<TextView>(R.id.mTextView3)
        thursdayText = v.findViewById<TextView>(R.id.mTextView4)
        fridayText = v.findViewById<TextView>(R.id.mTextView5)
        saturdayText = v.findViewById<TextView>(R.id.mTextView6)
        sundayText = v.findViewById<TextView>(R.id.mTextView7)
        titleText = v.findViewById<TextView>(R.id.mTextTop1)
        subtitleText = v.findViewById<TextView>(R.id.mTextTop2)
        yearMonthText = v.findViewById<TextView>(R.id.mTextViewYearOrMouth)
        bottomText = v.findViewById<TextView>(R.id.mTextBottom1)
        leftArrow = v.findViewById<ImageView>(R.id.mImageViewLeft)
        rightArrow = v.findViewById<ImageView>(R.id.mImageViewRight)
        resetText = v.findViewById<TextView>(R.id.mTextViewReset)
        weekTextViews.apply {
            add(sundayText!!) // week=0
            add(mondayText!!) // week=1
            add(tuesdayText!!) // week=2
            add(wednesdayText!!) // week=3
            add(thursdayText!!) // week=4
            add(fridayText!!) // week=5
            add(saturdayText!!) //week=6
        }

        calendarView.setMonthView(SimpleMonthView::class.java)
        calendarView.u()
        calendarView.s()
        ViewOutlineUtil.setGone(line)

        val lp = vpWeek.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(0, ((vpWeek.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - 1f.toPixels(), 0, 0)
        vpWeek.layoutParams = lp

        initCurrentDate()
        calendarView.setOnMonthChangeListener { year: Int, month: Int ->
            Logger.e(" CalendarView --- year = $year   month = $month  day")
            setYearMonth("$year", "$month")
        }

        // 选中时间
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (System.currentTimeMillis() - lastClickTime < 300) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                onCalendarClick(calendar)

            }

            override fun onCalendarOutOfRange(calendar: Calendar) {
                Logger.e(" CalendarView --- year = ${calendar.year}   month = ${calendar.month}  day = ${calendar.day}")
            }
        })

        calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                val days = StudyConfigs.Defaults.limitDays
                return CalendarUtils.instance.isWithinDays(
                    currentYear, currentMonth, todayDay,
                    calendar.year, calendar.month, calendar.day, days
                )
            }

            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {}
        })

        //周一到周日
        mondayText?.setOnClickListener {
            onWeekClicked(mondayText, 1)
        }
        tuesdayText?.setOnClickListener {
            onWeekClicked(tuesdayText, 2)
        }
        wednesdayText?.setOnClickListener {
            onWeekClicked(wednesdayText, 3)
        }
        thursdayText?.setOnClickListener {
            onWeekClicked(thursdayText, 4)
        }
        fridayText?.setOnClickListener {
            onWeekClicked(fridayText, 5)
        }
        saturdayText?.setOnClickListener {
            onWeekClicked(saturdayText, 6)
        }
        sundayText?.setOnClickListener {
            onWeekClicked(sundayText, 0)
        }

        // 左右切换月份
        rightArrow?.setOnClickListener {
            val index = calendarView.monthViewPager?.currentItem ?: 0
            calendarView.monthViewPager?.setCurrentItem(index.plus(1))
        }

        leftArrow?.setOnClickListener {
            if ((calendarView.monthViewPager?.currentItem ?: 0) == 0) return@setOnClickListener
            val index = (calendarView.monthViewPager?.currentItem ?: 1) - 1
            calendarView.monthViewPager?.setCurrentItem(index)
        }

        // 重新选择（清空选择的日期）
        resetText?.setOnClickListener {
            resetSelection()
        }

        val max = StudyConfigs.Defaults.maxItems
        val min = StudyConfigs.Defaults.pollInterval
        setTitleText("设置计划时间（支持设置" + min + "-" + max + "天计划）", "设置计划时间")
        setTextViewTop2("起止时间：")
        setBottomText(
            "选择学习日\n（默认每周重复，可在日历中点击取消）", "选择学习日"
        )

        setYearMonth("$currentYear", "$currentMonth")
        addView(v)

    }

    // 选中日期
    private fun onCalendarClick(item: Calendar) {
        // Taps on days before today are ignored in every state, including inside an already chosen
        // range.
        if (isBeforeToday(item)) {
            return
        }

        when {

            // First tap: only this day is marked as the start, and the header ends with a dash
            // while the end is still open.
            !hasStart -> {
                startDay = item.day
                startMonth = item.month
                startYear = item.year
                startMillis =
                    CalendarUtils.instance.startOfDayMillis(item.year, item.month, item.day)
                hasStart = true
                markStartDay(item)
                setTextViewTop2("起止时间：$startYear" + "年" + startMonth + "月" + startDay + "日-")
            }

            !hasEnd -> {
                // Tapping the start day again while waiting for an end does nothing, so a range is
                // always at least two distinct days.
                if (startDay == item.day && startMonth == item.month && startYear == item.year) {
                    return
                }

                /**
                 * 如果选择的 结束时间比开始时间早，则交换
                 */
                if (item.year < startYear) {
                    adjustRangeStart(item)
                    return
                }

                if (item.year == startYear) {
                    if (item.month < startMonth) {
                        adjustRangeStart(item)
                        return
                    }
                    if (item.month == startMonth) {
                        if (item.day < startDay) {
                            adjustRangeStart(item)
                            return
                        }
                    }
                }

                // Normal second tap on a later day: the end is stored with end-of-day millis, so
                // that taps on the end day still count as inside the range.
                endDay = item.day
                endMonth = item.month
                endYear = item.year
                endMillis = CalendarUtils.instance.endOfDayMillis(item.year, item.month, item.day)
                hasEnd = true
                setTextViewTop2("起止时间：$startYear" + "年" + startMonth + "月" + startDay + "日-" + endYear + "年" + endMonth + "月" + endDay + "日")
                calendarView.q(
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                // Reads selectCalendarRange after the q call above, passing null plans, so no day
                // starts with planType set and no weekday label is lit.
                markSchemeDates(calendarView.selectCalendarRange, null)
                calendarView.n(endYear, endMonth, endDay, true)
            }

            else -> {
                // Both ends are already set, so the tap either toggles that day or starts a new
                // range.
                onRangeDateTap(item)
            }
        }
    }

    /** 已选起点且起点晚于新的结束日期时，互换成先结束、后起始。 */
    private fun adjustRangeStart(item: Calendar) {
        // The old start is copied out first because the start fields are overwritten with the
        // tapped day just below.
        val oldStartDay = startDay
        val oldStartMonth = startMonth
        val oldStartYear = startYear
        endDay = oldStartDay
        endMonth = oldStartMonth
        endYear = oldStartYear
        endMillis = CalendarUtils.instance.endOfDayMillis(oldStartYear, oldStartMonth, oldStartDay)
        // After the swap both ends are set, so the next tap is handled by onRangeDateTap rather
        // than treated as an end.
        hasEnd = true
        startDay = item.day
        startMonth = item.month
        startYear = item.year
        startMillis =
            CalendarUtils.instance.startOfDayMillis(item.year, item.month, item.day)
        hasStart = true
        calendarView.q(
            startYear,
            startMonth,
            startDay,
            oldStartYear,
            oldStartMonth,
            oldStartDay
        )
        markSchemeDates(calendarView.selectCalendarRange, null)
        setTextViewTop2("起止时间：$startYear" + "年" + startMonth + "月" + startDay + "日-" + endYear + "年" + endMonth + "月" + endDay + "日")
        calendarView.n(endYear, endMonth, endDay, true)
    }

    // 清空数据
    private fun resetSelection() {
        // Clearing both flags sends the next date tap back to the first-tap branch of
        // onCalendarClick.
        hasStart = false
        hasEnd = false
        startYear = 0
        startDay = 0
        startMillis = 0
        endYear = 0
        endMonth = 0
        endDay = 0
        endMillis = 0
        // Besides the calendar calls, every weekday label is deselected and the header text is
        // reset.
        calendarView.g()
        calendarView.h()
        clearWeekSelection()
        setTextViewTop2("起止时间：")
    }

    /**
     * Compares year, then month, then day against the date captured in initCurrentDate. With today
     * as day 15 of month 6, day 14 of month 6 returns true and day 1 of month 7 returns false.
     */
    private fun isBeforeToday(calendar: Calendar): Boolean {
        // 今天之前的日期不能选择
        return when {
            calendar.year < currentYear -> true

            calendar.year == currentYear -> when {
                calendar.month < currentMonth -> true
                calendar.month == currentMonth -> calendar.day < todayDay
                else -> false
            }

            else -> false
        }
    }

    // 选择的天数是否在允许的范围内
    fun isSelectRangeValid(): Boolean {
        // Counts the days in the calendar's current selected range, both ends included, and checks
        // the count against the same inclusive bounds shown in the title. For example, with bounds
        // 3 and 10, a 3-day range passes and an 11-day range fails; an empty range fails unless
        // the lower bound is 0 or less.
        val selectCalendarRange = calendarView.selectCalendarRange
        val min = StudyConfigs.Defaults.pollInterval
        val max = StudyConfigs.Defaults.maxItems
        val size = selectCalendarRange.size
        return min <= size && size <= max
    }

    // 标记开始日期
    private fun markStartDay(mCalendar: Calendar) {
        // Passes a map with a single entry, keyed by the day's toString form and carrying a
        // start-flagged bean, as the full set of scheme dates.
        val calendar = buildPlanCalendar(
            mCalendar.year,
            mCalendar.month,
            mCalendar.day,
            CalendarPlanBean().apply { isStartTime = true })

        calendarView.setSchemeDate(linkedMapOf(calendar.toString() to calendar))
    }

    // 为区间内的日期设置 Scheme
    private fun markSchemeDates(calendars: List<Calendar>, plans: List<String>?) {
        // A LinkedHashMap keeps the entries in range order; keys use Calendar.toString, the same
        // form getSelectDates writes and setPlanDates matches against.
        val schemeMap: MutableMap<String, Calendar> = LinkedHashMap()

        calendars.forEachIndexed { index, calendar ->
            if (index == 0) {
                val start = CalendarPlanBean().apply {
                    isStartTime = true
                    isSelect = true
                }
                // A day listed in plans starts as a study day and lights its weekday label. Labels
                // are only turned on here, never off.
                if (plans != null && plans.contains(calendar.toString())) {
                    start.planType = true
                    weekTextViews[calendar.week].isSelected = true
                }
                // buildPlanCalendar is called twice, so the key and the stored value are separate
                // Calendar objects that share the same bean.
                schemeMap[buildPlanCalendar(calendar.year, calendar.month, calendar.day, start).toString()] =
                    buildPlanCalendar(calendar.year, calendar.month, calendar.day, start)
            } else if (index == calendars.size - 1) {
                val end = CalendarPlanBean().apply { isEndTime = true }
                if (plans != null && plans.contains(calendar.toString())) {
                    end.planType = true
                    weekTextViews[calendar.week].isSelected = true
                }
                schemeMap[buildPlanCalendar(calendar.year, calendar.month, calendar.day, end).toString()] =
                    buildPlanCalendar(calendar.year, calendar.month, calendar.day, end)
            } else {
                val normal = CalendarPlanBean()
                if (plans != null && plans.contains(calendar.toString())) {
                    normal.planType = true
                    weekTextViews[calendar.week].isSelected = true
                }
                schemeMap[buildPlanCalendar(calendar.year, calendar.month, calendar.day, normal).toString()] =
                    buildPlanCalendar(calendar.year, calendar.month, calendar.day, normal)
            }
        }
        // Called before setSchemeDate so that the new map is applied after it.
        calendarView.g()
        calendarView.setSchemeDate(schemeMap)
    }

    private fun buildPlanCalendar(
        year: Int,
        month: Int,
        day: Int,
        plan: CalendarPlanBean
    ): Calendar {
        // Builds a bare Calendar carrying one Scheme whose obj is the given bean; other code reads
        // the plan state back by casting scheme.obj to CalendarPlanBean.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        val scheme = Calendar.Scheme()
        scheme.obj = plan
        calendar.addScheme(scheme)
        return calendar
    }

    /** 点击区间内日期：切换该日计划状态；点击区间外：重新设定起始日期。 */
    private fun onRangeDateTap(item: Calendar): Calendar {
        // Both bounds are inclusive. With the range running from the start of day 3 to the end of
        // day 10, a tap on day 7 toggles that day, while a tap on day 12 clears everything and
        // makes day 12 the new start.
        val start = startMillis
        val end = endMillis
        val current = item.timeInMillis

        if (current in start..end) {
            // 点击已选范围 → 切换该日计划并更新对应周的状态
            if (item.scheme != null) {
                // Flips planType on every bean attached to the tapped date, then recomputes that
                // weekday's label so it stays lit while any day of that weekday is still a study
                // day.
                item.schemes.forEach {
                    if (it.obj != null) {
                        try {
                            val bean = it.obj as CalendarPlanBean
                            bean.planType = !bean.planType
                            updateWeekState(item.week)
                        } catch (e: Error) {
                        }
                    }
                }
            }

            return item
        }

        // 点击范围外 → 重新设定一次起始点（新周期）
        resetSelection()

        startDay = item.day
        startMonth = item.month
        startYear = item.year
        startMillis = CalendarUtils.instance.startOfDayMillis(item.year, item.month, item.day)
        hasStart = true
        calendarView.g()
        markStartDay(item)
        setTextViewTop2("起止时间：$startYear" + "年" + startMonth + "月" + startDay + "日-")

        // The tapped item is returned in both branches; callers in this class ignore the return
        // value.
        return item
    }

    // 圆点点击
    private fun onWeekClicked(tv: TextView?, weekNum: Int) {
        // The weekday buttons only act on a full range, because they change days inside
        // selectCalendarRange.
        if (!hasStart || !hasEnd) {
            ToastUtils2.e("请先设置起止时间")
            return
        }
        // Friday alone triggers an emoji. If the label is already selected, so this tap will
        // deselect it, the smiling image is shown; otherwise both crying images are shown. Each is
        // then hidden by a timer.
        if (weekNum == 5) {
            if (tv == null || tv.isSelected) {
                if (crying1Image?.visibility == View.VISIBLE) crying1Image?.visibility = View.GONE
                if (crying2Image?.visibility == View.VISIBLE) crying2Image?.visibility = View.GONE

                if (tv != null && topLayout != null) {
                    val smilingLayoutParam =
                        RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    val topLayoutTop = topLayout?.top ?: 0
                    val smilingImageWidth = smilingImage?.width ?: 0
                    val smilingImageHeight = smilingImage?.height ?: 0
                    val smRight = tv.left
                    // Places the image 15f.toPixels() to the left of the label, kept between
                    // 5f.toPixels() from the left edge and the same gap from the right. For
                    // example, if tv.left is 10 px and 15f.toPixels() gives 45 px, w is negative
                    // and is clamped to 5f.toPixels().
                    val w = smRight - 15f.toPixels()
                    val left = when {
                        w <= 5f.toPixels() -> 5f.toPixels()
                        w >= width - smilingImageWidth -> width - smilingImageWidth - 5f.toPixels()
                        else -> w
                    }
                    smilingLayoutParam.marginStart = left
                    val top2 =
                        topLayoutTop - smilingImageHeight + tv.top - 5f.toPixels()
                    smilingLayoutParam.topMargin = top2
                    smilingImage?.layoutParams = smilingLayoutParam

                    smilingImage?.visibility = View.VISIBLE
                    // The smiling image is hidden after countdownSeconds - 1 seconds, which is 3
                    // with the field's starting value.
                    scheduleHideImages(countdownSeconds - 1, false)
                }
            } else {
                if (smilingImage?.visibility == View.VISIBLE) smilingImage?.visibility = View.GONE
                if (topLayout != null) {
                    val crying1LayoutParam =
                        RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    val crying2LayoutParam =
                        RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    val topLayoutTop = topLayout?.top ?: 0
                    val topLayoutHeight = crying1Image?.height ?: 0
                    val topLayoutHeight2 = crying2Image?.height ?: 0
                    val imageWidth = crying1Image?.width ?: 0
                    // The first crying image is centred on the label's left edge and clamped to
                    // the view width, and the second sits 20f.toPixels() to the right of that
                    // edge. The first is stacked above the second by the second's height.
                    val l = tv.left - imageWidth / 2
                    val maxVal = when {
                        l <= 5f.toPixels() -> 5f.toPixels()
                        l >= width - imageWidth -> width - imageWidth - 5f.toPixels()
                        else -> l
                    }

                    val ca =
                        tv.left + 20f.toPixels()

                    crying2LayoutParam.marginStart = ca
                    val c =
                        tv.top + topLayoutTop - topLayoutHeight2 - 5f.toPixels()


                    crying2LayoutParam.topMargin = c

                    crying1LayoutParam.marginStart = maxVal
                    val d =
                        topLayoutTop + tv.top - topLayoutHeight - topLayoutHeight2 - 5f.toPixels()

                    crying1LayoutParam.topMargin = d

                    crying2Image?.layoutParams = crying2LayoutParam
                    crying1Image?.layoutParams = crying1LayoutParam

                    crying2Image?.visibility = View.VISIBLE
                    crying1Image?.visibility = View.VISIBLE
                    // The crying images stay for the full countdownSeconds. The flag set to true
                    // tells scheduleHideImages to hide these images rather than the smiling one.
                    scheduleHideImages(countdownSeconds, true)
                }
            }

        }

        // Toggles the weekday: a selected label clears the study flag on every day of that weekday
        // in the range, and an unselected one sets it.
        if (tv == null || tv.isSelected) {
            setWeekPlanType(weekNum, false)
            tv?.isSelected = false
        } else {
            setWeekPlanType(weekNum, true)
            tv.isSelected = true
        }
    }

    // 设置区间内某个星期所有日期的计划状态
    private fun setWeekPlanType(weekNum: Int, boo: Boolean) {
        // Walks every day in the selected range and updates only the days whose week matches. f is
        // called once for each bean that changes.
        calendarView.selectCalendarRange.forEach {
            if (it.week == weekNum) {
                it.schemes.forEach { scheme ->
                    if (scheme.obj != null) {
                        (scheme.obj as CalendarPlanBean).planType = boo
                        calendarView.f(it)
                    }
                }
            }
        }
    }

    // 清楚圆点按钮所有状态
    private fun clearWeekSelection() {
        weekTextViews.forEach { it.isSelected = false }
    }

    // 更新周状态
    private fun updateWeekState(week: Int) {
        // A label stays selected if any day of that weekday in the range still has planType set.
        // The return inside the forEach lambda leaves updateWeekState itself, which skips the
        // deselect at the end.
        try {
            calendarView.selectCalendarRange.forEach { calendar ->
                if (week == calendar.week) {
                    if (calendar.schemes != null && calendar.schemes.isNotEmpty()) {
                        calendar.schemes.forEach { scheme ->
                            if (scheme.obj != null &&
                                (scheme.obj as CalendarPlanBean).planType
                            ) {
                                weekTextViews[calendar.week].isSelected = true
                                return
                            }
                        }
                    }
                }
            }

            // Reached only when no day of that weekday is still a study day.
            weekTextViews[week].isSelected = false
        } catch (e: Error) {
        }

    }

    // 延时隐藏表情图片
    private fun scheduleHideImages(delaySeconds: Int, flag: Boolean) {
        // Cancelling first means a new tap restarts the countdown instead of letting an older
        // timer hide the images early.
        job?.cancel()
        // Runs on the main dispatcher, so the visibility changes below happen on the UI thread.
        // The job is kept in the job field so that it can be cancelled again.
        job = GlobalScope.launch(Dispatchers.Main) {

            // 每秒计数一次，共等待 delaySeconds 秒
            var count = 0
            // Waits delaySeconds one-second steps. With 0 the loop is skipped and the images are
            // hidden as soon as the coroutine runs.
            while (count < delaySeconds) {
                delay(1000L)
                Logger.e("timertimertimer $delaySeconds")
                count = count.inc()
            }

            // 等待结束后执行的操作
            if (flag) {
                crying1Image?.visibility = View.GONE
                crying2Image?.visibility = View.GONE
            } else {
                smilingImage?.visibility = View.GONE

            }

        }
    }

    // 初始化日历
    @SuppressLint("SetTextI18n")
    fun setPlanDates(
        startTime: String,
        endTime: String,
        selectDates: String,
        learningAdviceString: String
    ) {
        // Restores a saved plan. It does nothing if either date string is empty or if any part
        // fails to parse, which is signalled by -1, so a partial plan is never shown.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return
        }

        /**
         * “起止时间” and 高亮提示
         */
        val day = CalendarUtils.instance.parseDay(startTime)
        val month = CalendarUtils.instance.parseMonth(startTime)
        val year = CalendarUtils.instance.parseYear(startTime)
        val day2 = CalendarUtils.instance.parseDay(endTime)
        val month2 = CalendarUtils.instance.parseMonth(endTime)
        val year2 = CalendarUtils.instance.parseYear(endTime)
        if (day == -1 || month == -1 || year == -1 || year2 == -1 || month2 == -1 || day2 == -1) {
            return
        }
        // The advice text, when present, replaces the default bottom text and is also the part
        // that gets highlighted.
        if (!TextUtils.isEmpty(learningAdviceString)) {
            setBottomText(
                learningAdviceString + "\n（默认每周重复，可在日历中点击取消）",
                learningAdviceString
            )
        }
        startDay = day
        startMonth = month
        startYear = year
        endYear = year2
        endMonth = month2
        endDay = day2

        /**
         * selectDates
         */
        val datesToMark = selectDates.split(",")

        // Must run before markSchemeDates, which reads selectCalendarRange right after this call.
        calendarView.q(year, month, day, year2, month2, day2)

        markSchemeDates(calendarView.selectCalendarRange, datesToMark)

        // Both flags are set so that later taps toggle days or start a new range, just as after a
        // range picked by hand.
        hasStart = true
        hasEnd = true
        endMillis =
            CalendarUtils.instance.endOfDayMillis(year2, month2, day2)
        startMillis =
            CalendarUtils.instance.startOfDayMillis(year, month, day)
        setTextViewTop2("起止时间：" + year + "年" + month + "月" + day + "日-" + year2 + "年" + month2 + "月" + day2 + "日")
    }

    /**
     * Shared by the debounce in every constructor's select listener.
     */
    private var lastClickTime: Long = 0

    fun setTextViewTop2(text: String) {
        subtitleText?.text = text
    }

    fun setYearMonth(year: String, mouth: String) {
        // Joins the year and month strings with their Chinese suffixes, with no zero padding; the
        // caller passes the month as it comes from the calendar.
        yearMonthText?.text = "$year" + "年" + mouth + "月"
    }

    fun getEndDate(): String {
        // Returns an empty string until an end is set; otherwise the year followed by a two-digit
        // month and a two-digit day, so month 3 and day 7 end in 0307.
        return if (!hasEnd) ""
        else "$endYear${if (endMonth < 10) "0$endMonth" else "$endMonth"}" + if (endDay < 10) "0$endDay" else "$endDay"

    }

    fun getStartDate(): String {
        // Same yyyyMMdd form as getEndDate, and empty while no start is set.
        return if (!hasStart) ""
        else "$startYear${if (startMonth < 10) "0$startMonth" else "$startMonth"}" + if (startDay < 10) "0$startDay" else "$startDay"
    }

    fun getSelectDates(): String {
        // Comma-joins the toString form of every day in the range whose bean has planType set,
        // leaving a trailing comma. The result is empty unless both ends are set, and setPlanDates
        // accepts this format back.
        var rsString = ""
        if (hasStart && hasEnd) {
            calendarView.selectCalendarRange.forEach { it ->
                it.schemes.forEach { scheme ->
                    if (scheme.obj != null && (scheme.obj as CalendarPlanBean).planType) {
                        rsString += it.toString() + ","
                    }
                }
            }

        }
        return rsString
    }

    fun setTitleText(text: String, changText: String) {
        // Passes text, the substring to emphasise, a colour and size 18 to SpanStyler, and shows
        // the result in the title.
        val centerText: Spannable? = SpanStyler.highlightTextWithSize(
            text, changText, resources.getColor(R.color.color_001834), 18
        )
        titleText?.text = centerText
    }

    fun setBottomText(text: String, changText: String) {
        // Same as setTitleText but uses SpanStyler.sizeAndColorText at size 16 for the bottom
        // hint.
        val centerText: Spannable? = SpanStyler.sizeAndColorText(
            text, changText, resources.getColor(R.color.color_001834), 16
        )
        bottomText?.text = centerText
    }

    fun getWeeks(): String {
        var rsString = ""
        // Lists the selected weekdays from Monday to Saturday in index order and appends Sunday
        // last, each followed by the 、 separator. For example, Wednesday and Sunday selected give
        // 周三、周日、, keeping the trailing separator.
        weekTextViews.forEachIndexed { index, it ->
            if (it.isSelected) when (index) {
                1 -> rsString += "周一、"
                2 -> rsString += "周二、"
                3 -> rsString += "周三、"
                4 -> rsString += "周四、"
                5 -> rsString += "周五、"
                6 -> rsString += "周六、"
            }
        }
        rsString = if (weekTextViews[0].isSelected) "${rsString}周日、" else rsString

        return rsString
    }

    private fun initCurrentDate() {
        // 设置日历显示范围：从2023年12月1日开始，到一年后的今天
        todayDay = CalendarUtils.instance.getCurrentDay()
        currentMonth = CalendarUtils.instance.getCurrentMonth()
        currentYear = CalendarUtils.instance.getCurrentYear()

        calendarView.p(
            2023, 12, 1, currentYear + 1, currentMonth, todayDay
        )
    }

    /**
     * Exposes the emoji hide timer so that owning code can cancel it or replace it.
     */
    fun getJob(): Job? {
        return job
    }

    fun setJob(job: Job?) {
        this.job = job
    }
}
