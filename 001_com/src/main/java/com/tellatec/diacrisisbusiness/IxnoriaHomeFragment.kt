/*
 * Hosts a three-page home screen: a native training page at index 0 and two hybrid web pages at 1
 * and 2, shown in a ViewPager2 that cannot be swiped, so pages change only through the tab labels,
 * switchTab and onEvent. Each tab click checks login first, then reports a stats event, restyles
 * the tabs through changeTabSelected and moves the pager. accountInit fills the name and avatar
 * from the archives JSON in ExamSettingsService, both at view setup for a logged-in user and on
 * event 1048596. The isNeedOpenIxnoria flag, set by event 1048616, decides whether the header
 * follows TrainingFragment's callbacks or shows the fixed tab row, and whether switchTab may open
 * pages other than 0.
 */
package com.tellatec.diacrisisbusiness

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.commonservice.CommonConfig2 as ExamSettingsService
import com.tellatec.commonservice.HostConfig
import com.tellatec.commonservice.UrlConfig as ServiceUrls
import com.tellatec.diacrisisbusiness.home.ui.TrainingFragment
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesItemBean
import com.tellatec.diacrisisbusiness.setting.webview.HybridWebFragment
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import component.event.EventDispatcher
import com.tellatec.helper.ImageLoader
import com.tellatec.helper.ViewOutlineUtil as ViewUtils
import app.router.Router
import app.core.Logger as AppLogger
import com.tellatec.uicomponent.utils.MobclickUtils as StatsReporter
import app.event.EventMessage
import app.event.EventListener2

class IxnoriaHomeFragment : BaseFragment(), EventListener2 {
    val TAG: String = "IxnoriaHomeFragment"

    //tab页面
    private var fragmentList = ArrayList<Fragment>()

    /**
     * The order in which initViews adds pages to fragmentList sets the page indices: this page is
     * 0, wrongQuestionFragment is 1 and trainingDataFragment is 2, matching the indices used by
     * changeTabSelected and the tab click handlers.
     */
    private val mTrainingFragment: TrainingFragment by lazy {
        TrainingFragment()
    }

    /**
     * The archive id is read once, on first access of this lazy value, so the URL keeps that id
     * even if ExamSettingsService.archiveId() changes later; with an id of 42 the URL is
     * trainingDataUrl() followed by "?archive_id=42".
     */
    private val trainingDataFragment: HybridWebFragment by lazy {
        val hybridWebFragment = HybridWebFragment()
        val bundle = Bundle()
        bundle.putString("url", ServiceUrls.trainingDataUrl() + "?archive_id=" + ExamSettingsService.archiveId())
        bundle.putString("title", "错题本")
        hybridWebFragment.arguments = bundle
        return@lazy hybridWebFragment
    }

    // 错题本
    private val wrongQuestionFragment: HybridWebFragment by lazy {
        // Built the same way as trainingDataFragment but from wrongQuestionUrl(); initViews forces
        // both lazy values when it fills fragmentList, so both web fragments exist before the
        // adapter is set.
        val hybridWebFragment = HybridWebFragment()
        val bundle = Bundle()
        bundle.putString("url", ServiceUrls.wrongQuestionUrl() + "?archive_id=" + ExamSettingsService.archiveId())
        bundle.putString("title", "诊练报告")
        hybridWebFragment.arguments = bundle
        return@lazy hybridWebFragment
    }
    /**
     * While true, header show and hide requests from TrainingFragment are applied and switchTab
     * only opens page 0; event 1048616 sets it, and switchTab checks it again after its delay.
     */
    var isNeedOpenIxnoria: Boolean = true

    /**
     * 首次进入页面
     */
    private var isFirstCreateView = true

    override fun getLayout(): Any {
        return R.layout.fragment_ixnoria_home
    }

