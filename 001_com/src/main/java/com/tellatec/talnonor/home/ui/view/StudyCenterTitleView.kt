/*
 * A header with a fixed title and subtitle, taken from the StudyConfigs defaults, and an icon
 * button. Tapping the icon first checks login: a logged-out user is sent to login and nothing else
 * happens. A logged-in user is routed to the aiRouter address held in buttonInfo, and nothing
 * happens if that address is null or empty.
 */
package com.tellatec.talnonor.home.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.helper.setGone
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.AIButtonInfo

class StudyCenterTitleView : FrameLayout {

    private var oneVsOneIcon: ImageView? = null
    /**
     * This is where the icon click takes its route from. While it is null, a logged-in tap does
     * nothing.
     */
    private var buttonInfo: AIButtonInfo? = null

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

    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_study_center_title, this, true)
        val title = view.findViewById<TextView>(R.id.title)
        val subTitle = view.findViewById<TextView>(R.id.subTitle)
        title.text = StudyConfigs.Defaults.myStudyTitle
        subTitle.text = StudyConfigs.Defaults.familyServiceTitle
        oneVsOneIcon =  view.findViewById(R.id.iv_goto_one_vs_one)
        oneVsOneIcon?.setOnClickListener {
            val serviceManager = AppServiceManager.instance
            if(!serviceManager.loginService.isLoggedIn()) {
                AppServiceManager.instance.loginService.goToLogin(null)
                // Returning here means the route is not dispatched, even after a successful login,
                // until the icon is tapped again.
                return@setOnClickListener
            }
            val route = buttonInfo?.aiRouter ?: ""
            if(!TextUtils.isEmpty(route)) {
                AppRouter.dispatchUrl(context, route)
            }
        }
    }

    fun setData(aiButtonInfo: AIButtonInfo?) {
    }

    fun hideOneVsOneIcon() {
        // A gone icon takes no space and receives no clicks, so the login and route handler cannot
        // run.
        oneVsOneIcon?.setGone()
        reset()
    }

    fun reset() {
    }

}
