/*
 * Runs a paged courseware player whose setup data arrives as a router-injected JSON string, parsed
 * into CoursewareParamsBean before anything else starts. A loading dialog sets the Loading state,
 * then page sort data from the view model is turned into link URIs before loadData, and coroutine
 * collectors plus LiveData observers drive the pager, the digital avatar and the reward
 * animations. setupViewPager builds one fragment per web page URL. pendingTargetPageIndex and
 * pendingReloadPageIndex let the page callback reload the page that was left once the pager
 * settles on its target. The first dismissal of the loading dialog may open a continue-study or
 * challenge-success dialog, and a hidden five-tap gesture refreshes the current page.
 */
package com.tellatec.talnonor.telteRex.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.DeviceInfo
import app.core.AppHolder
import app.core.Logger
import app.telterex.log.TelteRexLog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.talnonor.databinding.ActivityTelteRexCoursewareBinding
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment
import com.tellatec.talnonor.mingxi.vm.MingXiViewModel
import com.tellatec.talnonor.telteRex.bean.CoursewareInfo
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import com.tellatec.talnonor.telteRex.bean.DigitalType
import com.tellatec.talnonor.telteRex.bean.DigitalViewData
import com.tellatec.talnonor.telteRex.bean.FeedbackBizPayload
import com.tellatec.talnonor.telteRex.bean.FeedbackConfigResponse
import com.tellatec.talnonor.telteRex.bean.LinkUriBean
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse
import com.tellatec.talnonor.telteRex.bean.TaskInfoStageTypeBean
import com.tellatec.talnonor.telteRex.bean.TaskLatestScoreBean
import com.tellatec.talnonor.telteRex.bean.mapToDigitalType
import com.tellatec.talnonor.telteRex.dialog.ChallengeSuccessDialogFragment
import com.tellatec.talnonor.telteRex.dialog.QADialogFragment
import com.tellatec.talnonor.telteRex.dialog.TelteRexLoadingDialog
import com.tellatec.talnonor.telteRex.fragment.TelteRexCoursewareFragment
import com.tellatec.talnonor.telteRex.util.TelteRexDigitalCacheManager
import com.tellatec.talnonor.telteRex.util.enterImmersiveMode
import com.tellatec.talnonor.telteRex.view.TelteRexDigitView
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel
import com.tellatec.uicomponent.model.UiState
import com.tellatec.uicomponent.view.CustomConfigDialogFragment
import com.tellatec.uicomponent.widget.dialog.showDialog
import component.event.EventDispatcher
import kotlinx.coroutines.launch
import app.event.EventMessage
import app.router.Router
import kotlin.math.abs

/**
 * The router resolves this path and injects the data extra in initView.
 */
@Route(path = "/study/telteRexCourseware")
class TelteRexCoursewareActivity : BaseVMActivity<TelteRexCoursewareViewModel>() {
    companion object {
        /**
         * The same business code is used both to fetch the feedback config and to submit feedback.
         */
        private const val FEEDBACK_BIZ_CODE = "super_read_camp"
        /**
         * A refresh needs five taps, each pressed for no more than 250 ms, with no more than 800
         * ms between one release and the next.
         */
        private const val HIDDEN_REFRESH_TAP_COUNT = 5
        private const val HIDDEN_REFRESH_MAX_TAP_DURATION_MS = 250L
        private const val HIDDEN_REFRESH_TAP_TIMEOUT_MS = 800L
    }

    /**
     * JSON text of a CoursewareParamsBean filled in by Router.inject; the activity finishes if it
     * is empty or cannot be parsed.
     */
    @Autowired(name = "data")
    @JvmField
    var data: String = ""

