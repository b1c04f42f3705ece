/*
 * Shows a training introduction page whose top area switches between an "open it" prompt and an
 * opened state, followed by a list of module cards. initViews registers for four dispatcher
 * events, attaches a scroll listener, puts the page into the prompt state, then asks the view
 * model for the news content and, if logged in, the user status. The news observer and the status
 * observer both end in userStatus, and each applies the stored status only once the other half is
 * present, so either arrival order ends in the same state. setOpenIxnoria does the switching,
 * picks images and click targets from login state and status, and broadcasts event 1048616 with
 * the resulting flag. Dispatcher events either reset the page to the prompt state or start an
 * experience request, whose result routes the user and fetches the status again.
 */
package com.tellatec.diacrisisbusiness.home.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.databinding.FragmentIxnoriaTrainingBinding
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsDetailItemBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsadvantagelBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingUserStatusBean
import com.tellatec.diacrisisbusiness.home.view.IntroduceInner
import com.tellatec.diacrisisbusiness.home.view.IntroduceOuter
import com.tellatec.diacrisisbusiness.home.view.IntroduceSuperiority
import com.tellatec.diacrisisbusiness.home.vm.TrainingViewModel
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean
import com.tellatec.helper.loadDrawableId
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.loadImageWithPlaceholder
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import component.event.EventDispatcher
import com.tellatec.diacrisisbusiness.ShowBgColor as BgColorListener
import app.core.DensityUtils2
import app.core.Logger
import analytics.AnalyticsEvents
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router

class TrainingFragment() : BaseVMFragment<TrainingViewModel>(), EventListener2{

    /**
     * Assigned in getLayout; fullScrollTop checks isInitialized because it can be called from
     * outside before the view exists.
     */
    private lateinit var binding: FragmentIxnoriaTrainingBinding

    /**
     * Latest news content, null until the first news emission; setOpenIxnoria reads its image URLs
     * from here, which is why a status is only applied once this is set.
     */
    internal var mTrainingBeans: TrainingNewsBean? = null

    /**
     * Last status applied to the page, used to drop repeated emissions by comparing string forms;
     * event 5242881 clears it.
     */
    internal var mTrainingUserStatusBean: TrainingUserStatusBean? = null

    private var listenerShowBgColor: BgColorListener? = null

    private var time: Long = 0L

    /**
     * Any value other than "2" enables the scroll-driven top image and the 38-unit button margin.
     */
    @JvmField
    var type: String? = "1"

    override fun getLayout(): Any {
        binding = FragmentIxnoriaTrainingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        // If there are no arguments this becomes null, which is not "2", so the page behaves as
        // type "1".
        type = arguments?.getString("introduceType", "1")

        // The same four codes are unregistered in onDestroy; onEvent handles each of them.
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242881, this)

        EventDispatcher.getInstance().register(-101, this)
        EventDispatcher.getInstance().register(1048609, this)

