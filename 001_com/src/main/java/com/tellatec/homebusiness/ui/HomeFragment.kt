package com.tellatec.homebusiness.ui

import analytics.AnalyticsEvents
import analytics.DeviceInfo
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import cn.jpush.android.api.JPushInterface
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.homebusiness.data.model.HomeTabItem
import com.tellatec.homebusiness.data.model.HomeTabResponse
import com.tellatec.homebusiness.databinding.FragmentHomeLayoutBinding
import com.tellatec.homebusiness.vm.HomeViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.StudentStore
import com.tellatec.report.room.model.Person
import com.tellatec.router.AppRouter
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router

class HomeFragment : BaseVMFragment<HomeViewModel>(), EventListener2 {

    private var binding: FragmentHomeLayoutBinding? = null
    private var tabPosition = 0//顶部tab当前选中的索引
    private val tabs = arrayListOf<HomeTabItem>()
    private var currentList: MutableList<HomeTabItem> = mutableListOf()
    val TAG = "HomeFragment"
    var messageTotalTime: Long = 0 //上次刷新消息数的时间


    override fun initViews(view: View) {
        EventDispatcher.getInstance().register(
            5242880,
            this
        )
        EventDispatcher.getInstance().register(
            5242881,
            this
        )
        EventDispatcher.getInstance().register(1048581, this)
        EventDispatcher.getInstance().register(1048614, this)
        setFitViewHeight()
        initListener()
        if (AppServiceManager.getLoginService().isLoggedIn()) {
            mViewModel?.getMessageTotal()
        } else {
            //如果未登录则顶部一键学习入口不展示
            setUnLoginInfo()
        }
        mViewModel?.getLocalTabData()

        reloading()//首次进来，所有数据都获取一下

        mViewModel?.message?.observe(this) {
            setMessageUi(it?.unread_total ?: 0)
        }

        val dao = StudentStore.getInstance()
        dao.insertStudent(
            Person(
                111L,
                "张三",
                null,
                "张三",
                "zhangsan",
                false
            )
        )
        dao.insertStudent(
            Person(
                112L,
                "李四",
                null,
                "李四",
                "lisi",
                true
            )
        )
        val students: List<Person> = dao.getStudents()!!
        students.forEach{
            Logger.e(it.toString())
        }


        //激活逻辑
        val helper = DeviceInfo.helper
        helper.fetchOaid(AppHolder.getInstance().app)
        val isActivation = SpHelper.getInstance("config")
            .getBoolean("device_activation", false)
        Logger.e("getChannel  isActivation = $isActivation")
        if (!isActivation){
            // 避免重复调用
            SpHelper.getInstance("config")
                .put("device_activation", true)
            if (TextUtils.isEmpty(helper.oaidOrEmpty)) {
                //10秒后再取oaid和渠道重试激活
                binding?.homeTvNum?.postDelayed(Runnable {
                    val oaid = helper.oaidOrEmpty
                    val channel = context?.let { helper.getChannel(it) }
                    Logger.e("getChannel  22222 = $oaid" + "  +++++ " + channel)
                    if (!TextUtils.isEmpty(oaid) && getIsChannel()) {
                        mViewModel?.trackingActivation()
                    }
                }, 10000L)
            } else {
                if (getIsChannel()) {
                    mViewModel?.trackingActivation()
                }
            }
        }
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(
            5242880,
            this
        )
        EventDispatcher.getInstance().unregister(
            5242881,
            this
        )
        EventDispatcher.getInstance().unregister(1048581, this)
        EventDispatcher.getInstance().unregister(1048614, this)
        binding = null
        super.onDestroy()
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getLayout(): View {
        binding = FragmentHomeLayoutBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    override fun getVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            5242880 -> {
                mViewModel?.getMessageTotal()
            }
            5242881 -> {
                setMessageUi(0)
                setUnLoginInfo()
            }
            1048581 -> {
                if (event!!.data as Boolean) {
                    reloading()
                } else {
                    mViewModel?.getLocalData()
                }
            }
            1048614 -> {
                if (AppServiceManager.getLoginService().isLoggedIn() && System.currentTimeMillis() - messageTotalTime > 2 * 1000) {
                    messageTotalTime = System.currentTimeMillis()
                    mViewModel?.getMessageTotal()
                }
            }
            else -> {

            }
        }
    }

    /**
     * 隐藏切换时会被调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug("cache -----  onHiddenChanged()    hidden = $hidden")
        if (!hidden) {
            if (AppServiceManager.getLoginService().isLoggedIn()) {
                mViewModel?.getHomeOneKeyStudyData()
            }
            reloading() //走全量接口
            refreshCurrentFragment()  //走局部刷新
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("cache -----  onResume()")
        if (AppServiceManager.getLoginService().isLoggedIn()) {
            mViewModel?.getHomeOneKeyStudyData()
        }
    }

    fun refresh() {
        Logger.debug("cache -----  navView.setOnNavigationItemReselectedListener --> homeFragment.refresh()")
        reloading()
    }

    override fun reloading() {
        mViewModel?.getHomeTabData()
    }

    /**
     * fragment 的实例是不变的，只是可见的item\item的数据可能变
     * */
    private val fragmentList = LinkedHashMap<Int, HomeViewPagerFragment>()  //每个tab对应的fragment实例保存
    /**
     * 只刷新当前显示的item
     */
    private fun refreshCurrentFragment() {
        val index = binding?.homeViewPager?.currentItem ?: 0
        Logger.debug("cache -----   refreshCurrentFragment  $index")
        fragmentList[index]?.reloading(false)
    }