    /**
     * fragmentList must be filled before the adapter is set, because getItemCount and
     * createFragment read it; accountInit runs here only for a logged-in user, otherwise the
     * header keeps its layout defaults until event 1048596 arrives.
     */
    override fun initViews(view: View) {
        //设置状态栏填补元素高度
        initFitViewHeight()
        fragmentList.add(mTrainingFragment)
        fragmentList.add(wrongQuestionFragment)
        fragmentList.add(trainingDataFragment)

        if (AppServiceManager.loginService().isLoggedIn()) {
            accountInit()
        }

        // With only three pages, a limit of 3 keeps every page created, so the web pages are not
        // rebuilt when the user leaves them.
        requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).offscreenPageLimit = 3
        requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        //禁止滑动
        requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).isUserInputEnabled = false
        // This callback also fires for pages changed in code, so the tab style is applied a second
        // time after callers that already called changeTabSelected.
        requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                AppLogger.e("onPageSelected = $position")
                super.onPageSelected(position)
                changeTabSelected(position)
            }
        })
        // 练习
        requireView().findViewById<TextView>(R.id.ixnoria_home_tap_training).setOnClickListener {
            //验证登录
            if (!AppServiceManager.loginService().isLoggedIn()) {
                goLogin()
                return@setOnClickListener
            }
            StatsReporter.report(StatsReporter.TRAINING_TAB_CLICK)
            changeTabSelected(0)
            requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = 0
        }
        // 错题本
        requireView().findViewById<TextView>(R.id.ixnoria_home_tap_problemBook).setOnClickListener {
            //验证登录
            if (!AppServiceManager.loginService().isLoggedIn()) {
                goLogin()
                return@setOnClickListener
            }
            StatsReporter.report(StatsReporter.PROBLEM_BOOK_TAB_CLICK)
            changeTabSelected(1)
            requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = 1
        }
        // 链统
        requireView().findViewById<TextView>(R.id.ixnoria_home_tap_linkData).setOnClickListener {
            //验证登录
            if (!AppServiceManager.loginService().isLoggedIn()) {
                goLogin()
                return@setOnClickListener
            }
            StatsReporter.report(StatsReporter.LINK_DATA_TAB_CLICK)
            changeTabSelected(2)
            requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = 2
        }

        requireView().findViewById<RelativeLayout>(R.id.avatarView).setOnClickListener {
            //验证登录
            if (!AppServiceManager.loginService().isLoggedIn()) {
                goLogin()
                return@setOnClickListener
            }
            val eventData = LinkedHashMap<String, Any>()
            eventData["type"] = 2
            AppLogger.e("-------json-------\$1")
            StatsReporter.reportWithParams(StatsReporter.AVATAR_CLICK, eventData)
            // The "administration" path is appended straight to HostConfig.baseUrl() with no
            // separator added.
            Router.getInstance().build("/web/hybrid")
                    .withString("url", HostConfig.baseUrl() + "administration")
                    .navigation()
        }
        // The three codes handled in onEvent; onDestroy unregisters the same three.
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(1048596, this)
        EventDispatcher.getInstance().register(1048616, this)
        // Gives TrainingFragment the listener whose header requests are applied only while
        // isNeedOpenIxnoria is true.
        mTrainingFragment.setShowBgColor(showBgColor)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(1048616, this)
        EventDispatcher.getInstance().unregister(1048596, this)
    }

    /**
     * Empty archives JSON leaves all views untouched, and an empty parsed list only blanks the
     * name. The first entry with isDefault == 1 supplies the picture and nickname; when no entry
     * matches, both stay empty, so the name becomes a single space and the default avatar is used.
     */
    private fun accountInit() {
        if (TextUtils.isEmpty(ExamSettingsService.archivesJson())) {
            return
        }

        val list = JSON.parseArray(ExamSettingsService.archivesJson(), ArchivesItemBean.ArchivesBean::class.java)
        if (list.isEmpty()) {
            requireView().findViewById<TextView>(R.id.trainingName).text = " "
            return
        }

        var pic = ""
        var nickName = ""
        for (bean in list) {
            if (bean.isDefault == 1) {
                pic = bean.pic
                nickName = bean.nickName
                break
            }
        }

        if (TextUtils.isEmpty(nickName)) {
            requireView().findViewById<TextView>(R.id.trainingName).text = " "
        } else {
            // For a nickname "abc" the text is "Hi，abc", keeping the full-width comma from the
            // literal.
            requireView().findViewById<TextView>(R.id.trainingName).text = "Hi，$nickName"
        }

        if (TextUtils.isEmpty(pic)) {
            // Without a picture, the default icon is set as the background; the logged-out branch
            // of onEvent sets the same icon as the image instead.
            requireView().findViewById<AppCompatImageView>(R.id.trainingAvatar)
                    .setBackgroundResource(R.mipmap.icon_training_avatar)
        } else {
            ImageLoader.load(requireView().findViewById<ImageView>(R.id.trainingAvatar), pic)
        }

        // Once account data is shown, trainingAvatarTab is hidden; trainingAvatarLogTab shows only
        // for more than one archive, so two archives show it and one hides it.
        requireView().findViewById<ImageView>(R.id.trainingAvatarTab).visibility = View.GONE
        if (list.size > 1) {
            requireView().findViewById<ImageView>(R.id.trainingAvatarLogTab).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.trainingAvatarLogTab).visibility = View.GONE
        }
    }

    override fun onEvent(event: EventMessage?) {
        // A null event gives a null code and matches no branch.
        when (event?.code) {
            // Puts back the logged-out look: page 0, a blank name, the default avatar and
            // trainingAvatarTab shown; resetting isFirstCreateView makes the next showHeaderTab
            // call jump to page 1 again.
            5242881 -> {
                isFirstCreateView = true
                changeTabSelected(0)
                requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = 0

                requireView().findViewById<ImageView>(R.id.trainingAvatarTab).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.trainingAvatarLogTab).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.trainingName).text = " "
                requireView().findViewById<AppCompatImageView>(R.id.trainingAvatar)
                        .setImageResource(R.mipmap.icon_training_avatar)
            }

            1048596 -> {
                accountInit()
            }

            1048616 -> {
                // The event's data must be a Boolean; event is non-null here because its code
                // matched.
                val islife: Boolean = event?.data as Boolean
                // True returns to page 0, scrolls the training page to the top and hides every
                // header part; false lets switchTab open other pages and shows the tab row.
                if (islife) {
                    AppLogger.e("诊练非全路由切换")
                    changeTabSelected(0)
                    requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = 0
                    isNeedOpenIxnoria = true
                    mTrainingFragment.fullScrollTop()
                    setHeaderStatus(false)
                } else {
                    isNeedOpenIxnoria = false
                    showHeaderTab()
                }
            }
        }
    }

    /**
     * 切换tab选中样式
     */
    private fun changeTabSelected(index: Int) {

        // The selected tab gets color_001834F, 19 sp text and a visible marker; the others get
        // color_586069, 14 sp and an INVISIBLE marker, which keeps its layout space. An index
        // outside 0 to 2 changes nothing.
        when (index) {
            0 -> {
                textBold(R.color.color_001834F, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_training), true, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_training_tag))
                textBold(R.color.color_586069, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_problemBook), false, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_problemBook_tag))
                textBold(R.color.color_586069, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_linkData), false, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_linkData_tag))
            }
            1 -> {
                textBold(R.color.color_586069, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_training), false, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_training_tag))
                textBold(R.color.color_001834F, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_problemBook), true, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_problemBook_tag))
                textBold(R.color.color_586069, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_linkData), false, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_linkData_tag))
            }
            2 -> {
                textBold(R.color.color_586069, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_training), false, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_training_tag))
                textBold(R.color.color_586069, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_problemBook), false, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_problemBook_tag))
                textBold(R.color.color_001834F, requireView().findViewById<TextView>(R.id.ixnoria_home_tap_linkData), true, requireView().findViewById<ImageView>(R.id.ixnoria_home_tap_linkData_tag))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again reloads the training page, as onResume does.
        if (!hidden) {
            refresh()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Only the training page reloads; the two web pages are not refreshed here.
     */
    fun refresh() {
        mTrainingFragment.refresh()
    }

    /**
     * Positions outside the list are ignored. Position 0 is always allowed; other pages only while
     * isNeedOpenIxnoria is false. The tab styling changes at once, but the page itself changes
     * 500 ms later.
     */
    fun switchTab(position: Int) {
        if (position < 0 || position >= fragmentList.size) return
        if (position == 0) {
            changeTabSelected(position)
            // The new page is set after 500 ms, but the tab style above changes at once.
            requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).postDelayed(Runnable {
                requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = position
            }, 500)
        } else if (!isNeedOpenIxnoria) {
            AppLogger.e("诊练全路由：$position")
            changeTabSelected(position)
            requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).postDelayed(Runnable {
                AppLogger.e("诊练全路由1：$position")
                // Event 1048616 may set the flag back to true during the 500 ms wait; the move is
                // then dropped, though the tab style set before the wait stays.
                if (!isNeedOpenIxnoria) {
                    AppLogger.e("诊练全路由1：$position")
                    requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).currentItem = position
                }
            }, 500)
        }
    }

    /**
     * Replaces the fit view's layout params with full-width RelativeLayout params whose height is
     * the status bar height; if the view or the fit view is missing, nothing is set.
     */
    private fun initFitViewHeight() {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
        view?.findViewById<View>(R.id.home_fit_view)?.layoutParams = layoutParams
    }

    private var showBgColor: HeaderStatusListener = object : HeaderStatusListener {
        override fun onHeaderStatusChanged(show: Boolean) {
            // Header changes from TrainingFragment are ignored while isNeedOpenIxnoria is false,
            // so the tab header shown by showHeaderTab stays visible.
            if (isNeedOpenIxnoria) {
                setHeaderStatus(show)
            }
        }
    }

    /**
     * Any setBgColor(value) call on this listener goes to onHeaderStatusChanged(value), so a
     * caller holding it as ShowBgColor reaches the same handler.
     */
    interface HeaderStatusListener : ShowBgColor {
        fun onHeaderStatusChanged(show: Boolean)
        override fun setBgColor(value: Boolean) = onHeaderStatusChanged(value)
    }

    /**
     * Null while the fragment has no view; before layout, the height is 0.
     */
    fun getIxnoriaHomeIntroduceTopBgHeight(): Int? {
        return view?.findViewById<ImageView>(R.id.ixnoria_home_introduce_top_bg)?.height
    }

    /**
     * With show true, the outer tab container and top image appear while the tab row and fit view
     * stay hidden, then the top image is loaded; with false, all four are hidden. Only
     * showHeaderTab makes the tab row visible.
     */
    private fun setHeaderStatus(show: Boolean) {
        if (show) {
            ViewUtils.show(requireView().findViewById<View>(R.id.rl_ixnoria_home_tap))
            ViewUtils.hide(requireView().findViewById<View>(R.id.home_fit_view))
            ViewUtils.show(requireView().findViewById<View>(R.id.ixnoria_home_introduce_top_bg))
            ViewUtils.hide(requireView().findViewById<View>(R.id.ixnoria_home_tap))
            setTopViewImg()
        } else {
            ViewUtils.hide(requireView().findViewById<View>(R.id.rl_ixnoria_home_tap))
            ViewUtils.hide(requireView().findViewById<View>(R.id.home_fit_view))
            ViewUtils.hide(requireView().findViewById<View>(R.id.ixnoria_home_introduce_top_bg))
            ViewUtils.hide(requireView().findViewById<View>(R.id.ixnoria_home_tap))
        }
    }

    private fun setTopViewImg() {
        // A missing status bean counts as -1, so only status 0 uses newUserTop; any other status,
        // including none, uses noOpenTop. Both click handlers then route to the same router value.
        if ((mTrainingFragment.mTrainingUserStatusBean?.status ?: -1) == 0) {
            //图片
            ImageLoader.loadTopImage(requireView().findViewById<ImageView>(R.id.ixnoria_home_introduce_top_bg), mTrainingFragment.mTrainingBeans?.newUserTop)
            //设置了点击链接
            requireView().findViewById<ImageView>(R.id.ixnoria_home_introduce_top_bg).setOnClickListener {
                if (AppServiceManager.loginService().isLoggedIn()) {
                    StatsReporter.report(StatsReporter.TOP_IMAGE_CLICK)
                    // The fragment may be detached by click time; with no context, the click does
                    // nothing.
                    val context = context ?: return@setOnClickListener
                    AppRouter.dispatchUrl(context, mTrainingFragment.mTrainingUserStatusBean?.router)
                } else {
                    goLogin()
                }
            }
        } else {
            //图片
            ImageLoader.loadTopImage(requireView().findViewById<ImageView>(R.id.ixnoria_home_introduce_top_bg), mTrainingFragment.mTrainingBeans?.noOpenTop)

            //设置了点击链接
            requireView().findViewById<ImageView>(R.id.ixnoria_home_introduce_top_bg).setOnClickListener {
                if (AppServiceManager.loginService().isLoggedIn()) {
                    StatsReporter.report(StatsReporter.TOP_IMAGE_CLICK)
                    val context = context ?: return@setOnClickListener
                    AppRouter.dispatchUrl(context, mTrainingFragment.mTrainingUserStatusBean?.router)
                } else {
                    goLogin()
                }
            }
        }
    }

    /**
     * Shows the tab row and fit view and hides the top image. Only the first call after creation,
     * or after the logged-out reset in onEvent, moves to page 1; later calls keep the current
     * page.
     */
    private fun showHeaderTab() {
        ViewUtils.show(requireView().findViewById<View>(R.id.rl_ixnoria_home_tap))
        ViewUtils.show(requireView().findViewById<View>(R.id.home_fit_view))
        ViewUtils.hide(requireView().findViewById<View>(R.id.ixnoria_home_introduce_top_bg))
        ViewUtils.show(requireView().findViewById<View>(R.id.ixnoria_home_tap))
        if (isFirstCreateView) {
            isFirstCreateView = false
            changeTabSelected(1)
            requireView().findViewById<ViewPager2>(R.id.ixnoria_home_viewPager).setCurrentItem(1)
        }
    }

    /**
     * Sizes are in sp, because assigning textSize calls TextView.setTextSize(float).
     */
    private fun textBold(colorValue: Int, textView: TextView, isBold: Boolean, tag: ImageView) {
        val color: Int = resources.getColor(colorValue)
        textView.setTextColor(color)
        if (isBold) {
            tag.visibility = View.VISIBLE
            textView.textSize = 19.toFloat()
        } else {
            tag.visibility = View.INVISIBLE
            textView.textSize = 14.toFloat()
        }
    }

    private fun goLogin() {
        // When the fragment is not attached to an activity, no login is started.
        activity?.let {
            AppServiceManager.loginService().login(it)
        }
    }
}