    /**
     * Assigned in getLayout; every binding access elsewhere depends on that having run first.
     */
    internal lateinit var binding: ActivityTelteRexCoursewareBinding
    private var qaDialog: QADialogFragment? = null
    private val mingXiViewModel: MingXiViewModel by viewModels()
    /**
     * Filled by the MingXi feedback config observer; once it is non-null,
     * requestFeedbackConfigIfNeeded stops fetching.
     */
    private var feedbackConfigCache: FeedbackConfigResponse? = null
    private var hiddenRefreshTapCount = 0
    private var lastHiddenRefreshTapUpTime = 0L
    /**
     * Down position and time of the current touch, read by isEffectiveTap; a value of 0 marks a
     * missing or cancelled press.
     */
    private var downTime = 0L
    private var downX = 0f
    private var downY = 0f
    /**
     * Held so a running count animation can be cancelled when a new reward arrives or the activity
     * is destroyed.
     */
    private var coinTotalAnimator: ValueAnimator? = null
    /**
     * Keeps repeated failures from stacking reload dialogs; both of its buttons clear it.
     */
    private var digitalReloadDialogShowing = false

    private var mCoursewareParamsBean: CoursewareParamsBean? = null
    internal var currentLogicalPageIndex: Int = 0
    /**
     * The pager position being moved to, plus the page to reload once it is reached;
     * setupViewPager clears both, and so does the callback after the target is selected.
     */
    internal var pendingTargetPageIndex: Int? = null
    internal var pendingReloadPageIndex: Int? = null

