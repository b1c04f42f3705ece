package com.tellatec.minebusiness.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.helper.loadAny
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineListModel
import com.tellatec.minebusiness.data.model.MineUserEquityRepo
import com.tellatec.minebusiness.databinding.FragmentMineLayoutBinding
import com.tellatec.minebusiness.databinding.ViewMineTitleBinding
import com.tellatec.minebusiness.ui.adapter.MineAdapter
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.router.AppRouter
import component.event.EventDispatcher

/**
 * 首页"我的"tab：用户信息、等级权益卡片、个人中心配置宫格（红点与订单角标）
 */
class MineFragment : BaseVMFragment<MineViewModel>(), EventListener2, IdCallback {

    private var binding: FragmentMineLayoutBinding? = null

    /**
     * 每组配置的列表，key 为组的下标；红点与角标按它更新
     */
    private val dataMap = linkedMapOf<Int, MineListModel>()

    override fun getLayout(): View {
        binding = FragmentMineLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun getTargetView(): View? = null

    override fun initViews(view: View) {
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(1048583, this)
        val b = binding ?: return
        val toSettings = View.OnClickListener { Router.getInstance().build("/mine/settings").navigation() }
        b.ivSetting.setOnClickListener(toSettings)
        b.ivSetting1.setOnClickListener(toSettings)
        val toEdit = View.OnClickListener { Router.getInstance().build("/pass/edit").navigation() }
        b.mineEditImg.setOnClickListener(toEdit)
        b.mineEditTv.setOnClickListener(toEdit)
        b.mineUserNameLl.setOnClickListener(toEdit)
        b.mineUnLoginTv.setOnClickListener { goLogin() }
        b.mineAvatar.setOnClickListener { if (!isLoggedIn()) goLogin() else toEdit.onClick(it) }
        // 头部滚出屏幕后显示悬浮栏
        b.nsvBg.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            b.llTopHover.visibility = if (scrollY > b.mineTopLayout.height) View.VISIBLE else View.GONE
        })
        mViewModel?.result?.observe(viewLifecycleOwner) { showConfig(it) }
        mViewModel?.resultEquity?.observe(viewLifecycleOwner) { showEquity(it) }
        mViewModel?.resultOrderMarker?.observe(viewLifecycleOwner) {
            mViewModel?.updateMyOrderMarker(it, dataMap)
        }
        reloading()
    }

    override fun reloading() {
        showUserInfo()
        mViewModel?.getMineData()
        if (isLoggedIn()) {
            mViewModel?.getGradeEquity()
            mViewModel?.getMyOrderMarker()
        }
    }

    override fun goLogin() {
        AppServiceManager.getLoginService().gotoLogin(activity)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) reloading()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            5242880, 5242881 -> activity?.runOnUiThread { reloading() }
            1048583 -> activity?.runOnUiThread { mViewModel?.updateMainUi(event, dataMap) }
        }
    }

    override fun onIdReceived(id: String) {
        mViewModel?.reportRedDot(id)
    }

    /**
     * 首页收到权益盒子事件时隐藏右下角的权益盒子
     */
    fun setEquityBoxImageVisibility(visible: Boolean) {
        binding?.equityBoxMainImage?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun isLoggedIn(): Boolean = AppServiceManager.getLoginService().isLoggedIn()

    private fun showUserInfo() {
        val b = binding ?: return
        val loggedIn = isLoggedIn()
        b.mineLoginLayout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        b.mineUnLoginTv.visibility = if (loggedIn) View.GONE else View.VISIBLE
        b.includeEquity.root.visibility = if (loggedIn) View.VISIBLE else View.GONE
        if (!loggedIn) return
        val user = AppServiceManager.getUserInfoService()
        b.mineUserName.text = user.getUserName()
        b.mineUserAge.text = user.getGradeName()
        val pic = user.getUserPic()
        if (!TextUtils.isEmpty(pic)) {
            b.mineAvatar.loadAny(pic, circle = true)
            b.mineAvatar1.loadAny(pic, circle = true)
        }
    }

    /**
     * 每组一个标题行（组首项的 leftLabel / rightLabel）和一个宫格列表
     */
    private fun showConfig(groups: List<List<MineConfigModel>>?) {
        val b = binding ?: return
        b.mineItemLl.removeAllViews()
        dataMap.clear()
        groups?.forEachIndexed { index, group ->
            if (group.isEmpty()) return@forEachIndexed
            val head = group[0]
            if (!TextUtils.isEmpty(head.leftLabel) || !TextUtils.isEmpty(head.rightLabel)) {
                val title = ViewMineTitleBinding.inflate(LayoutInflater.from(b.root.context), b.mineItemLl, true)
                title.viewTitleLeft.text = head.leftLabel
                title.viewTitleRight.text = head.rightLabel
                title.viewTitleRight.setOnClickListener { AppRouter.dispatchUrl(it.context, head.rightLabelUrl) }
            }
            val adapter = MineAdapter(group, this)
            val list = RecyclerView(b.root.context)
            list.layoutManager = GridLayoutManager(b.root.context, 4)
            list.isNestedScrollingEnabled = false
            list.adapter = adapter
            b.mineItemLl.addView(list)
            dataMap[index] = MineListModel(adapter, group)
        }
    }

    private fun showEquity(equity: MineUserEquityRepo?) {
        val e = binding?.includeEquity ?: return
        if (equity == null) return
        val vip = equity.nowLevelCode > 0
        e.mineGradeEquityLlShadow.visibility = if (vip) View.VISIBLE else View.GONE
        e.mineNoVipShadow.visibility = if (vip) View.GONE else View.VISIBLE
        binding?.mineUserLevelIcon?.loadAny(equity.vipLevelImg)
        if (vip) {
            e.gradeEquityStartTips.text = equity.startStage
            e.gradeEquityEndTips.text = equity.endStage
            e.gradeEquityProgressBar.progress = equity.progress
            e.gradeEquityGrowth.text = equity.tipText
            e.gradeEquityRight.setOnClickListener { AppRouter.dispatchUrl(it.context, equity.moreUrl) }
            val powers = equity.isShowPower.orEmpty()
            val columns = listOf(
                Triple(e.tvLeftTitle, e.tvLeftContent, e.tvLeftCornerMarker),
                Triple(e.tvCenterTitle, e.tvCenterContent, e.tvCenterCornerMarker),
                Triple(e.tvRightTitle, e.tvRightContent, e.tvRightCornerMarker)
            )
            columns.forEachIndexed { i, (title, content, marker) ->
                val power = powers.getOrNull(i)
                title.text = power?.privilegeName
                content.text = power?.privilegeDesc
                showText(marker, power?.markerDesc)
                title.setOnClickListener { AppRouter.dispatchUrl(it.context, power?.routeUrl) }
            }
        } else {
            e.gradeEquityStartTipsNoVip.text = equity.startStage
            e.gradeEquityEndTipsNoVip.text = equity.endStage
            e.noVipProgressBar.progress = equity.progress
            e.noVipProgressText.text = equity.tipText
            e.noVipUnlock.text = equity.headButton
            e.noVipLookGrade.setOnClickListener { AppRouter.dispatchUrl(it.context, equity.ruleUrl) }
        }
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (TextUtils.isEmpty(text)) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroyView() {
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(1048583, this)
        binding = null
        super.onDestroyView()
    }
}
