/*
 * Runs a checkout screen that shows a price and a choice of two payment channels. Tapping pay asks
 * CheckoutViewModel for pay info, and the observed result goes to PayManager. WeChat responses and
 * PayManager callbacks then lead back to checkPayResult, which asks the view model to poll the
 * order and shows a loading, success or failure panel. The route extras choose between two modes:
 * a target_view of "result" skips checkout and polls at once. The screen keeps its state in
 * channels, selectedIndex and orderId, which the view model can overwrite, and initView must
 * inject extras before it reads them.
 */
package com.tellatec.pay.ui

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.pay.R
import com.tellatec.pay.databinding.ActivityCheckoutBinding
import com.tellatec.pay.vm.CheckoutViewModel
import com.tellatec.router.AppRouter
import com.tellatec.uicomponent.CommonHeaderView
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import component.event.EventDispatcher
import app.event.EventMessage
import app.core.NetworkUtils2 as NetworkUtils
import com.tellatec.pay.GrowthDialogHelper as GrowthDialog
import pay.PayManager
import pay.WxPayManager
import app.pay.PayChannelEntity
import app.router.Router
import app.core.ToastUtils2 as ToastUtils

/**
 * Implements both IWXAPIEventHandler and PayCallback, so success from either path ends in the same
 * result polling.
 */
@Route(path = "/pay/cashierdesk")
class CheckoutActivity : BaseVMActivity<CheckoutViewModel>(), IWXAPIEventHandler, PayCallback {
    private lateinit var binding: ActivityCheckoutBinding
    private lateinit var titleView: CommonHeaderView

    @Autowired(name = "real_price")
    @JvmField
    var price: String = ""

    @Autowired(name = "goods_name")
    @JvmField
    var des: String = "示例课堂"

    @Autowired(name = "goods_id")
    @JvmField
    var goodsId: Long = 0

    @Autowired(name = "target_view")
    @JvmField
    var targetView: String = ""

    /**
     * Starts at 0 unless passed in. It is replaced whenever the view model publishes an orderId,
     * and checkPayResult polls with its latest value.
     */
    @Autowired(name = "order_id")
    @JvmField
    var orderId: Long = 0

    @Autowired(name = "success_btn_name")
    @JvmField
    var successBtnDes: String = "已完成"

    @Autowired(name = "success_btn_router")
    @JvmField
    var successBtnRouter: String = ""

    /**
     * Only the exact value "1" selects the navigate-away success path in the checkResult observer.
     */
    @Autowired(name = "diagnose")
    @JvmField
    var diagnose: String = ""

