/*
 * Shows a help-and-support screen as a list of two rows built in code: a switch row and a row
 * whose click asks the view model to upload error logs. initView sets up the header and the
 * RecyclerView, then initData fills the shared list and starts observing the upload result. When
 * that result's code is 200, a success toast is shown and two error files are deleted through the
 * view model. The activity registers itself with the event dispatcher in initView and unregisters
 * in onDestroy under the same code.
 */
package com.tellatec.minebusiness.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel
import com.tellatec.minebusiness.databinding.ActivityHelpSupportBinding
import com.tellatec.minebusiness.ui.adapter.SettingsAdapter
import com.tellatec.minebusiness.vm.SettingsViewModel
import component.event.EventDispatcher
import app.event.EventMessage
import app.event.EventListener2
import app.core.ToastUtils2 as ToastUtils

class HelpSupportActivity : BaseVMActivity<SettingsViewModel>(), EventListener2 {

    private lateinit var binding: ActivityHelpSupportBinding
    /**
     * Handed to SettingsAdapter in initView while still empty; initData adds the rows only after
     * that.
     */
    private val list: MutableList<MineItemModel> = mutableListOf()

    private fun initData() {
        list.add(
            MineItemModel(
                MineItemModel.TYPE_HELP_SWITCH, false, "播放网络优化",
                "如果视频无法播放，点击开关后重启APP"
            ) { }
        )

        list.add(
            MineItemModel(
                MineItemModel.TYPE_HELP_NORMAL, false, "上报日志",
                "请在豆伴匠团队指导下使用，点击上报日志"
            ) { mViewModel?.netErrorUpload() }
        )

        // The adapter was attached before the rows were added, so it is told to redraw now that
        // its list holds both rows.
        binding.accountRecyclerView.adapter?.notifyDataSetChanged()

        //监听接口返回信息
        mViewModel?.netErrorUpload?.observe(this, Observer {
            // Only a 200 code leads to the toast and to deleting both files; for any other code
            // nothing happens and the files are kept.
            if (it.code == 200) {
                ToastUtils.show(getString(R.string.toast_setting_upload_succeed))
                mViewModel?.delNetErrorFile()
                mViewModel?.delTXErrorFile()
            }
        })
    }

    private fun registerEvent() {
        EventDispatcher.getInstance().register(5242881, this)
    }

    private fun unregisterEvent() {
        // Uses the same code and instance as registerEvent, so it undoes the registration made in
        // initView.
        EventDispatcher.getInstance().unregister(5242881, this)
    }

    override fun initView() {
        registerEvent()
        supportActionBar?.hide()

        binding.accountHeader.commonTitle.text = "帮助支持"
        binding.accountHeader.commonClose.setOnClickListener {
            finish()
        }

        binding.accountRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.accountRecyclerView.adapter = SettingsAdapter(list)

        initData()
    }

    override fun onDestroy() {
        unregisterEvent()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        event?.code
    }

    override fun getLayout(): View {
        // binding is lateinit, so initView and initData throw unless this has already run.
        binding = ActivityHelpSupportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

}
