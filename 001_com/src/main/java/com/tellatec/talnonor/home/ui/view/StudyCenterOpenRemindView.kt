/*
 * A tappable card: a click anywhere on it opens the learning-reminder web page through the router,
 * with requireLogin=1, and logs a study plan click event. Whether the card is shown at all is
 * controlled through setRedDotStatus, and hideRedDot is a shortcut that passes false.
 */
package com.tellatec.talnonor.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import analytics.AnalyticsEvents
import com.tellatec.commonservice.UrlConfig
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R

class StudyCenterOpenRemindView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    fun onSetRemindClick(){
        AppRouter.dispatchUrl(context, "dyxc://com.dbj.app/view/in/web/hybrid?requireLogin=1&url=" + UrlConfig.instance.learningReminderUrl)

        val params = mapOf<String?, Any>("Button_Set_Study_Reminder_Click" to "按钮_设置学习提醒_点击")
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, params)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fragment_study_center_open_remind, this, true)
        // The listener sits on the root view, so tapping anywhere in the inflated layout triggers
        // it unless a child view consumes the click.
        setOnClickListener {
            onSetRemindClick()
        }
    }

    /**
     * Only redDotStatus is read: true makes the view VISIBLE and false makes it GONE, so it takes
     * no space. title and subTitle have no effect.
     */
    fun setRedDotStatus(
        redDotStatus: Boolean = true,
        title: String = "",
        subTitle: String = ""
    ) {
       this.visibility = if(redDotStatus) View.VISIBLE else View.GONE
    }

    /**
     * 隐藏提醒视图
     */
    fun hideRedDot() {
        setRedDotStatus(false)
    }
}
