/*
 * Shows a course product page with an introduction tab and a contents tab in a pager, and a bottom
 * price bar whose button opens order confirmation, an upgrade dialog, or an unlock/exchange
 * dialog. initView injects the routed arguments, registers for event code 1048580, builds both tab
 * fragments, and then wires the listeners and LiveData observers. onResume requests the detail,
 * and the detail observer fills the header, the prices and the button behaviour. The exchange flow
 * runs gotoCheck, then the checkInfo dialog, then exchangeCourse, and exchangeSuccess reloads the
 * detail. Tab selection is kept in sync both ways between the radio group and the pager.
 */
package com.tellatec.talnonor.detail.ui

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.HostConfig
import com.tellatec.helper.setGone
import com.tellatec.helper.setBackgroundImage
import com.tellatec.helper.loadAny
import com.tellatec.helper.setVisible
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityDetailBinding
import com.tellatec.talnonor.detail.ui.contents.ContentsFragment
import com.tellatec.talnonor.detail.ui.introduction.IntroductionFragment
import com.tellatec.talnonor.detail.vm.DetailViewModel
import component.event.EventDispatcher
import component.toolkit.utils.ScreenUtils
import app.core.ToastUtils2
import dialog.ExchangeDialog
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router

class DetailActivity : BaseVMActivity<DetailViewModel>(), EventListener2 {
    /**
     * Page index of the introduction tab; it serves as a map key, as a pager position and as the
     * value compared with the routed index.
     */
    private var POSITION_INTRODUCTION = 0
    private val POSITION_CONTENTS: Int = 1
    private lateinit var binding: ActivityDetailBinding

    /**
     * Filled from the intent extra of the same name by inject in initView. It is used to load the
     * detail and as the fallback course id for the unlock check.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    /**
     * Tab to open first: 0 is introduction and 1 is contents. Any other value skips the when in
     * initListener, leaving the radio state and the bottom bar as laid out.
     */
    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    /**
     * Sent with courseId to getStudyDetail on every resume and after a successful exchange.
     */
    @Autowired(name = "goods_id")
    @JvmField
    var goodsId: Int = 0

    /**
     * Handed to ContentsFragment.newInstance, which runs after inject, so the routed value is the
     * one used.
     */
    @Autowired(name = "progress")
    @JvmField
    var studyProgress: Int = 0

    /**
     * 是否显示购买按钮
     */
    @Autowired(name = "show_buy")
    @JvmField
    var showBuyButton: Boolean = true

    var agreeProtocol: Boolean = true

    /**
     * Copied from realPrice on each detail emission; it stays empty until the first emission.
     */
    private var price: String = ""

    private var originPrice: String? = ""

    /**
     * Shown in the exchange dialog; it is empty until the detail has loaded.
     */
    private var goodsName: String = ""

    /**
     * Becomes the goodsId query value of the order confirmation URL, and stays 0 until the detail
     * arrives.
     */
    private var buyId: Long = 0L

    /**
     * 是否续期
     */
    var isUpgrade = false

    /**
     * Fragments keyed by pager position. The map size is the pager item count, so both keys must
     * be present before the adapter asks for pages.
     */
    private val map = mutableMapOf<Int, Fragment>()

    override fun initView() {
        // Must run before the fragment map is built and before initListener and initData read
        // courseId, index and studyProgress; otherwise they would keep their 0 defaults.
        Router.getInstance().inject(this)
        //注册事件，在onEvent中处理
        EventDispatcher.getInstance().register(1048580, this)
        binding.chvTitle.tvTitle.text = "产品介绍"
        binding.chvTitle.setOnClickListener {
            finish()
        }
        supportActionBar?.hide()
        // Both fragments are created up front; the pager only fetches them from this map.
        map.put(POSITION_INTRODUCTION, IntroductionFragment())
        map.put(POSITION_CONTENTS, ContentsFragment.newInstance(studyProgress))

        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in initView, so the dispatcher stops delivering event
        // 1048580 to this activity once it is destroyed.
        EventDispatcher.getInstance().unregister(
            1048580,
            this
        )
    }

