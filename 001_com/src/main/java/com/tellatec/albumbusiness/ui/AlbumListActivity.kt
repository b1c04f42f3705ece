/*
 * Shows one album's lesson list with a header image, a title and a bottom price bar that leads to
 * purchase. The view model's detail LiveData drives the screen: initData observes it and refills
 * dataList, which the adapter holds by reference. onResume and reloading both ask the view model
 * to fetch again with the routed ids. Tapping the price bar does not navigate directly. It
 * dispatches an event that this activity receives in onEvent and turns into gotoPay; the activity
 * registers for it in initView and unregisters in onDestroy.
 */
package com.tellatec.albumbusiness.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.databinding.FragmentAlbumListBinding
import com.tellatec.albumbusiness.vm.VideoAlbumViewModel
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.helper.toPixels
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import component.event.EventDispatcher
import component.toolkit.utils.ScreenUtils
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router
import kotlin.jvm.JvmField

@Route(path = "/videoAlbum/intro")
class AlbumListActivity : BaseVMActivity<VideoAlbumViewModel>(), EventListener2 {
    val TAG = "AlbumListActivity"
    private lateinit var adapter: AlbumListAdapter
    private val dataList: ArrayList<VideoDirectoryResponse.Lesson> = ArrayList()
    private lateinit var binding: FragmentAlbumListBinding
    private var price = ""
    private var originPrice: String? = ""
    private var goodsName = ""
    private var buyId: Long = 0

    @JvmField
    @Autowired(name = "course_id")
    var courseId: Int = 0

    @JvmField
    @Autowired(name = "goods_id")
    var goodsId: Int = 0

    override fun initView() {
        supportActionBar?.hide()
        // Fills courseId and goodsId from the route extras; until this runs both stay 0.
        Router.getInstance().inject(this)

        //view setting
        ViewOutlineUtil.setRoundCorners(binding.flPriceGobuy, 18f.toPixels())
        // 1048580: go-to-pay event code
        EventDispatcher.getInstance().register(1048580, this)

        // initAdapter must come before initData, because the observer set up there calls
        // notifyDataSetChanged on the lateinit adapter and may fire as soon as a value is present.
        initAdapter()
        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048580, this)
    }

    override fun onEvent(msg: EventMessage?) {
        when(msg?.code) {
            1048580 -> {
                gotoPay()
            }
        }
    }

    /**
     * Logged-in users are sent to the router URL held in the current detail's goods, which is null
     * if no detail has arrived yet. Everyone else is sent to login instead.
     */
    private fun gotoPay() {
        if (AppServiceManager.instance.getLoginService().isLoggedIn()) {
            AppRouter.dispatchUrl(this, mViewModel?.detail?.value?.goods?.router_video_directory)
        } else {
            AppServiceManager.instance.loginService.login(this)
        }
        
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so detail, including buy_status, is loaded again each time the
        // screen returns to the front, for example after login.
        mViewModel?.getStudyDetail(courseId, goodsId)
    }

    override fun getLayout(): View? {
        // initView and getTargetView both read binding, so this must have run before either of
        // them.
        binding = FragmentAlbumListBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        adapter = AlbumListAdapter(this, dataList, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The tapped position is sent as play_index together with both ids, so it is an
                // index into dataList as last shown.
                Router.getInstance().build("/videoAlbum/play")
                        .withInt("course_id", courseId)
                        .withInt("goods_id", goodsId)
                        .withInt("play_index", position)
                        .navigation()
            }

        })
        binding.rvDirectory.layoutManager = LinearLayoutManager(this)
        binding.rvDirectory.adapter = adapter
    }

    override fun getTargetView(): View? = binding.rvDirectory

    override fun getVMClass(): Class<VideoAlbumViewModel>? = VideoAlbumViewModel::class.java

    override fun reloading() {
        mViewModel?.getStudyDetail(courseId, goodsId)
    }

    private fun initData() {
        // The header height is half the screen width; for example, a width of 1080 px gives a 1080
        // by 540 image.
        val screenWidth = ScreenUtils.getScreenWidth()
        val layoutParams = FrameLayout.LayoutParams(
                screenWidth,
                (screenWidth * 0.5f).toInt()

        )
        binding.ivTop.layoutParams = layoutParams

        mViewModel?.detail?.observe(this) {
            // run only happens when lesson is non-null, so a response without lessons keeps the
            // previous list while the header and prices still update.
            it?.curseList?.lesson?.run {
                dataList.clear()
                dataList.addAll(this)
                adapter.notifyDataSetChanged()
            }
            binding.ivTop.loadAny(it?.curseList?.head_pic)
            binding.tvAlbumName.text = it?.curseList?.course_name

            //bottom bar data
            price = it?.goods?.realPrice ?: ""
            originPrice = it?.goods?.oriPrice
            goodsName = it?.goods?.buyName ?: ""
            buyId = it?.goods?.id ?: 0
            binding.tvPriceReal.text = it?.goods?.realPriceDes
            // A buy_status of 1 hides the whole bottom bar. Otherwise, when isDiscounts is 1 the
            // original price is struck through; if not, it is hidden and the real price is
            // recentred.
            if (it?.curseList?.buy_status == 1) {
                ViewOutlineUtil.setGone(binding.llBottomContainer)
            } else {
                if (it?.goods?.isDiscounts == 1) {
                    val spannableString =
                            SpannableString(it?.goods?.oriPriceDes ?: "")
                    spannableString.setSpan(
                            StrikethroughSpan(),
                            0,
                            spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvPriceOrigin.text = spannableString
                } else {
                    ViewOutlineUtil.setGone(binding.tvPriceOrigin)
                    // With the original price gone, the real price gets new FrameLayout params
                    // centred in its parent.
                    binding.tvPriceReal.layoutParams =
                            FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    Gravity.CENTER
                            )
                }
            }

            // The listener captures nothing from this update, so the login check and the goods URL
            // are read only when the event arrives.
            binding.flPriceGobuy.setOnClickListener {
                EventDispatcher.getInstance()
                        .dispatch(EventMessage(1048580, null))
            }
        }
    }
}
