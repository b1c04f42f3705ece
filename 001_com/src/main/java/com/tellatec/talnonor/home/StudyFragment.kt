/*
 * Drives the study home screen: a horizontal tab row, a course list below it, a study plan
 * calendar, a reminder entry, and login or no-course placeholders, all fed by LiveData from
 * RaldaRiaViewModel. Loading starts in requestTab, which checks login and asks the view model for
 * the tabs and for the calendar of today's date. When tabs arrive, setTabData stores them in
 * currentTabList. getHomeInfo then loads the first course page for the tab at previousPosition,
 * and bottomViewStatus picks which view group to show. Tab clicks, pull-to-refresh and pull-up
 * paging all read currentTabList and previousPosition to choose the classify id. Dispatched events
 * either reload the tabs or clear the screen.
 */
package com.tellatec.talnonor.home

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import app.core.Logger
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.helper.DateImageUtil
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.history.ui.HistoryActivity
import com.tellatec.talnonor.home.data.model.Bean
import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean
import com.tellatec.talnonor.home.ui.fragmentitem.StudyItemAdapter
import com.tellatec.talnonor.home.ui.tab.StudyTabAdapter
import com.tellatec.talnonor.home.ui.view.StudyCardListView
import com.tellatec.talnonor.home.ui.view.StudyCenterHomeCenterCalendarView
import com.tellatec.talnonor.home.ui.view.StudyCenterOpenRemindView
import com.tellatec.talnonor.home.ui.view.StudyCenterTitleView
import com.tellatec.talnonor.home.vm.RaldaRiaViewModel
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage
import raldaria.listener.RaldaRiaTabClickListener

/**
 * Implements EventListener2 to receive dispatched events, and RaldaRiaTabClickListener so the tab
 * adapter can report clicks back through clickItem.
 */
class StudyFragment : BaseVMFragment<RaldaRiaViewModel>(), EventListener2, RaldaRiaTabClickListener {
    val TAG = "StudyFragment"
    private lateinit var tabAdapter: StudyTabAdapter
    private lateinit var studyItemAdapter: StudyItemAdapter
    private lateinit var rvTab: RecyclerView
    private lateinit var rvItemCourses: RecyclerView
    private lateinit var srf: SmartRefreshLayout
    /**
     * Set to true once onHiddenChanged reports the fragment shown. onResume and the 5242884 event
     * reload tabs only while it is true.
     */
    var isSwitchCurrentFragment = false
    private var studyCenterOpenRemindView: StudyCenterOpenRemindView? = null
    private var centerCalendarView: StudyCenterHomeCenterCalendarView? = null
    private var scTitle: StudyCenterTitleView? = null
    private var nsvStudy: NestedScrollView? = null
    private var tvGotoLogin: TextView? = null
    private var tvNoCourse: TextView? = null
    private var ivNoCourse: ImageView? = null
    /**
     * Index into currentTabList of the selected tab. getHomeInfo reads it to choose the classify
     * id, and setTabData resets it to 0 whenever a new tab list is stored.
     */
    private var previousPosition = 0
    /**
     * Tab list currently shown. The adapter is given this same list, so changeTabSelected flips
     * its isSelected flags in place.
     */
    private val currentTabList = ArrayList<RaldaRiaTabBean>()
    var flag = true

