/*
 * Shows the training-range list, lets the user pick items and saves the selection through
 * IxnoriaRangeSettingModel. initView wires observers on the view model's LiveData, then calls
 * reloading to fetch the summary bean and the list. Row taps come back through
 * RangeItemClickListener into onItemClick, which flips an item's isAdd flag and edits the view
 * model's selected-id set. setCommitIsEnabled reads that same set. A successful commit refreshes
 * archive info, may open the answer page, and closes the screen. Event 1048599 triggers a reload
 * while the activity is registered.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.UrlConfig
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.databinding.ActivityIxnoriaRangeSettingBinding
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean
import com.tellatec.diacrisisbusiness.setting.vm.IxnoriaRangeSettingModel
import com.tellatec.router.AppRouter

import component.event.EventDispatcher

import app.core.ToastUtils2 as ToastUtils

import app.event.EventListener2
import app.event.EventMessage

import app.router.Router

@Route(path = "/ixnoria/trainingSetting")
class IxnoriaRangeSettingActivity :
    BaseVMActivity<IxnoriaRangeSettingModel>(),
    RangeItemClickListener, EventListener2 {

    /**
     * Assigned in getLayout; every other member reads it, so getLayout must run before them.
     */
    private lateinit var binding: ActivityIxnoriaRangeSettingBinding
    private lateinit var adapter: IxnoriaRangeSettingAdapter


    /**
     * The activity is passed in as the listener, so holders report taps back to onItemClick.
     */
    private fun initAdapter() {
        adapter = IxnoriaRangeSettingAdapter(this)
        binding.rvRangeSetting.layoutManager = LinearLayoutManager(this)
        binding.rvRangeSetting.adapter = adapter
    }

    override fun getVMClass(): Class<IxnoriaRangeSettingModel> {
        return IxnoriaRangeSettingModel::class.java
    }

    override fun getLayout(): Any? {
        binding = ActivityIxnoriaRangeSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        Router.getInstance().inject(this)

        // 注冊點擊事件
        binding.chvTitle.titleView.text = "训练设置"
        binding.chvTitle.backView.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                finish()
            }
        }

        // A true value shows the loading dialog and false dismisses it.
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Saving is left to the view model; its outcome arrives through updataResult below.
        binding.tvCommit.setOnClickListener {
            // 练习点击事件
            mViewModel?.commitData()
        }


        initAdapter()

        // For example, startButtonClick 1 shows the server-supplied startButton text, while 0 or
        // any other value shows the fixed save label.
        mViewModel?.mTrainingTodayNumBean?.observe(this) {
            if (it != null) {
                binding.tvTrainRangeTxt.text = "${it.trainRangeTxt}"
                // startButtonClick 为 1 时按钮显示接口返回的文案
                when {
                    it.startButtonClick == 1 -> {
                        binding.tvCommit.text = it.startButton
                    }
                    else -> {
                        binding.tvCommit.text = "保存设置"
                    }
                }
            }
        }

        // Submitting the same list instance again is ignored by ListAdapter, so
        // notifyDataSetChanged forces a full rebind after items were mutated in place.
        mViewModel?.data?.observe(this) {
            setCommitIsEnabled()


            adapter?.submitList(it)//提交数据
            adapter?.notifyDataSetChanged()
        }

        // On true, archive info is refreshed and the screen always closes; the answer page opens
        // only when startButtonClick is 1. On false, an error toast shows and the page stays open.
        mViewModel?.updataResult?.observe(this) {
            if (it) {
                // 请求个人档案信息
                TrainingArchivesInfoManager.requestArchivesInfo()

                // true 且 startButtonClick = 1 时，练习的时候会跳转到答题页面
                val startButtonOpen = mViewModel?.mTrainingTodayNumBean?.value?.startButtonClick == 1
                if (startButtonOpen) {
                    // The URL fixes paper_id and is_consolidate at 0 and takes archive_id from
                    // CommonConfig2.channelName.
                    Router.getInstance().build("/ixnoria/answerQuestion").withString(
                        "url",
                        UrlConfig.instance.getAnswerQuestionUrl() + "?paper_id=0&is_consolidate=0&archive_id=" + CommonConfig2.channelName
                    ).navigation()
                }
                // 关闭页面
                finish()
            } else {
                ToastUtils.showToast(getString(R.string.toast_ixnoria_setting_error))
            }
        }
        // The first load runs after all observers are attached, so its results reach them.
        reloading()

        // 订阅事件
        EventDispatcher.getInstance().register(1048599, this)
    }

    /**
     * Removes the registration made in initView, so the dispatcher stops calling this finished
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 取消订阅事件
        EventDispatcher.getInstance().unregister(1048599, this)

    }

    /**
     * Null messages and any other code are ignored.
     */
    override fun onEvent(eventMessage: EventMessage?) {
        eventMessage?.let { event ->
            when (event.code) {
                1048599 -> {
                    // 更新数据
                    reloading()
                }
            }
        }
    }

    /**
     * Type 0 toggles selection and applies only to owned items (owned 1); type 1 opens the item's
     * route and applies only to unowned ones (owned 0). An index that fails to resolve leaves data
     * null, so neither branch acts.
     */
    override fun onItemClick(type: Int, position: Int) {
        var data: IxnoriaRangeContentBean? = null
        try {
            data = mViewModel?.data?.value?.get(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (type) {
            0 -> {
                if (data?.owned == 1) {
                    // Example: owned 1, isAdd 0, courseId 12 sets isAdd to 1 and adds "12" to the
                    // selected set, so the size becomes 1 and the commit button turns on.
                    if (data?.isAdd == 1) {
                        data?.isAdd = 0
                        mViewModel?.getSelectData()?.remove((data?.courseId).toString())
                        setCommitIsEnabled()

                    } else {
                        data?.isAdd = 1
                        mViewModel?.getSelectData()?.add((data?.courseId).toString())
                        setCommitIsEnabled()

                    }
                    // The item is passed as a payload so only this row rebinds.
                    adapter.notifyItemChanged(position, data)  //更新特定项
                }
            }
            1 -> {
                if (data?.owned == 0) {
                    data?.let {
                        AppRouter.dispatchUrl(this, it.route!!)
                    }
                }
            }
        }
    }

    /**
     * Fetches the summary bean and the list together; it runs on first display and on each 1048599
     * event.
     */
    override fun reloading() {
        mViewModel?.getTrainingTodayNum()
        mViewModel?.getDataList()
    }

    /**
     * Commit is enabled only while at least one id is selected, so deselecting the last item
     * disables it.
     */
    private fun setCommitIsEnabled() {
        binding.tvCommit.let {
            val integer = mViewModel?.getSelectData()?.size
            binding.tvCommit.isEnabled = integer!! > 0
        }
    }

    override fun getTargetView(): View {
        return binding.rvRangeSetting
    }


}