    override fun getLayout(): View {
        // binding is lateinit and only assigned here, so this must run before initView or any
        // other binding access throws.
        binding = ActivityDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }

    private fun initData() {
        val screenWidth = ScreenUtils.getScreenWidth()
        // Keeps the header image at a 2:1 ratio; on a 1080 px wide screen it becomes 1080 × 540.
        val lp = LinearLayout.LayoutParams(screenWidth, (screenWidth * 0.5f).toInt())
        binding.detailTopImg.layoutParams = lp

        // Runs for every detail emission, including reloads from onResume and after an exchange,
        // so each assignment below overwrites the previous state.
        mViewModel?.detail?.observe(this) {
            binding.detailTopImg.loadAny(it?.course?.courseImage)
            binding.detailClassNameTv.text = it?.goods?.name
            binding.detailClassSubNameTv.text = it?.goods?.intro
            price = it?.goods?.realPrice ?: ""
            originPrice = it?.goods?.oriPrice
            goodsName = it?.goods?.buyName ?: ""
            buyId = it?.goods?.id ?: 0L
            binding.tvPriceReal.text = it?.goods?.realPriceDes
            // The tab background choice in initListener can run before any detail exists, so it is
            // repeated here once dirSelectedIcon is known.
            when (binding.detailRadioGroup.checkedRadioButtonId) {
                R.id.detail_tab_introduction -> {
                    val selectIcon =
                        mViewModel?.detail?.value?.course?.uiConfig?.dirSelectedIcon
                    // A null or empty icon falls back to the bundled selected drawable; otherwise
                    // the remote image is drawn as the background.
                    if (selectIcon.isNullOrEmpty()) {
                        binding.detailTabIntroduction.setBackgroundResource(R.drawable.bg_tab_selected)
                    } else {
                        binding.detailTabIntroduction.setBackgroundImage(selectIcon)
                    }
                    binding.detailTabContents.setBackgroundResource(R.color.color_00000000)
                }

                R.id.detail_tab_contents -> {
                    val selectIcon =
                        mViewModel?.detail?.value?.course?.uiConfig?.dirSelectedIcon
                    if (selectIcon.isNullOrEmpty()) {
                        binding.detailTabContents.setBackgroundResource(R.drawable.bg_tab_selected)
                    } else {
                        binding.detailTabContents.setBackgroundImage(selectIcon)
                    }
                }
            }

            // saleType 2 sends the bottom button down the unlock path via gotoCheck; every other
            // value uses the purchase path via gotoPay.
            if (it?.goods?.saleType == 2) {
                //如果已购买
                if (it?.course?.buyStatus == 1) {
                    // buyStatus 1 means already bought, so the whole bottom bar is hidden.
                    binding.llBottomContainer.setGone()
                } else {
                    binding.tvBuyTips.setGone()
                    binding.tvPriceOrigin.setGone()
                    // With the tips and the original price hidden, the remaining text is centred
                    // in its frame and shows bottomTitleDes instead of the price.
                    binding.tvPriceReal.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER
                        )

                    binding.tvPriceReal.text = it?.goods?.bottomTitleDes
                    binding.flPriceGobuy.setOnClickListener {
                        //如果未登录，拉起登录页面
                        gotoCheck()
                    }
                }
            } else {
                // Without a discount only the real price shows, centred. When isDiscounts is 1,
                // the original price is shown struck through.
                if (it?.goods?.isDiscounts != 1) {
                    //隐藏原价
                    binding.tvPriceOrigin.setGone()
                    binding.tvPriceReal.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER
                        )
                } else {
                    val spannableString =
                        SpannableString(it?.goods?.oriPriceDes ?: "")
                    // The span runs from 0 to the text length, covering every character. The same
                    // empty-string fallback for the text and the end index keeps the range valid
                    // when oriPriceDes is null.
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        (it?.goods?.oriPriceDes ?: "").length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvPriceOrigin.text = spannableString
                }

                // reBuyStatus 2 sets isUpgrade, which makes gotoPay show the upgrade dialog. The
                // bar is also made visible, even if initListener hid it for the contents tab.
                if (it?.course?.reBuyStatus == 2) {
                    isUpgrade = true
                    binding.llBottomContainer.setVisible()
                } else {
                    isUpgrade = false
                }

                // The click listener is replaced on each emission, so it always follows the latest
                // saleType.
                binding.flPriceGobuy.setOnClickListener {
                    //如果未登录，拉起登录页面
                    gotoPay()
                }
            }
        }

        // A dialog opens only when content is non-null. Its first action exchanges using the card
        // type and the routed courseId; its second opens a hybrid web page under the base URL.
        mViewModel?.checkInfo?.observe(this) {
            if (it != null) {
                val content = it.content
                if (content != null) {
                    ExchangeDialog.showTipDialog(
                        this,
                        "未解锁",
                        content,
                        "兑换",
                        it.cardNum,
                        it.linkDes,
                        goodsName,
                        {
                            mViewModel?.exchangeCourse(it.cardType, courseId)
                        },
                        {
                            Router.getInstance().build("/web/hybrid")
                                .withString(
                                    "url",
                                    HostConfig.getBaseUrl() + "/exampleorg/levelRule/show"
                                )
                                .navigation()
                        }
                    )
                }
            }
        }

        // A successful exchange reloads the detail so the observer above can update the bottom
        // bar, for example hiding it once buyStatus is 1.
        mViewModel?.exchangeSuccess?.observe(this) {
            if (it == true) {
                mViewModel?.getStudyDetail(courseId, goodsId)
            }
        }

        mViewModel?.exchangeMsg?.observe(this) {
            if (it != null) {
                ToastUtils2.show(it)
            }
        }
    }

    private fun initListener() {
        binding.detailViewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return map.size
            }

            override fun createFragment(position: Int): Fragment {
                // Pager positions are 0 and 1, matching the map keys; a missing key would throw at
                // the !! operator.
                return map[position]!!
            }
        }

        // Tab clicks drive the pager. The checked tab gets 18sp bold text and the other gets 15sp
        // normal text.
        binding.detailRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.detail_tab_introduction) {
                binding.detailViewPager2.setCurrentItem(POSITION_INTRODUCTION, true)
                binding.detailTabIntroduction.textSize = 18f
                binding.detailTabIntroduction.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                binding.detailTabContents.textSize = 15f
                binding.detailTabContents.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else if (checkedId == R.id.detail_tab_contents) {
                binding.detailViewPager2.setCurrentItem(POSITION_CONTENTS, true)

                binding.detailTabIntroduction.textSize = 15f
                binding.detailTabIntroduction.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                binding.detailTabContents.textSize = 18f
                binding.detailTabContents.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        // Swiping selects the matching radio button and moves the selected background.
        // RadioGroup.check on the button already checked does not fire the change listener again,
        // so the two listeners settle instead of looping.
        binding.detailViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position == POSITION_INTRODUCTION) {
                    binding.detailRadioGroup.check(R.id.detail_tab_introduction)

                    val selectIcon =
                        mViewModel?.detail?.value?.course?.uiConfig?.dirSelectedIcon
                    if (selectIcon.isNullOrEmpty()) {
                        binding.detailTabIntroduction.setBackgroundResource(R.drawable.bg_tab_selected)
                    } else {
                        binding.detailTabIntroduction.setBackgroundImage(selectIcon)
                    }
                    binding.detailTabContents.setBackgroundResource(R.color.color_00000000)
                } else if (position == POSITION_CONTENTS) {
                    binding.detailRadioGroup.check(R.id.detail_tab_contents)
                    binding.detailTabIntroduction.setBackgroundResource(R.color.color_00000000)

                    val selectIcon =
                        mViewModel?.detail?.value?.course?.uiConfig?.dirSelectedIcon
                    if (selectIcon.isNullOrEmpty()) {
                        binding.detailTabContents.setBackgroundResource(R.drawable.bg_tab_selected)
                    } else {
                        binding.detailTabContents.setBackgroundImage(selectIcon)
                    }
                }
            }
        })

        // Applies the routed starting tab. The introduction tab keeps the bottom bar visible,
        // while the contents tab hides it.
        when (index) {
            POSITION_INTRODUCTION -> {
                binding.detailRadioGroup.check(R.id.detail_tab_introduction)
                val selectIcon =
                    mViewModel?.detail?.value?.course?.uiConfig?.dirSelectedIcon
                if (selectIcon.isNullOrEmpty()) {
                    binding.detailTabIntroduction.setBackgroundResource(R.drawable.bg_tab_selected)
                } else {
                    binding.detailTabIntroduction.setBackgroundImage(selectIcon)
                }
                binding.detailTabContents.setBackgroundResource(R.color.color_00000000)
                binding.llBottomContainer.setVisible()
            }

            POSITION_CONTENTS -> {
                binding.detailRadioGroup.check(R.id.detail_tab_contents)
                binding.detailTabIntroduction.setBackgroundResource(R.color.color_00000000)
                val selectIcon =
                    mViewModel?.detail?.value?.course?.uiConfig?.dirSelectedIcon
                if (selectIcon.isNullOrEmpty()) {
                    binding.detailTabContents.setBackgroundResource(R.drawable.bg_tab_selected)
                } else {
                    binding.detailTabContents.setBackgroundImage(selectIcon)
                }
                binding.llBottomContainer.setGone()
            }
        }
    }

    /**
     * Event 1048580 triggers the same action as the bottom button, chosen by the current saleType.
     * A detail that is not loaded yet counts as not 2 and goes to gotoPay.
     */
    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            1048580 -> {
                val isSaleType2 = mViewModel?.detail?.value?.goods?.saleType == 2
                if (isSaleType2) {
                    gotoCheck()
                } else {
                    gotoPay()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume lets changes made on screens opened from here, such as login or
        // the order page, show up when the user returns.
        mViewModel?.getStudyDetail(courseId, goodsId)
    }

    /**
     * A logged-out user is always sent to login first. For a logged-in user, isUpgrade picks the
     * upgrade dialog; otherwise the order confirmation page for buyId opens.
     */
    private fun gotoPay() {
        if (AppServiceManager.getLoginService().isLogin()) {
            if (isUpgrade) {
                ExchangeDialog.showUpgradeDialog(
                    this,
                    mViewModel?.detail?.value?.goods?.rightCopy ?: "",
                    mViewModel?.detail?.value?.goods?.goodsRightDes ?: "",
                    mViewModel?.detail?.value?.goods?.rightCopy ?: "",
                    mViewModel?.detail?.value?.goods?.id ?: 0L,
                )
            } else {
                Router.getInstance()
                    .build("/web/hybrid")
                    .withString(
                        "url",
                        "${HostConfig.getBaseUrl()}/orderConfirm?goodsId=${buyId}"
                    ).navigation()
            }
        } else {
            AppServiceManager.getLoginService().gotoLogin(this)
        }
    }

    /**
     * Uses the loaded course id and falls back to the routed courseId before the detail arrives;
     * the answer comes back through the checkInfo observer.
     */
    private fun gotoCheck() {
        if (AppServiceManager.getLoginService().isLogin()) {
            mViewModel?.getCheckDialogInfo(
                mViewModel?.detail?.value?.course?.courseId ?: courseId
            )
        } else {
            AppServiceManager.getLoginService().gotoLogin(this)
        }
    }
}
