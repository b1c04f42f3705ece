/*
 * Shows the current user's message settings in a list and lets each switch be toggled. initView
 * requests the settings for the logged-in uid. The view model answers through
 * liveMsgSettingsLiveData, which renderView turns into list rows and an introduction text. A
 * toggle in the adapter sends modifyMsgSetting, and the reply on modifyMsgSettingLiveData decides
 * whether the adapter keeps the change or rolls it back. showDialog drives the loading dialog
 * while requests run.
 */
package com.tellatec.livenew.classroom.ui.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.LiveMsgSettingsBean
import com.tellatec.livenew.classroom.ui.adapter.MessageItemAdapter
import decoration.DividerDecoration as VerticalDivideLineDecoration
import com.tellatec.livenew.classroom.vm.LiveMsgSettingViewModel
import com.tellatec.livenew.databinding.ActivityLiveMsgSettingBinding
import com.tellatec.manager.AppServiceManager

@Route(path = "/liveNew/liveMsgSetting")
class LiveMsgSettingActivity : BaseVMActivity<LiveMsgSettingViewModel>() {

    private lateinit var binding: ActivityLiveMsgSettingBinding

    /**
     * The listener reads mViewModel only when a switch changes, so it can be built before the view
     * model exists. The new state is sent as "1" for on and "0" for off.
     */
    private val mAdapter = MessageItemAdapter().apply {
        setOnSettingItemChangedListener { msgType, isEnable ->
            mViewModel?.modifyMsgSetting(
                AppServiceManager.userInfoService.uid,
                msgType, if (isEnable) "1" else "0"
            )
        }
    }

    override fun getVMClass(): Class<LiveMsgSettingViewModel> {
        return LiveMsgSettingViewModel::class.java
    }

    override fun getLayout(): Any? {
        // binding is assigned here and initView reads it, so this must run before initView.
        binding = ActivityLiveMsgSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.vLiveMsgSettingHeader.titleView.text = "魔币弹窗管理"
        binding.vLiveMsgSettingHeader.backView.setOnClickListener {
            onBackPressed()
        }
        binding.rvLiveMsgSettingSettings.apply {
            layoutManager = LinearLayoutManager(this@LiveMsgSettingActivity)
            addItemDecoration(VerticalDivideLineDecoration(height = 1, color = Color.parseColor("#E6E6E6")))
            adapter = mAdapter
        }
        mViewModel?.getUserMsgSettings(AppServiceManager.userInfoService.uid)
    }

    override fun initViewModel() {
        super.initViewModel()
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        mViewModel?.liveMsgSettingsLiveData?.observe(this) {
            renderView(it)
        }
        mViewModel?.modifyMsgSettingLiveData?.observe(this) {
            // A non-null reply calls modifySettingItem on the adapter, and a null reply calls
            // rollBack instead.
            if (it != null) {
                mAdapter.modifySettingItem()
            } else {
                mAdapter.rollBack()
            }
        }
    }

    private fun renderView(bean: LiveMsgSettingsBean?) {
        mAdapter.setData(bean?.list)
        val builder = SpannableStringBuilder()
        // A null bean or an empty desc falls back to the default description string.
        if (bean?.desc.isNullOrEmpty()) {
            builder.append(getString(R.string.message_setting_description))
        } else {
            // Each desc entry goes on its own line, indented by two ideographic spaces (U+3000).
            // For ["a", "b"] the text is the indent plus a, a newline, then the indent plus b.
            bean?.desc?.forEachIndexed { i, s ->
                if (i > 0) {
                    builder.append("\n")
                }
                builder.append("\u3000\u3000" + s)
            }
        }
        binding.tvLiveMsgSettingIntroduce.text = builder
    }

    override fun onBackPressed() {
        // Dismisses a still-visible loading dialog before the activity leaves; onDestroy does the
        // same.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }
}