    override fun getLayout(): Int {
        return R.layout.fragment_study_center
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<RaldaRiaViewModel> {
        return RaldaRiaViewModel::class.java
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun goLogin() {
        activity?.run {
            AppServiceManager.getLoginService().login(this)
        }
    }

    /**
     * Only requests the tabs again; the tab observer then reloads the course list.
     */
    override fun reloading() {
        mViewModel?.getTab(true)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initViews(view: View) {
        Logger.e("-----学习页----初始化----initViews")
        // 学习页需要监听Event登录和登出事件
        EventDispatcher.getInstance().register(5242881, this)
        // Both codes are unregistered in onDestroy, and onEvent handles each one.
        EventDispatcher.getInstance().register(5242884, this)
        studyCenterOpenRemindView = view.findViewById(R.id.scorv)
        studyCenterOpenRemindView?.hideRedDot()
        nsvStudy = view.findViewById(R.id.nsv_study)
        scTitle = view.findViewById(R.id.sc_title)
        scTitle?.hideOneVsOneIcon()
        centerCalendarView = view.findViewById(R.id.schccv)

        centerCalendarView?.clearPlanData()


        centerCalendarView?.run {
            // The calendar hands back a week value. A null value is ignored; any other value is
            // passed straight to getStudyPlanCalendar.
            callWeekData = {
                it?.let {
                    mViewModel?.getStudyPlanCalendar(it)
                }
            }
            callScrollTop = {
                nsvStudy?.scrollTo(0, 0)
            }
        }


        tvNoCourse = view.findViewById(R.id.tv_no_course)
        ivNoCourse = view.findViewById(R.id.iv_no_course)

        // 埋点: 学习计划: 最近学习更多(查看全部) 按钮
        view.findViewById<View>(R.id.tv_history_top_temp2).setOnClickListener {
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.studyPlanClickEvent,
                mapOf("Button_Recently_Studied_Click" to "按钮_最近学习_点击")
            )
            // The click is logged for every user. The history screen opens only when logged in;
            // otherwise the login flow starts instead.
            if (AppServiceManager.getLoginService().isLoggedIn()) {
                AnalyticsEvents.logEvent(AnalyticsEvents.studyRecentlyMore)
                startActivity(Intent(requireActivity(), HistoryActivity::class.java))
            } else {
                goLogin()
            }
        }

        view.findViewById<View>(R.id.tv_study_result).setOnClickListener {
            // Opens a fixed in-app URL through AppRouter, with no login check.
            AppRouter.dispatchUrl(
                requireContext(),
                "dyxc://com.dbj.app/view/in/study/extendedListenAndRecitation?task_id=1&task_resources_id=1&resource_type=1&resource_id=100567&content_type=11&schedule_class_id=1&task_group_id=1&courseware_id=1"
            )
        }


        tvGotoLogin = view.findViewById(R.id.tv_goto_login)
        tvGotoLogin?.run {
            ViewOutlineUtil.setCircleOutline(this)
        }

        tvGotoLogin?.setOnClickListener {
            // An event with code 1048665 and no payload is dispatched before the login flow
            // starts.
            EventDispatcher.getInstance()
                .dispatch(EventMessage(1048665, null))
            goLogin()
        }

        srf = view.findViewById(R.id.srf_refresh)
        srf.setEnableRefresh(true)


        // 初始化

        rvTab = view.findViewById(R.id.rv_tab)
        rvItemCourses = view.findViewById(R.id.rv_detail_bottom_course)

        initAdapter()
        initListener()
        // 观察课程Tab标签
        mViewModel?.tab?.observe(this) {
            // The refresh spinner stops as soon as tabs arrive. setTabData must run before
            // getHomeInfo, because getHomeInfo reads currentTabList and previousPosition. When the
            // tab list is unchanged, previousPosition keeps the user's selection, so the first
            // page of that tab is reloaded.
            srf.finishRefresh()
            setTabData(it)
            getHomeInfo(true)
            bottomViewStatus()
        }

        // 观察是否有课程
        mViewModel?.isHaveCourse?.observe(this) {
            // True leaves the views untouched. Only false swaps the course list for the no-course
            // placeholder when logged in, or for the login button when logged out.
            if (it) {
                return@observe
            }
            if (AppServiceManager.getLoginService().isLoggedIn()) {
                courseListStatus(false)
                loginStatus(false)
                noCourseStatus(true)
            } else {
                courseListStatus(false)
                loginStatus(true)
                noCourseStatus(false)
            }
        }

        // 观察下拉刷新加载状态
        mViewModel?.loadingState?.observe(this) {
            // Any state other than LOADING ends the refresh animation, so failed loads also stop
            // the spinner.
            if (LoadState.LOADING != it) {
                srf.finishRefresh()
            }
        }
        // 下拉刷新回调

        srf.setOnRefreshListener {
            Logger.e("-----学习页----刷新控件回调----setOnRefreshListener")
            requestTab()
        }

        srf.setOnLoadMoreListener {
            Logger.e("-----学习页----上拉控件回调----setOnLoadMoreListener")
            // Pull-up asks for the next page of the selected tab; getHomeInfo picks the id.
            getHomeInfo(false)
        }


        // 观察课程详情
        mViewModel?.result?.observe(this) {
            studyItemAdapter.submitList(it)
            studyItemAdapter.notifyDataSetChanged()
        }

        // 观察学习卡
        mViewModel?.studyCardData?.observe(
            viewLifecycleOwner
        ) {
            // The card view is looked up again on each emission and given the new data.
            val readPlanListView =
                view.findViewById<StudyCardListView>(R.id.read_plan_list_view)

            readPlanListView.setData(it)
        }

        // 观察学习计划日历
        mViewModel?.studyPlanCalendar?.observe(this) {
            // 更新日历
            centerCalendarView?.setCalendarData(it)

            // 更新{每周1v1}入口
            scTitle?.setData(it.ai_button_info)

            // 更新{通知管理}入口
            studyCenterOpenRemindView?.setRedDotStatus(
                !it.isBindWechat(),
                it.notice_title, it.notice_sub_title
            )
        }

        // 观察是否有更多数据,根据状态设置是否可以上拉
        mViewModel?.hasMore?.observe(this) {
            // No more data locks pull-up with the no-more-data state. More data re-enables auto
            // load-more and ends the current load. getHomeInfo(true) lifts the lock through
            // setNoMoreData(false).
            if (!it) {
                srf.finishLoadMoreWithNoMoreData()
            } else {
                srf.setEnableAutoLoadMore(true)
                srf.finishLoadMore()
            }
        }

        // Shows or hides the reminder entry and the calendar once, using the config value read
        // when the view is created.
        controlStudyPlanState(StudyConfigs.isStudyPlanEnabled())
    }

    /**
     * Removes the two registrations made in initViews so the dispatcher stops calling this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 学习页需要监听Event登录和登出事件
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(5242884, this)
    }


    override fun onEvent(eventMessage: EventMessage?) {
        when (eventMessage?.code) {
            5242884 -> {
                // Tabs are reloaded only if the fragment has been shown before.
                if (isSwitchCurrentFragment) {
                    reloading()
                }
            }

            5242881 -> {
                // Resets the view model login state, the tab list, the placeholders, the calendar
                // plan data, the one-vs-one icon and the reminder red dot. Because currentTabList
                // is emptied, bottomViewStatus shows the login button whenever the login service
                // reports logged out.
                mViewModel?.setLoginOut()
                currentTabList.clear()
                bottomViewStatus()
                centerCalendarView?.clearPlanData()
                scTitle?.hideOneVsOneIcon()
                studyCenterOpenRemindView?.hideRedDot()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Returns early when hidden, so isSwitchCurrentFragment is only ever set to true here. A
        // tab request follows each time the fragment becomes visible.
        if (hidden) return
        isSwitchCurrentFragment = !hidden
        requestTab()
    }


    override fun onResume() {
        super.onResume()
        // Refreshes tabs on resume only after the fragment has been shown through onHiddenChanged.
        if (isSwitchCurrentFragment) {
            requestTab()
        }
    }

    private fun initListener() {
    }

    override fun clickItem(bean: RaldaRiaTabBean, position: Int) {
        // Example: with tab 0 selected, tapping tab 2 moves the selection, sets previousPosition
        // to 2 and loads page one of tab 2. Tapping tab 2 again reloads nothing, but the analytics
        // click is still logged.
        if (changeTabSelected(position)) {
            getHomeInfo(true)
        }
        // 埋点: StudyTabClick
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.studyTabClick,
            mapOf("index" to position.toString())
        )
    }

    private fun initAdapter() {

        tabAdapter = StudyTabAdapter()
        tabAdapter.setItemClick(this)
        rvTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvTab.adapter = tabAdapter

        studyItemAdapter = StudyItemAdapter()

        rvItemCourses.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvItemCourses.adapter = studyItemAdapter
    }


    fun requestTab() {
        // Logged out: the tab list is emptied, the placeholders are updated and the spinner is
        // stopped here, since no response will arrive to stop it. Logged in: the calendar scrolls
        // to today, tabs are requested, and the plan calendar is requested for today's date as
        // formatted by DateImageUtil.
        val isLogin = AppServiceManager.getLoginService().isLoggedIn()
        if (!isLogin) {
            // 没有登录,清空课程列表数据
            currentTabList.clear()
            bottomViewStatus()
            srf.finishRefresh()
            return
        }
        // 刷新日历的日期
        centerCalendarView?.scrollToToday()
        // 获取Tab标签
        mViewModel?.getTab(true)
        // 请求日历状态
        val date: String =
            DateImageUtil.formatDate(System.currentTimeMillis())
        mViewModel?.getStudyPlanCalendar(date)
    }

    /**
     * 设置一级Tab标签
     */
    private fun setTabData(data: List<RaldaRiaTabBean>?) {
        // A null list clears the tabs, and hasBeenChanged(null) is true, so the list stays empty
        // and nothing is submitted. Example: a new three-tab list replaces the old one, tab 0 is
        // marked selected, and previousPosition returns to 0 so later loads use tab 0's id.
        if (data == null) {
            currentTabList.clear()
        }
        if (!hasBeenChanged(data)) {
            return
        }

        currentTabList.clear()
        if (data != null) {
            currentTabList.addAll(data)
            if (currentTabList.isNotEmpty()) {
                currentTabList[0].isSelected = true
            }
            tabAdapter.submitList(currentTabList)
            tabAdapter.notifyDataSetChanged()
            previousPosition = 0
        }
    }

    /**
     * 判断是否一样的数据,防止不必要的加载
     */
    private fun hasBeenChanged(remoteTabData: List<RaldaRiaTabBean>?): Boolean {
        // A null or empty list always counts as changed. Otherwise tabs are compared pairwise by
        // name, id and total; isSelected is not compared. Example: current [id 7, total 3] against
        // remote [id 7, total 5] differs on total, so true is returned.
        if (remoteTabData.isNullOrEmpty()) return true
        if (remoteTabData.size != currentTabList.size) return true
        for (i in remoteTabData.indices) {
            if (remoteTabData[i].name != currentTabList[i].name) {
                return true
            }
            if (remoteTabData[i].id != currentTabList[i].id) {
                return true
            }
            if (remoteTabData[i].total != currentTabList[i].total) {
                return true
            }
        }
        return false
    }

    private fun getHomeInfo(isRefresh: Boolean) {
        // 强制重置,不然一直都是false
        if (isRefresh) {
            srf.setNoMoreData(false)
        }
        // With no tabs there is no id to request, so paging is closed with the no-more-data state
        // and no load is made.
        if (currentTabList.isEmpty()) {
            srf.finishLoadMoreWithNoMoreData()
            return
        }
        val item = currentTabList[previousPosition]
        val id = item.id
        // isRefresh true asks for the first page (nextPage false); false asks for the following
        // page of the same classify id.
        mViewModel?.getRaldaRiaInfo(nextPage = !isRefresh, classify_id = id)
    }

    /**
     * 修改当前第一级Tab标签状态
     */
    private fun changeTabSelected(position: Int): Boolean {
        // Returns false for the tab already selected, so clickItem skips the reload. Only the old
        // and new items are flagged and rebound. An exception here is printed, and
        // previousPosition is still set to position.
        if (position == previousPosition) {
            return false
        }
        try {
            currentTabList[previousPosition].isSelected = false
            tabAdapter.notifyItemChanged(previousPosition)
            currentTabList[position].isSelected = true
            tabAdapter.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        previousPosition = position
        return true
    }

    /**
     * 底部Recyclerview状态切换, 如果有数据的话展示, 没有数据的话,在隐藏RV在,探测是否登录
     */
    private fun bottomViewStatus() {
        // Exactly one of three groups is visible: the tab row and course list when tabs exist,
        // otherwise the no-course placeholder when logged in or the login button when logged out.
        if (currentTabList.size > 0) {
            courseListStatus(true)
            loginStatus(false)
            noCourseStatus(false)
        } else {
            val isLoggedIn = AppServiceManager.getLoginService().isLoggedIn()
            if (isLoggedIn) {
                courseListStatus(false)
                loginStatus(false)
                noCourseStatus(true)
            } else {
                courseListStatus(false)
                loginStatus(true)
                noCourseStatus(false)
            }
        }
    }

    /**
     * 切换学习中心课程列表状态
     */
    private fun courseListStatus(isVisible: Boolean) {
        // The tab row and the course list are always shown or hidden together.
        if (isVisible) {
            ViewOutlineUtil.setVisible(rvTab)
            ViewOutlineUtil.setVisible(rvItemCourses)
        } else {
            ViewOutlineUtil.setGone(rvTab)
            ViewOutlineUtil.setGone(rvItemCourses)
        }
    }

    /**
     * 登录按钮状态
     */
    private fun loginStatus(isVisible: Boolean) {
        if (isVisible) {
            tvGotoLogin?.run { ViewOutlineUtil.setVisible(this) }
        } else {
            tvGotoLogin?.run { ViewOutlineUtil.setGone(this) }
        }
    }

    /**
     * 暂无课程状态
     */
    private fun noCourseStatus(isVisible: Boolean) {
        if (isVisible) {
            ivNoCourse?.run { ViewOutlineUtil.setVisible(this) }
            tvNoCourse?.run { ViewOutlineUtil.setVisible(this) }
        } else {
            ivNoCourse?.run { ViewOutlineUtil.setGone(this) }
            tvNoCourse?.run { ViewOutlineUtil.setGone(this) }
        }
    }

    /**
     * 学习计划入口状态
     */
    private fun controlStudyPlanState(isShow: Boolean = true) {
        // The reminder entry and the calendar share one visibility state; the default of true
        // shows both.
        if (isShow) {
            studyCenterOpenRemindView?.run { ViewOutlineUtil.setVisible(this) }
            centerCalendarView?.run { ViewOutlineUtil.setVisible(this) }
        } else {
            studyCenterOpenRemindView?.run { ViewOutlineUtil.setGone(this) }
            centerCalendarView?.run { ViewOutlineUtil.setGone(this) }
        }
    }

    private val bean = Bean()

    @Deprecated("")
    fun getPositionAndId(): Bean {
        return bean
    }

}