    private lateinit var payChannelAdapter: PayChannelAdapter
    /**
     * The adapter receives this same list through submitList, and onSelected flips isSelect on its
     * entries in place before calling notifyDataSetChanged.
     */
    private val channels = mutableListOf<PayChannelEntity>()
    /**
     * Index into channels. It must agree with the entry whose isSelect is true, and
     * initPayChannelList resets it to 0 to match the first entry.
     */
    private var selectedIndex = 0
    override fun getLayout(): Any {
        // binding is assigned only here, and initView reads it throughout, so this must have run
        // first.
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection comes first so that targetView, price, des and the other fields hold the
        // extras before the mode branch reads them.
        Router.getInstance().inject(this)
        if (!TextUtils.isEmpty(targetView) && "result" == targetView) {
            binding.llCheckoutView.visibility = View.GONE
            binding.llPayResult.visibility = View.VISIBLE
            checkPayResult()
        } else {
            binding.llCheckoutView.visibility = View.VISIBLE
            binding.llPayResult.visibility = View.GONE
            binding.tvPayPrice.text = price
            binding.tvContentDes.text = des

            // The adapter must exist before initPayChannelList, which calls submitList on it.
            payChannelAdapter = PayChannelAdapter(onSelected = onSelected)
            binding.rvPayChannel.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvPayChannel.adapter = payChannelAdapter
            binding.rvPayChannel.addItemDecoration(PayChannelDecoration())
            initPayChannelList()

            // processPayButton builds the label. With price "99", the label is the selected
            // channel's payName followed by " ¥99".
            binding.tvPayBtn.text = processPayButton()
            binding.tvPayBtn.setOnClickListener {
                // Without a network the request is skipped entirely, and only a toast is shown.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show(getString(R.string.toast_checkout_net_error))
                    return@setOnClickListener
                }
                val channelEntity = channels[selectedIndex]
                // The selected channel's payType goes with goodsId and orderId. The reply arrives
                // later through infoResult, not as a return value.
                mViewModel?.getPayInfo(
                    goodsId,
                    orderId,
                    channelEntity.payType
                )
            }
        }
        titleView = binding.payHeaderView
        titleView.centerTitleView.text = "收银台"
        titleView.leftIconView.setOnClickListener {
            finish()
        }
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        // Reads selectedIndex when the pay info arrives, so it uses whichever channel is selected
        // at that moment.
        mViewModel?.infoResult?.observe(this) {
            val channelEntity = channels[selectedIndex]
            PayManager.pay(
                this,
                channelEntity.payType, it,
                this,
                this
            )
        }
        // Keeps orderId in step with the order the view model reports, so later polling and
        // retries query that order.
        mViewModel?.orderId?.observe(this) {
            orderId = it
        }
        mViewModel?.failMsg?.observe(this) {
            if (it.isNotEmpty()) {
                ToastUtils.show(it)
            }
        }
        mViewModel?.checkResult?.observe(this) {
            // Stops the rotating animation that checkPayResult started, before any outcome image
            // is shown.
            binding.ivResultImg.clearAnimation()
            // This event goes out whenever paySuccessId is nonzero, before success and failure are
            // told apart.
            if (WxPayManager.paySuccessId != 0) {
                EventDispatcher.getInstance().dispatch(EventMessage(WxPayManager.paySuccessId, null))
            }
            // An empty result means the payment was confirmed; otherwise it holds the failure reason
            if (it.isEmpty()) {
                // With diagnose "1", the screen opens the main route with index 2 and schedules
                // the popup 500 ms later on the image view. It then finishes instead of showing
                // the success panel.
                if (diagnose == "1") {
                    Router.getInstance().build("/root/main")
                        .withInt("index", 2)
                        .withInt("ixnoriaIndex", 0)
                        .navigation()
                    binding.ivResultImg.postDelayed({
                        Router.getInstance().build("/ixnoria/popup")
                            .withInt("type", 2)
                            .withString("router", successBtnRouter)
                            .withString("tips", des + "已开通")
                            .navigation()
                    }, 500)
                    finish()
                } else {
                    // Otherwise the success panel is shown, and its button dispatches
                    // successBtnRouter as a URL and then closes the screen.
                    EventDispatcher.getInstance().dispatch(EventMessage(1048599, null))
                    binding.llPayResult.visibility = View.VISIBLE
                    binding.ivResultImg.setImageResource(R.drawable.check_success)
                    binding.tvPayResult.text = "支付完成"
                    binding.tvPayResult.visibility = View.VISIBLE
                    binding.tvPayResultDes.text = getString(R.string.pay_success_des, des)
                    binding.tvPayResultDes.visibility = View.VISIBLE
                    binding.tvPayResultBtn.visibility = View.VISIBLE
                    binding.tvPayResultBtn.text = successBtnDes
                    binding.tvPayResultBtn.setOnClickListener {
                        AppRouter.dispatchUrl(applicationContext, successBtnRouter)
                        finish()
                    }
                }
            } else {
                // The failure reason is inserted into pay_fail_des. The button starts a new round
                // of polling with the default retry count.
                binding.llPayResult.visibility = View.VISIBLE
                binding.ivResultImg.setImageResource(R.drawable.check_failed)
                binding.tvPayResult.text = "支付失败，请稍后重试"
                binding.tvPayResult.visibility = View.VISIBLE
                binding.tvPayResultDes.text = getString(R.string.pay_fail_des, it)
                binding.tvPayResultDes.visibility = View.VISIBLE
                binding.tvPayResultBtn.visibility = View.VISIBLE
                binding.tvPayResultBtn.text = getString(R.string.pay_fail_btn)
                binding.tvPayResultBtn.setOnClickListener {
                    checkPayResult()
                }
            }
        }
        mViewModel?.checkResultDialogInfo?.observe(this) {
            // isUpgrade equal to 1 shows the upgrade dialog. Otherwise the growth dialog appears
            // only when growthValue is non-null, and null info shows nothing.
            if (it?.isUpgrade == 1) {
                GrowthDialog.showUpgradeDialog(this, it.upgradeIcon, it.growthValueHtml, it.countDown)
            } else {
                it?.growthValue?.let { d ->
                    GrowthDialog.showGrowthDialog(this, d, it.countDown)
                }
            }
        }
    }

    /**
     * Resets the result panel to its loading state and hides checkout, then asks the view model to
     * poll orderId up to retryTimes (5 by default). The outcome arrives through the checkResult
     * observer.
     */
    private fun checkPayResult(retryTimes: Int = 5) {
        binding.llCheckoutView.visibility = View.GONE
        binding.llPayResult.visibility = View.VISIBLE
        binding.ivResultImg.setImageResource(R.drawable.check_loading)
        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_repeated)
        binding.ivResultImg.startAnimation(rotateAnim)
        binding.tvPayResult.text = "支付确认中，\n 请稍等..."
        binding.tvPayResult.visibility = View.VISIBLE
        binding.tvPayResultBtn.visibility = View.GONE
        binding.tvPayResultDes.visibility = View.GONE

        mViewModel?.checkPayResult(orderId, retryTimes)
    }

    override fun getVMClass(): Class<CheckoutViewModel> {
        return CheckoutViewModel::class.java
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay-type responses are handled. ERR_OK still goes through polling, so success is
        // decided by the order check rather than by the client reply.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    checkPayResult()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Handler().post {
                        ToastUtils.show(getString(R.string.toast_weixin_pay_cancel))
                    }
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    Handler().post {
                        ToastUtils.show(getString(R.string.toast_pay_error))
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    /**
     * Success reported by PayManager is confirmed the same way, by polling.
     */
    override fun onPaySuccess() {
        checkPayResult()
    }

    /**
     * Cancel and failure only show a toast, so the checkout panel stays visible for another
     * attempt.
     */
    override fun onPayCancel() {
        ToastUtils.show(getString(R.string.toast_pay_cancel))
    }

    override fun onPayFail(msg: String) {
        ToastUtils.show(getString(R.string.toast_alipay_pay_error))
    }

    /**
     * Ignores a tap on the already-selected row. The bounds check on both indexes keeps any
     * out-of-range index from touching the list.
     */
    private val onSelected: (Int, PayChannelEntity) -> Unit = lambda@{ index: Int, entity: PayChannelEntity ->
        if (index == selectedIndex) {
            return@lambda
        }
        if (channels.size > index && channels.size > selectedIndex) {
            channels[selectedIndex].isSelect = false
            channels[index].isSelect = true
            selectedIndex = index
            payChannelAdapter.notifyDataSetChanged()
            binding.tvPayBtn.text = processPayButton()
        }
    }

    /**
     * Adds two fixed entries, payType 1 (selected) and payType 2, without clearing first, so it
     * assumes channels is empty. A second call would duplicate the entries.
     */
    private fun initPayChannelList() {
        val aliEntity = PayChannelEntity(
            payType = 1,
            payImg = R.drawable.pay_ali_ic,
            payName = "支付宝支付",
            isSelect = true
        )
        val wxEntity = PayChannelEntity(
            payType = 2,
            payImg = R.drawable.pay_wx_ic,
            payName = "微信支付",
            isSelect = false
        )
        selectedIndex = 0
        channels.add(aliEntity)
        channels.add(wxEntity)
        payChannelAdapter.submitList(channels)
    }

    /**
     * Returns an empty label when selectedIndex is outside channels, for example before the list
     * has been filled.
     */
    private fun processPayButton(): String {
        if (channels.size > selectedIndex) {
            return channels[selectedIndex].payName + " ¥" + price
        }
        return ""
    }
}