    private var initLoadingDialog: TelteRexLoadingDialog? = null
    private var continueStudyDialog: CustomConfigDialogFragment? = null
    private var challengeSuccessDialog: ChallengeSuccessDialogFragment? = null
    /**
     * One-shot flags, so the initial dialog and the loading-dismiss handling each happen at most
     * once per activity.
     */
    private var initialCoursewareDialogShown = false
    private var initialLoadingDismissHandled = false
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Does nothing unless a target is pending and the pager really sits on it; other
            // selections leave both pending values in place.
            val target = pendingTargetPageIndex ?: return
            if (binding.coursewarePager.currentItem != target) {
                return
            }
            val prevPage = pendingReloadPageIndex
            // Both are cleared before the reload. Example: reload 2 and target 3 reloads page 2's
            // fragment once page 3 is selected, while equal values reload nothing.
            pendingTargetPageIndex = null
            pendingReloadPageIndex = null
            if (prevPage != null && prevPage != target) {
                findCoursewareFragment(prevPage)?.reloadForBackgroundCache()
            }
        }
    }

    /**
     * 课件 页 适配器
     */
    inner class CoursewarePagerAdapter(val pageCount: Int) :
        FragmentStateAdapter(this@TelteRexCoursewareActivity) {
        /**
         * One fragment per web page; findCoursewareFragment later finds them by their "index"
         * argument.
         */
        override fun getItemCount(): Int = pageCount
        override fun createFragment(position: Int): Fragment =
            TelteRexCoursewareFragment.newInstance(position)
    }

    /**
     * 金币面板淡入结束后的处理
     */
    private class FadeOutListener(private val view: View) : AnimatorListenerAdapter() {
        /**
         * After the 200 ms fade-in ends, waits 900 ms and fades out over 200 ms.
         * ViewPropertyAnimator keeps its listener between animate() calls, so it is set to null
         * here to stop the fade-out from starting another fade-out.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.animate().alpha(0f).setStartDelay(900L).setDuration(200L).setListener(null).start()
        }
    }

    /**
     * 获取ViewModelClass
     */
    override fun getVMClass(): Class<TelteRexCoursewareViewModel> {
        return TelteRexCoursewareViewModel::class.java
    }

    /**
     * 获取 xml 页面
     */
    override fun getLayout(): Any {
        // Creates the binding that every other method reads, so it must run before initView.
        binding = ActivityTelteRexCoursewareBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 初始化页面
     * 设置沉浸式
     */
    override fun initView() {
        enterImmersiveMode(window)
        // Injection has to come before the data check, or data would still be empty.
        Router.getInstance().inject(this)

        if (data.isEmpty()) {
            finish()
            return
        }
        // runCatching turns a parse exception into null, which ends the activity just like empty
        // input.
        mCoursewareParamsBean =
            runCatching { JSON.parseObject(data, CoursewareParamsBean::class.java) }.getOrNull()
        if (mCoursewareParamsBean == null) {
            finish()
            return
        }

        // The loading dialog first sets the Loading state, and the observers are attached before
        // the page sort request; a missing ai_courseware_id is sent as 0.
        initLoadingDialog()
        initObserver()
        mViewModel?.getTelteRexPageSort(mCoursewareParamsBean?.ai_courseware_id ?: 0)
        mingXiViewModel.fetchFeedbackConfig(FEEDBACK_BIZ_CODE)
    }

    /**
     * 初始化 loading
     */
    private fun initLoadingDialog() {
        // The state is set before show so the dialog's state provider starts in Loading.
        mViewModel!!.updateLoadState(LoadState2.Loading())
        initLoadingDialog = TelteRexLoadingDialog().apply {
            setUseAutoProgressAnimation(false)
            setLoadCallback(object : TelteRexLoadingDialog.LoadCallback {
                override fun onBack() {
                    activity?.finish()
                }

                override fun onRetry() {
                    // Retry reloads with the view model's currentCourseDetail rather than the
                    // parsed params.
                    mViewModel!!.loadData(mViewModel!!.currentCourseDetail)
                }

                override fun onLoadAnimationEnd() {

                }

                override fun onDismiss() {
                    // Handled only for the first dismissal. The post delays the initial dialog
                    // until the current frame finishes, and the check is repeated because the
                    // activity may finish while it waits.
                    if (!initialLoadingDismissHandled && !isFinishing && !isDestroyed) {
                        initialLoadingDismissHandled = true
                        binding.root.post {
                            if (!isFinishing && !isDestroyed) {
                                showInitialCoursewareDialogIfNeeded()
                            }
                        }
                    }
                }
            })
            setLoadStateProvider(mViewModel!!)
            show(supportFragmentManager, "TelteRexLoadingDialog")
        }
    }

    /**
     * 初始化 监听
     */
    private fun initObserver() {
        // The six collectors are children of lifecycleScope and stop when the activity is
        // destroyed.
        lifecycleScope.launch {
            launch { collectWebPageUrls() }
            launch { collectPageIndex() }
            launch { collectDigitalState() }
            launch { collectDigitalUiEvents() }
            launch { observeTaskFinish() }
            launch { observeChallengeSuccess() }
        }
        mViewModel?.rewardResult?.observe(this) { uiState: UiState<RewardGrantResponse?> ->
            when (uiState.state) {
                // State 2 is handled as a grant result with data, and state 3 shows a retry
                // prompt; other states are ignored, as are rewards of zero or less. Example: new
                // total 120 with reward 20 counts from 100 to 120 and shows "+20".
                2 -> {
                    val data = uiState.data
                    if (data != null && data.reward_amount > 0) {
                        // 金币动画
                        animateCoinTotal(
                            fromTotal = (data.new_total_amount - data.reward_amount).coerceAtLeast(
                                0
                            ),
                            toTotal = data.new_total_amount
                        )
                        showCoinRewardAnim(data.reward_amount)
                    }
                }
                // The empty negative text leaves this prompt with a retry button only.
                3 -> {
                    "网络开小差，请重试".showDialog(
                        this,
                        negativeStr = "",
                        positiveStr = "重试",
                        positive = RetryGrantClickListener(this)
                    )
                }
            }
        }
        // Null or empty sorts load with the params unchanged; otherwise each item becomes a link
        // such as "/courseware?id=5&pageNo=2" for sort 5 and page_no 2.
        mViewModel?.telteRexPageSortData?.observe(this) { sorts ->
            if (sorts.isNullOrEmpty()) {
                mViewModel?.loadData(mCoursewareParamsBean)
                return@observe
            }
            mCoursewareParamsBean?.let { params ->
                val linkUriList = ArrayList<LinkUriBean>(sorts.size)
                sorts.forEach { item ->
                    linkUriList.add(
                        LinkUriBean().apply {
                            indexName = "index.html"
                            linkUrl = "/courseware?id=${item.sort}&pageNo=${item.page_no}"
                            pageType = 1
                        }
                    )
                }
                // Replaces any link list that came with the params, and loadData then uses the
                // rebuilt one.
                params.linkUriList = linkUriList.toMutableList()
            }
            mViewModel?.loadData(mCoursewareParamsBean)
        }

        mingXiViewModel.feedbackConfig.observe(this) {
            feedbackConfigCache = it
        }
    }

    /**
     * 设置分页
     */
    internal fun setupViewPager() {
        // Returns without touching the pager when there are no URLs.
        val count = mViewModel!!.webPageUrls.value.size
        if (count <= 0) return
        // Swiping is off, so every page change comes from code; an offscreen limit of 1 keeps only
        // the neighbouring pages alive.
        binding.coursewarePager.isUserInputEnabled = false
        binding.coursewarePager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.coursewarePager.offscreenPageLimit = 1
        binding.coursewarePager.adapter = CoursewarePagerAdapter(count)
        // Removing the callback first keeps it registered once even if setup runs again.
        binding.coursewarePager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.coursewarePager.registerOnPageChangeCallback(pageChangeCallback)
        currentLogicalPageIndex = 0
        pendingTargetPageIndex = null
        pendingReloadPageIndex = null
        // Jumps to the first page without animation after the pending indices are reset.
        binding.coursewarePager.setCurrentItem(0, false)
    }

    /**
     * These accessors read through the binding, so they are valid only after getLayout.
     */
    fun getDigitalSelfView(): View = binding.digitalView.getDigitalSelfView()

    fun getDigitalViewContainer(): ViewGroup {
        return binding.digitalView.getDigitalRemoteView()
    }

    fun getTTSDigitalViewContainer(): ViewGroup {
        return binding.digitalView.getTTSDigitalRemoteView()
    }

    override fun onDestroy() {
        // The animator and the page callback are released before super.onDestroy, and cached
        // digital loading is cancelled after it.
        coinTotalAnimator?.cancel()
        coinTotalAnimator = null
        binding.coursewarePager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
        TelteRexDigitalCacheManager.instance.cancelLoading()
    }

    fun getCachedFeedbackConfig(): FeedbackConfigResponse? = feedbackConfigCache

    fun requestFeedbackConfigIfNeeded() {
        if (feedbackConfigCache != null) return
        mingXiViewModel.fetchFeedbackConfig(FEEDBACK_BIZ_CODE)
    }

    /**
     * Fragments wait while either dialog is attached. Until the initial dialog has shown, they
     * also wait whenever showInitialCoursewareDialogIfNeeded would open one, which it does when
     * there are URLs and the params report latest scores or a round to continue.
     */
    fun shouldDelayCoursewarePageOnShow(): Boolean {
        if (continueStudyDialog?.isAdded == true || challengeSuccessDialog?.isAdded == true) {
            return true
        }
        if (initialCoursewareDialogShown) {
            return false
        }
        val webUrls = mViewModel?.webPageUrls
        if (webUrls?.value.isNullOrEmpty()) {
            return false
        }
        val params = mCoursewareParamsBean ?: return false
        if (params.hasTaskLatestScores()) {
            return true
        }
        return params.shouldContinueLastRound(mViewModel?.currentCoursewarePageNo())
    }

    fun submitFeedbackFromFragment(
        selected: List<MxIssueFeedbackDialogFragment.SelectedCategory>,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null,
    ) {
        // Prefers the view model's current detail over the parsed params; if both are null, the
        // failure callback gets the message and nothing is sent.
        val detail = mViewModel?.currentCourseDetail ?: mCoursewareParamsBean
        if (detail == null) {
            onFailure?.invoke("课件信息缺失，暂时无法提交反馈")
            return
        }
        val coursewareInfo = resolveCurrentCoursewareInfo(detail)
        // When no courseware info is found, the id is sent as 0 with an empty name.
        mingXiViewModel.submitFeedback(
            bizCode = FEEDBACK_BIZ_CODE,
            payload = FeedbackBizPayload(
                detail.task_id,
                "",
                detail.course_id,
                "",
                coursewareInfo?.courseware_id ?: 0,
                coursewareInfo?.courseware_name.orEmpty(),
                detail.ai_courseware_id,
            ),
            selected = selected,
            onSuccess = onSuccess,
            onFailure = onFailure,
        )
    }

    /**
     * Takes the stage entry whose ai_courseware_id matches, then the first info whose md5 or zip
     * URL matches, ignoring blank values, and otherwise the first info. Example: with a blank md5
     * and zipUrl "a", the match is the entry with package_url "a".
     */
    private fun resolveCurrentCoursewareInfo(detail: CoursewareParamsBean): CoursewareInfo? {
        val stageCourseware = detail.ai_courseware_list.firstOrNull {
            it.ai_courseware_id == detail.ai_courseware_id
        } ?: return null
        val coursewareInfoList = stageCourseware.courseware_info
        if (coursewareInfoList.isEmpty()) return null
        return coursewareInfoList.firstOrNull { courseware ->
            (detail.md5.isNotBlank() && courseware.package_md5 == detail.md5) ||
                    (detail.zipUrl.isNotBlank() && courseware.package_url == detail.zipUrl)
        } ?: coursewareInfoList.firstOrNull()
    }

    private fun dismissQaDialog() {
        // State-loss-tolerant dismissal; clearing the reference lets showQaDialog create a new
        // dialog next time.
        qaDialog?.dismissAllowingStateLoss()
        qaDialog = null
    }

    /**
     * A null receiver gives an empty list; otherwise scores are filtered by the current
     * ai_courseware_id, with 0 used when params are missing.
     */
    internal fun TaskInfoStageTypeBean?.taskLatestScoresForCurrentCourseware(): List<TaskLatestScoreBean> {
        val aiCoursewareId = mCoursewareParamsBean?.ai_courseware_id ?: 0
        return this?.taskLatestScoresFor(aiCoursewareId) ?: emptyList()
    }

    internal fun toNextTask() {
        Logger.d("telteRex", "当前课件结束 发送广播")
        TelteRexLog.log("info", "当前课件结束 发送广播")
        // The event carrying the task id is dispatched only for the "super_read" module, but the
        // activity finishes in every case.
        if (mCoursewareParamsBean?.module == "super_read") {
            EventDispatcher.getInstance().dispatch(
                EventMessage(
                    1048693,
                    mViewModel?.currentCourseDetail?.task_id
                )
            )
        }
        finish()
    }

    private fun animateCoinTotal(fromTotal: Int, toTotal: Int) {
        // A total that does not increase is shown directly, without animation.
        if (toTotal <= fromTotal) {
            binding.tvCoinTotal.text = toTotal.toString()
            return
        }
        coinTotalAnimator?.cancel()
        binding.tvCoinTotal.text = fromTotal.toString()
        val animator = ValueAnimator.ofInt(fromTotal, toTotal).apply {
            // 45 ms per coin, clamped to 300–2200 ms. Example: 20 coins take 900 ms, 3 coins take
            // 300 ms and 100 coins take 2200 ms.
            duration = (45L * (toTotal - fromTotal)).coerceAtLeast(300L).coerceAtMost(2200L)
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.tvCoinTotal.text = (it.animatedValue as Int).toString()
            }
        }
        animator.start()
        coinTotalAnimator = animator
    }

    private fun showCoinRewardAnim(rewardAmount: Int) {
        val coinRewardLayout = binding.coinRewardLayout
        // Earlier animations are cancelled and values reset first, so a quick second reward starts
        // over cleanly.
        coinRewardLayout.animate().cancel()
        coinRewardLayout.alpha = 0f
        coinRewardLayout.animate().alpha(1f).setDuration(200L).setStartDelay(0L)
            .setListener(FadeOutListener(coinRewardLayout)).start()
        binding.tvCoinReward.text = "+${rewardAmount}"
        binding.tvCoinReward.visibility = View.VISIBLE
        val textView = binding.tvCoinReward
        textView.animate().cancel()
        textView.translationY = 0f
        textView.alpha = 1f
        // Converts 15 dp into pixels, so the text floats upward by the same physical distance on
        // any screen.
        val movePx = -15f * resources.displayMetrics.density
        textView.animate().setStartDelay(100L)
            .translationY(movePx).alpha(0f)
            .setDuration(1000L)
            .setListener(object : AnimatorListenerAdapter() {
                // Hides the text and restores its offset and alpha so the next reward starts from
                // a clean state.
                override fun onAnimationEnd(animation: Animator) {
                    textView.visibility = View.GONE
                    textView.translationY = 0f
                    textView.alpha = 1f
                }
            })
            .start()

    }

    /**
     * 检测隐藏刷新手势后继续分发事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The gesture is only watched, never consumed, so every event still dispatches normally.
        observeHiddenRefreshGesture(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun observeHiddenRefreshGesture(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                downTime = ev.eventTime
            }

            MotionEvent.ACTION_UP -> {
                // A touch that is not a tap is ignored without resetting the count.
                if (!isEffectiveTap(ev)) {
                    return
                }
                // A gap longer than 800 ms restarts counting, so this tap becomes the first; the
                // fifth tap in a row refreshes the page and resets the count.
                if (ev.eventTime - lastHiddenRefreshTapUpTime > HIDDEN_REFRESH_TAP_TIMEOUT_MS) {
                    hiddenRefreshTapCount = 0
                }
                lastHiddenRefreshTapUpTime = ev.eventTime
                hiddenRefreshTapCount++
                if (hiddenRefreshTapCount >= HIDDEN_REFRESH_TAP_COUNT) {
                    hiddenRefreshTapCount = 0
                    refreshCurrentPage()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // Clearing downTime makes isEffectiveTap reject the gesture's UP.
                downTime = 0L
            }
        }
    }

    private fun isEffectiveTap(ev: MotionEvent): Boolean {
        // Accepts only a press of 250 ms or less that stays within the system touch slop on both
        // axes.
        if (downTime <= 0L) return false
        if (ev.eventTime - downTime > HIDDEN_REFRESH_MAX_TAP_DURATION_MS) return false
        val touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        return abs(ev.x - downX) <= touchSlop && abs(ev.y - downY) <= touchSlop
    }

    private fun refreshCurrentPage() {
        findCoursewareFragment(binding.coursewarePager.currentItem)?.refreshCurrentPage()
    }

    private fun findCoursewareFragment(pageIndex: Int): TelteRexCoursewareFragment? {
        // FragmentStateAdapter places pager fragments in this manager; pages not created or no
        // longer added give null.
        return supportFragmentManager.fragments
            .filterIsInstance<TelteRexCoursewareFragment>()
            .firstOrNull { fragment ->
                fragment.arguments?.getInt("index") == pageIndex && fragment.isAdded
            }
    }

    /**
     * Latest scores take priority and open the challenge dialog with a new round on restart;
     * otherwise a resumable round opens the continue dialog. The flag is set only when a dialog
     * actually opens.
     */
    private fun showInitialCoursewareDialogIfNeeded() {
        if (initialCoursewareDialogShown) {
            return
        }
        val webUrls = mViewModel?.webPageUrls
        if (webUrls?.value.isNullOrEmpty()) {
            return
        }
        val params = mCoursewareParamsBean ?: return
        if (params.hasTaskLatestScores()) {
            initialCoursewareDialogShown = true
            showChallengeSuccessDialog(null, params.currentTaskLatestScores(), true)
        } else if (params.shouldContinueLastRound(mViewModel?.currentCoursewarePageNo())) {
            initialCoursewareDialogShown = true
            showContinueStudyDialog(params.currentLatestStudyPageNo())
        }
    }

    private fun notifyCurrentFragmentPageOnShowIfNeeded() {
        // Posted so the lookup runs after the restart has had a chance to move the pager.
        binding.coursewarePager.post {
            findCoursewareFragment(binding.coursewarePager.currentItem)?.tryNotifyPageOnShow()
        }
    }

    private fun showContinueStudyDialog(pageNo: Int) {
        // Dialog size in dp: 356×244 on tablets and 326×194 on phones.
        val screenConfig = if (DeviceInfo.isTablet(AppHolder.getInstance().app)) {
            356 to 244
        } else {
            326 to 194
        }
        val config = CustomConfigDialogFragment.Config(
            subTitle = "已为你保留了上次学习进度\n是否继续学习?",
            windowWidthDp = screenConfig.first,
            windowHeightDp = screenConfig.second,
            subTitleTextColor = Color.parseColor("#333333"),
            rightTextColor = Color.parseColor("#333333"),
            leftText = "从头学习",
            rightText = "继续学习"
        )
        // Both buttons clear the reference so shouldDelayCoursewarePageOnShow stops delaying. Left
        // restarts from page one with a new round, and right jumps to the saved page.
        continueStudyDialog = CustomConfigDialogFragment.show(this, config).apply {
            onLeftClick = {
                continueStudyDialog = null
                mViewModel?.restartFromFirstPage(true)
                notifyCurrentFragmentPageOnShowIfNeeded()
            }
            onRightClick = {
                continueStudyDialog = null
                mViewModel?.jumpToPageNo(pageNo)
            }
        }
    }

    internal fun showDigitalReloadDialog() {
        // Exit finishes the activity, while retry refreshes the current page's fragment.
        if (digitalReloadDialogShowing) {
            return
        }
        digitalReloadDialogShowing = true
        "网络开小差，请重试".showDialog(
            this,
            negativeStr = "退出",
            positiveStr = "重试",
            negative = {
                digitalReloadDialogShowing = false
                it.dismiss()
                finish()
            },
            positive = {
                digitalReloadDialogShowing = false
                it.dismiss()
                refreshCurrentPage()
            }
        )
    }

    internal fun showChallengeSuccessDialog(
        infoStageType: TaskInfoStageTypeBean?,
        scores: List<TaskLatestScoreBean>,
        needNewRoundOnRestart: Boolean
    ) {
        // Only one challenge dialog can be attached at a time; restart resets the view model and
        // continue leaves through toNextTask.
        if (challengeSuccessDialog?.isAdded == true) {
            return
        }
        challengeSuccessDialog = ChallengeSuccessDialogFragment().apply {
            this.infoStageType = infoStageType
            this.scores = scores
            onRestartClick = {
                challengeSuccessDialog = null
                mViewModel?.restartFromFirstPage(needNewRoundOnRestart)
                notifyCurrentFragmentPageOnShowIfNeeded()
            }
            onContinueClick = {
                challengeSuccessDialog = null
                toNextTask()
            }
        }
        challengeSuccessDialog?.show(supportFragmentManager, "ChallengeSuccessDialogFragment")
    }

    internal fun updateDigitalUiState(state: DigitalViewData) {
        // QA and shadowing show the QA dialog, and show the TTS avatar only when digitalVisible is
        // set. One-by-one shows video, broadcaster shows TTS, and every other type hides the view
        // and dismisses QA; the data is applied in all cases.
        when (mapToDigitalType(state.type)) {
            DigitalType.NO_DIGITAL -> {
                binding.digitalView.visibility = View.GONE
                dismissQaDialog()
            }

            DigitalType.QA, DigitalType.SHADOWING -> {
                binding.digitalView.visibility = View.GONE
                showQaDialog(state)
                if (state.digitalVisible) {
                    binding.digitalView.visibility = View.VISIBLE
                    binding.digitalView.setDigitType(TelteRexDigitView.DigitType.DIGITAL_TTS)
                }
            }

            DigitalType.ONE_BY_ONE -> {
                dismissQaDialog()
                binding.digitalView.visibility = View.VISIBLE
                binding.digitalView.setDigitType(TelteRexDigitView.DigitType.DIGITAL_VIDEO)
            }

            DigitalType.BROADCASTER -> {
                dismissQaDialog()
                binding.digitalView.visibility = View.VISIBLE
                binding.digitalView.setDigitType(TelteRexDigitView.DigitType.DIGITAL_TTS)
            }

            else -> {
                binding.digitalView.visibility = View.GONE
                dismissQaDialog()
            }
        }
        binding.digitalView.setDigitData(state)
    }

    private fun showQaDialog(state: DigitalViewData) {
        // While a QA dialog is attached, newer content is not applied to it.
        if (qaDialog?.isAdded == true) {
            return
        }
        val dialog = QADialogFragment.createWithContent(state.content)
        dialog.show(this)
        qaDialog = dialog
    }
}