    private fun initListener() {
        //监听顶部tab
        mViewModel?.localTabResult?.observe(this) {
            setData(it, true)
        }
        mViewModel?.tabResult?.observe(this) {
            setData(it)
        }
        binding?.viewMsg?.setOnClickListener {
            JPushInterface.setBadgeNumber(AppHolder.getInstance().app, 0)
            AnalyticsEvents.logEvent(AnalyticsEvents.messageIconClick) //点击首页信息按钮打点
            if (!AppServiceManager.getLoginService().isLoggedIn()) {
                activity?.let {
                    AppServiceManager.getLoginService().login(it)
                }
            } else {
                Router.getInstance().build("/home/message").navigation()
            }
        }
        //监听一键学习
        mViewModel?.oneKeyStudyResponse?.observe(this) {
            val oneRouter = it.router
            if (TextUtils.isEmpty(oneRouter)) {
                binding?.homeTopOneKeyView?.setVisibility(View.GONE)
            } else {
                binding?.homeTopOneKeyView?.setVisibility(View.VISIBLE)
                binding?.homeTopOneKeyView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        //点击打点
                        val map1 = HashMap<String, Any>()
                        map1["name"] = "一键学习"
                        AnalyticsEvents.logEventWithParams(AnalyticsEvents.homeOnkeyClick, map1)
                        AppRouter.dispatchUrl(AppHolder.getInstance().app, oneRouter)
                    }
                })
            }
        }
    }

    //赋值
    private fun setData(homeTabResponse: HomeTabResponse, isLocal: Boolean = false) {
        Logger.debug("cache -----  setData()   isLocal = $isLocal")
        val homeTabItems = homeTabResponse.list
        if (homeTabItems.isNullOrEmpty())
            return

        val localListNotEmpty = homeTabResponse.list
        if (hasBeenChanged(localListNotEmpty)) {  //有变化刷新
            Logger.debug("cache -----  setData()   isLocal = $isLocal   tabs refresh")
            currentList.clear()
            currentList.addAll(homeTabResponse.list)
            tabs.clear()
            tabs.addAll(currentList)
            initTab2()
        }
    }

    /**
     * 对比数据是否发生变化，未变化时不再刷新
     * */
    private fun hasBeenChanged(remoteList: List<HomeTabItem>): Boolean {

        if (remoteList.size != currentList.size) return true

        val size = remoteList.size
        for (i in 0 until size) {
            if (remoteList[i].name != currentList[i].name)
                return true
            if (remoteList[i].page_id != currentList[i].page_id)
                return true
        }

        return false
    }

    private fun initTab2() {
        binding?.homeViewPager?.apply {

            adapter = object :
                FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                override fun getItem(position: Int): Fragment {
                    var item = fragmentList[position]
                    if (item == null) {
                        item = HomeViewPagerFragment.newInstance(tabs[position].page_id)
                        fragmentList[position] = item
                    }
                    return item
                }

                override fun getCount(): Int {
                    return tabs.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tabs[position].name
                }
            }
        }
        binding?.homeViewPager?.offscreenPageLimit = tabs.size

        binding?.homeViewPager?.clearOnPageChangeListeners()
        binding?.homeViewPager?.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                var tempTabItem2: TextView? = null
                var tempTabItem22: TextView? = null
                if (position != tabPosition) {
                    tempTabItem2 = binding?.homeTabLayout?.getTitleView(position)
                    //加粗当前tab
                    tempTabItem2?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 19F
                    )
                    tempTabItem2?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    //取消加粗之前的tab
                    tempTabItem22 = binding?.homeTabLayout?.getTitleView(tabPosition)
                    tempTabItem22?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 14F
                    )
                    tempTabItem22?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    // 记录当前位置
                    tabPosition = position
                    //点击某一个tab的时候，打点
                    val map1 = HashMap<String, Any>()
                    map1["name"] = tempTabItem2?.text.toString()
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.homeToptabsClick, map1
                    )
                    //点击某一个tab的时候，发消息
                    EventDispatcher.getInstance().dispatch(
                        EventMessage(
                            1048625,
                            tempTabItem2?.text.toString()
                        )
                    )
                }
            }
        })

        binding?.let {
            binding?.homeTabLayout?.setViewPager(binding?.homeViewPager)
        }
        binding?.homeViewPager?.currentItem = tabPosition  //使用缓存的position，使得界面重建前后，数据保持一致
        //当前选中的tab加粗
        val tempTabItem = binding?.homeTabLayout?.getTitleView(tabPosition)
        tempTabItem?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, 19F
        )
        tempTabItem?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    /**
     * 根据未读数显示或隐藏消息角标
     */
    private fun setMessageUi(unread_total: Int) {
        if (unread_total != 0) {
            binding?.homeTvNum?.text = unread_total.toString()
            binding?.homeTvNum?.visibility = View.VISIBLE
        } else {
            binding?.homeTvNum?.visibility = View.GONE
        }
    }

    /**
     * 按状态栏高度设置占位view的高度
     */
    private fun setFitViewHeight() {
        val fitViewParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()
        )
        binding?.homeFitView?.setLayoutParams(fitViewParams)
    }

    /**
     * 未登录状态下隐藏首页顶部一键学习入口
     */
    private fun setUnLoginInfo() {
        binding?.homeTopOneKeyView?.setVisibility(View.GONE)
    }

    /**
     * 渠道名是否以tl_开头
     */
    private fun getIsChannel(): Boolean {
        val channel = context?.let { DeviceInfo.helper.getChannel(it) }
        return if (TextUtils.isEmpty(channel)) {
            false
        } else {
            "tl_" == channel?.take(3)
        }
    }


}
