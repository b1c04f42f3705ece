/*
 * Shows a centered dialog holding a SimpleCalendarView, where the user picks a study plan range
 * and study days, then hands the picks to a DateSelectListener. Callers supply starting dates
 * through setDateInfo and the listener through setCallback. The dates are kept in fields so
 * onCreate can push them into the calendar once the layout exists. Confirm checks the calendar's
 * range and its selected days, toasting and staying open on failure; otherwise it reports the
 * results and dismisses. Both buttons log an analytics click.
 */
package com.tellatec.talnonor.plan.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsEvents
import analytics.DeviceInfo
import app.core.DensityUtils2
import component.toolkit.utils.ScreenUtils
import app.core.ToastUtils2
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.ui.view.SimpleCalendarView
import com.tellatec.talnonor.utils.DateSelectListener
import com.tellatec.uicomponent.dialog.DDialog

class CalendarDialog(context: Context):DDialog<CalendarDialog>(context) {

    private var textBottom:TextView ?= null
    private var closeButton: ImageView? = null
    private var calendarView: SimpleCalendarView?=null
    private var callback: DateSelectListener ?= null
    /**
     * Cached plan inputs from setDateInfo; they outlive the calendar view, so values given before
     * onCreate are not lost.
     */
    private var startTime : String ?= null
    private var endTime : String ?= null
    private var selectDates : String ?= null
    private var learningAdvice : String ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_calendar)
        
        textBottom = findViewById(R.id.mTextViewBottom)
        calendarView = findViewById(R.id.mSimpleCalendarView)
        closeButton = findViewById(R.id.mImageViewClose)
        val mLinearLayout = findViewById<View>(R.id.mLinearLayout)
        
        mLinearLayout.setRoundCorners(24F.toPixels())
        
        // setDateInfo can run before the layout is inflated, while calendarView is still null, so
        // the stored values are replayed here; missing selected days or advice become empty
        // strings.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
            calendarView?.setPlanDates(startTime!!,endTime!!, selectDates?:"", learningAdvice?:"")
        }

        setFullScreen(true)
        
        textBottom?.setOnClickListener {
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, mapOf("Set_Study_Time_Popup_Button_Confirm_Study_Schedule_Click" to "设置学习时间弹窗_按钮_确认学习安排_点击"))

            // The range check runs before the day check, so an out-of-range plan shows only the
            // range toast; the bounds quoted in that message are read from StudyConfigs.Defaults.
            if (calendarView?.isSelectRangeValid() == false) {
                ToastUtils2.showToast("计划时间仅支持设置${StudyConfigs.Defaults.pollInterval}天-${StudyConfigs.Defaults.requestTimeout}天")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(calendarView?.getSelectDates())) {
                ToastUtils2.showToast("请至少选择一个学习日")
                return@setOnClickListener
            }
            
            // Reached only after both checks pass, which means calendarView exists here and has at
            // least one selected day.
            val weeks = calendarView?.getStartDate()
            val weeke = calendarView?.getEndDate()
            val selectDates = calendarView?.getSelectDates()
            val learningAdvice = calendarView?.getWeeks()
            callback?.onDateSelected(weeks, weeke, selectDates, learningAdvice)
            dismiss()
        }

        closeButton?.setOnClickListener {
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, mapOf("Set_Study_Time_Popup_Button_Close_Click" to "设置学习时间弹窗_按钮_关闭_点击"))
            dismiss()
        }
    }

    override fun onStart() {
        if (window != null) {
            // The width is the screen width minus 44dp; for example, 1080px at density 3 gives
            // 1080 - 132 = 948px. Tablets use DeviceInfo.helper.maxBitmapSize instead, and the
            // layout is set before super.onStart runs.
            var width = ScreenUtils.getScreenWidth() - DensityUtils2.dpToPx(44f)
            if (DeviceInfo.helper.isTablet(context)) {
                width = DeviceInfo.helper.maxBitmapSize
            }
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        super.onStart()

    }

    fun setCallback(mCallBackDate: DateSelectListener) {
        callback = mCallBackDate
    }

    fun setDateInfo(startTime: String, endTime: String, selectDates: String, learningAdviceString: String) {
        this.startTime = startTime
        this.endTime = endTime
        this.selectDates = selectDates
        this.learningAdvice = learningAdviceString
        
        // This has no effect until onCreate has bound calendarView; after that it refreshes the
        // visible calendar directly.
        calendarView?.setPlanDates(startTime, endTime, selectDates, learningAdviceString)
    }

}