        binding.nsFragmentIxnoriaTrainingNews.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Type "2" leaves the top image as it is
            if ("2" == type){
                return@OnScrollChangeListener
            }
            // Show the top image once the open button has been scrolled past
            var height = binding.mImageViewTop.height
            if (height <= 0) {
                height = DensityUtils2.getScreenHeight(this.context) / 4
            }
            // Threshold is the button height plus 38 converted by toPixels, minus the top image
            // height; e.g. 300 + 114 − 150 = 264, so scrollY 200 hides the top image and 300 shows
            // it.
            val i = binding.ivFragmentOpenIxnoria.height + 38.0f.toPixels() - height
            Logger.e("mImageViewTop ---  $i ----- $scrollY")
            if (scrollY < i) {
                binding.mImageViewTop.setGone()
                Logger.e("mImageViewTop.gone()")
            } else {
                binding.mImageViewTop.setVisible()
                Logger.e("mImageViewTop.visible()")
            }
        })
        // Runs before any data exists, so logged-out users see the local fallback drawables and
        // logged-in users see the placeholder images until news arrives.
        setOpenIxnoria(true)

        // Observers are attached before reloading fires the requests that feed them.
        clickListenerInit()
        observe()
        reloading()
    }


    private fun observe() {
        mViewModel?.mTrainingUserStatus?.observe(this, Observer<TrainingUserStatusBean> {
            // Skips a status whose string form matches the stored one, such as the same status
            // emitted twice; on the first emission the stored value is null and compares as
            // "null".
            if (mTrainingUserStatusBean.toString() == it.toString())
                return@Observer

            mTrainingUserStatusBean = it

            // Without news the status is only stored; the news observer applies it later.
            if (mTrainingBeans != null) {
                userStatus(it)
            }

        })

        mViewModel?.mTrainingBeansNews?.observe(this, Observer<TrainingNewsBean> {

            time = System.currentTimeMillis()

            mTrainingBeans = it

            // Rebuilds the module cards for every news emission.
            setTrainingImageViewBg(it)

            // A logged-out user gets the login variant of the prompt regardless of any stored
            // status.
            if (AppServiceManager.instance.loginService.isLoggedIn()) {
                if (mTrainingUserStatusBean != null)
                    userStatus(mTrainingUserStatusBean!!)
            } else {
                setOpenIxnoria(true)
            }

        })

        // Opens the route returned for the experience request, then refreshes the status so the
        // page reflects the new state.
        mViewModel?.getUserExperience?.observe(this, Observer<TrainingExperienceBean> {
            context?.let { ctx ->
                AppRouter.dispatchUrl(ctx, it.route)
            }
            mViewModel?.getIxnoriaUserStatus()
        })
    }


    /**
     * openStatus 0 selects the newUser images; any other value selects the noOpen images. router
     * is the target opened by both images' clicks.
     */
    private fun setOpenIxnoria(isNeedOpen: Boolean, openStatus: Int = 2, router: String = "") {

        // Written first because the branch below reads the field, not the parameter.
        isNeedOpenIxnoria = isNeedOpen

        if (isNeedOpenIxnoria) {

            binding.holder5.setGone()

            binding.holder4.setVisible()

            if ("2" != type) {

                (binding.ivFragmentOpenIxnoria.layoutParams as RelativeLayout.LayoutParams).topMargin = 38f.toPixels()
            }

            (binding.llFragmentOpenIxnoria.layoutParams as FrameLayout.LayoutParams).topMargin = 0f.toPixels()

            // Login is checked now to choose images, and again inside each click listener because
            // the user can log in or out after the listeners are set.
            if (AppServiceManager.instance.loginService.isLoggedIn()) {
                when (openStatus) {
                    0 -> {
                        binding.ivFragmentOpenIxnoria.loadImageWithPlaceholder( mTrainingBeans?.newUser)

                        binding.mImageViewTop.loadImageWithPlaceholder(mTrainingBeans?.newUserTop)

                        // Each listener captures the router passed to this call; a later call with
                        // another router replaces the listener.
                        binding.ivFragmentOpenIxnoria.setOnClickListener {
                            if (AppServiceManager.instance.loginService.isLoggedIn()) {
                                AnalyticsEvents.logEvent(AnalyticsEvents.trainingSettingClick)
                                context?.let { ctx ->
                                    AppRouter.dispatchUrl(ctx, router)
                                }
                            } else {
                                goLogin()
                            }
                        }

                        binding.mImageViewTop.setOnClickListener {
                            if (AppServiceManager.instance.loginService.isLoggedIn()) {
                                AnalyticsEvents.logEvent(AnalyticsEvents.trainingSettingClick)
                                context?.let {
                                    AppRouter.dispatchUrl(it, router)
                                }
                            } else {
                                goLogin()
                            }
                        }
                    }
                    else -> {
                        binding.ivFragmentOpenIxnoria.loadImageWithPlaceholder(mTrainingBeans?.noOpen)

                        binding.mImageViewTop.loadImageWithPlaceholder(mTrainingBeans?.noOpenTop)

                        binding.ivFragmentOpenIxnoria.setOnClickListener {
                            if (AppServiceManager.instance.loginService.isLoggedIn()) {
                                AnalyticsEvents.logEvent(AnalyticsEvents.trainingSettingClick)
                                context?.let { ctx ->
                                    AppRouter.dispatchUrl(ctx,router)
                                }
                            } else {
                                goLogin()
                            }
                        }

                        binding.mImageViewTop.setOnClickListener {
                            if (AppServiceManager.instance.loginService.isLoggedIn()) {
                                AnalyticsEvents.logEvent(AnalyticsEvents.trainingSettingClick)
                                context?.let {
                                    AppRouter.dispatchUrl(it,router)
                                }
                            } else {
                                goLogin()
                            }
                        }
                    }
                }

            } else {

                // An empty or null URL, including when news has not loaded, falls back to the
                // bundled drawables.
                if (TextUtils.isEmpty(mTrainingBeans?.login)) {
                    binding.ivFragmentOpenIxnoria.loadDrawableId(R.mipmap.icon_introduce_ixnoria_top_btn)
                } else {
                    binding.ivFragmentOpenIxnoria.loadImageWithPlaceholder( mTrainingBeans?.login)
                }

                if (TextUtils.isEmpty(mTrainingBeans?.noLogin)) {
                    binding.mImageViewTop.loadDrawableId(R.mipmap.icon_introduce_ixnoria_top_btn1)
                } else {
                    binding.mImageViewTop.loadImageWithPlaceholder(mTrainingBeans?.noLogin)
                }

                binding.ivFragmentOpenIxnoria.setOnClickListener {
                    goLogin()
                }

                binding.mImageViewTop.setOnClickListener {
                    goLogin()
                }
            }

        } else {
            // Opened state: the prompt holder is hidden, the button shows the open image, and its
            // click listener is replaced with one that does nothing.
            binding.holder5.setVisible()

            binding.holder4.setGone()

            binding.ivFragmentOpenIxnoria.loadImageWithOptions(mTrainingBeans?.open)

            binding.ivFragmentOpenIxnoria.setOnClickListener { }
        }

        // Sent on every call, including the initial one from initViews, so other listeners can
        // follow the open or closed state.
        EventDispatcher.getInstance().dispatch(EventMessage(1048616, isNeedOpen))
    }

    /**
     * Defaults to true, matching the initial prompt state set in initViews.
     */
    private var isNeedOpenIxnoria: Boolean = true

    private fun ixnoriaRangeContentBean(rangeContentBeanList: List<IxnoriaRangeContentBean>?) {

        if (rangeContentBeanList == null || rangeContentBeanList.isEmpty())
            return

        for (item in rangeContentBeanList) {
            if (item.owned == 1) {

                break
            }
        }

    }

    /**
     * Uses at most the first three entries, in order left, top and bottom; further entries are
     * ignored and an empty list adds nothing. A null entry yields an empty image and id.
     */
    private fun addIntroduceInner(isFirst: Boolean, innerBean: TrainingNewsDetailItemBean) {

        val data = innerBean.data

        if (data == null || data.isEmpty())
            return

        val inner = IntroduceInner(context)

        inner.setTitle(innerBean.title ?: "")

        // Each image opens the video player with that entry's id.
        for (i in data.indices) {

            val pic = data[i]?.pic ?: ""

            val id = data[i]?.id ?: ""

            when (i) {

                0 -> {
                    inner.loadLeftImage(pic) {
                        Router.getInstance().build("/ixnoria/trainingVidwoPlayer").withString("videoPlayerId", id).navigation()
                    }
                }
                1 -> {
                    inner.loadTopImage(pic) {
                        Router.getInstance().build("/ixnoria/trainingVidwoPlayer").withString("videoPlayerId", id).navigation()
                    }
                }
                2 -> {
                    inner.loadBottomImage(pic) {
                        Router.getInstance().build("/ixnoria/trainingVidwoPlayer").withString("videoPlayerId", id).navigation()
                    }
                }

            }
        }


        // The first module replaces whatever llFirst held; every other inner card is appended to
        // the module list.
        if (isFirst)
            binding.llFirst.let {
                it.removeAllViews()
                it.addView(inner)
            }
        else
            binding.llFragmentOpenIxnoria.addView(inner)
    }

    /**
     * Same as the inner card but with two slots, left then right; entries past the second are
     * ignored.
     */
    private fun addIntroduceOuter(outerBean: TrainingNewsDetailItemBean) {

        val data = outerBean.data

        if (data == null || data.isEmpty())
            return

        var outer = IntroduceOuter(context)

        outer.setTitle(outerBean.title ?: "")

        for (i in data.indices) {
            val pic = data[i]?.pic ?: ""

            val id = data[i]?.id ?: ""

            if (i == 0) {
                outer.loadLeftImage(pic) {
                    Router.getInstance().build("/ixnoria/trainingVidwoPlayer").withString("videoPlayerId", id).navigation()
                }
            } else if (i == 1) {
                outer.loadRightImage(pic) {

                    Router.getInstance().build("/ixnoria/trainingVidwoPlayer").withString("videoPlayerId", id).navigation()
                }
            }
        }

        // Outer cards are appended after any inner cards already added by this pass.
        binding.llFragmentOpenIxnoria.addView(outer)

    }

    /**
     * The advantage card is added last to the module list; its icon click does nothing.
     */
    private fun addIntroduceSuperiority(bean: TrainingNewsadvantagelBean) {
        val superiority = IntroduceSuperiority(context)

        superiority.setTitle(bean.sectionTitle)

        superiority.loadIcon(bean.pic) {

        }

        binding.llFragmentOpenIxnoria.addView(superiority)
    }

    private fun clickListenerInit() {

    }

    override fun onEvent(event: EventMessage?) {

        when (event?.code) {
            // Clearing the stored status lets the next status emission pass the duplicate check
            // even if it matches the old one.
            5242881 -> {
                mTrainingUserStatusBean = null
                setOpenIxnoria(true)
            }

            5242880 -> {
                setOpenIxnoria(true)
            }

            -101 -> {
                setOpenIxnoria(true)
            }

            // event is non-null in this branch because the code matched; null data becomes the
            // string "null".
            1048609 -> {
                val s = event.data.toString()

                Logger.e("EVENT_TRAINING_DIALOG_SHOW $s")

                mViewModel?.getUserExperience(s)
            }

        }
    }

    /**
     * Removes the four registrations made in initViews so the dispatcher no longer calls this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242881,this)

        EventDispatcher.getInstance().unregister(-101,this)
        EventDispatcher.getInstance().unregister(1048609,this)
    }


    private fun setTrainingImageViewBg(newsBean: TrainingNewsBean) {

        // With no modules, the title, intro, existing cards and advantage card are all left as
        // they were.
        if (newsBean.ixnoriaDetail?.modules.isNullOrEmpty()) {
            return
        }

        binding.tvTitleDetail.text = newsBean.ixnoriaDetail.sectionTitle

        binding.holder2.text = newsBean.ixnoriaDetail.sectionIntro

        // Keeps the first child and removes the rest so repeated emissions do not stack cards;
        // with 5 children, removeViews(1, 4) leaves one.
        if (binding.llFragmentOpenIxnoria.childCount > 1) {
            binding.llFragmentOpenIxnoria.removeViews(1, binding.llFragmentOpenIxnoria.childCount - 1)
        }

        val items = newsBean.ixnoriaDetail.modules!!

        for (i in items.indices) {

            // Type 1 builds an inner card, type 2 an outer card, and other types are skipped. Only
            // the item at index 0 counts as first, so only an inner card there goes into llFirst.
            if (items[i].type == 1) {
                addIntroduceInner(i == 0, items[i])
            } else if (items[i].type == 2) {
                addIntroduceOuter(items[i])
            }

        }

        addIntroduceSuperiority(newsBean.ixnoriaAdvantage)

    }

    /**
     * News is requested every time; status only for a logged-in user, because the status observer
     * is the only way a status is applied.
     */
    override fun reloading() {
        mViewModel?.getDataListNews()

        if (AppServiceManager.instance.loginService.isLoggedIn())
            mViewModel?.getIxnoriaUserStatus()

    }

    override fun getTargetView(): View {
        return binding.nsFragmentIxnoriaTrainingNews
    }

    override fun getVMClass(): Class<TrainingViewModel> {
        return TrainingViewModel::class.java
    }

    /** The older training home's refresh: asks for the status again; the status observer applies it. */
    fun refresh() {
        if (AppServiceManager.instance.loginService.isLoggedIn())
            mViewModel?.getIxnoriaUserStatus()
    }

    /**
     * Same duplicate check and news guard as the status observer. A null argument is ignored. A
     * new status also triggers an archives request when logged in.
     */
    fun refresh(mTrainingUserStatusBean: TrainingUserStatusBean?) {
        if (mTrainingUserStatusBean == null)
            return

        if (this.mTrainingUserStatusBean.toString() == mTrainingUserStatusBean.toString())
            return

        this.mTrainingUserStatusBean = mTrainingUserStatusBean

        if (mTrainingBeans != null) {
            userStatus(mTrainingUserStatusBean)
        }

        if (AppServiceManager.instance.loginService.isLoggedIn()) {
            TrainingArchivesInfoManager.instance.requestArchivesInfo()
        }

    }

    override fun goLogin() {

        activity?.let {
            AppServiceManager.instance.loginService.goLogin(it)
        }

    }

    /**
     * Status 0 shows the new-user prompt and status 2 the not-opened prompt, both routing to
     * bean.router. Status 1 shows the opened state. Any other value leaves the page unchanged.
     */
    private fun userStatus(bean: TrainingUserStatusBean) {
        when (bean.status) {
            0 -> {
                setOpenIxnoria(true, 0, bean.router)
            }
            1 -> {
                setOpenIxnoria(false)
            }
            2 -> {
                setOpenIxnoria(true, 2, bean.router)
            }
        }
    }

    /**
     * Does nothing before the view is created.
     */
    fun fullScrollTop() {
        if (::binding.isInitialized) {
            binding.nsFragmentIxnoriaTrainingNews.fullScroll(View.FOCUS_UP)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Maps a card image id to its analytics event; ids not listed log nothing.
     */
    private fun mobClick(viewTemp: View) {

        when (viewTemp.id) {

            R.id.iv_inner_left -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.trainingTabVocabularyAccumulateClick)
            }
            R.id.iv_inner_top -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.trainingTabChinaAncientClick)
            }
            R.id.iv_inner_bottom -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.trainingTabWorldHistoryClick)
            }
            R.id.iv_outer_left -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.trainingTabReadingComprehensionClick)
            }
            R.id.iv_outer_right -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.trainingTabWritingSkillsClick)
            }
            else -> {

            }

        }


    }

    /**
     * Stores the listener; setting a new one replaces the previous one.
     */
    fun setShowBgColor(l: BgColorListener) {
        listenerShowBgColor = l
    }

}
