/*
 * Shows the user's live message settings as a list of switches with a description text. initView
 * asks the view model for the settings, and results come back through three observed streams. The
 * loading state opens or closes a blocking dialog. The settings response fills the adapter and the
 * summary. The modify response tells the adapter to keep or revert the switch it last changed.
 * Each switch change is sent to the view model as the item key, with "1" for on and "0" for off.
 */
package com.sydetra.aiclassroom.setting

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import binding.LiveSettingBinding
import decoration.DividerDecoration

import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.setting.bean.LiveSettingsResponse
import com.sydetra.aiclassroom.setting.bean.ModifySettingResponse
import com.sydetra.aiclassroom.setting.vm.LiveSettingViewModel
import com.sydetra.core.base.activity.ViewBindingActivity as DsBaseActivity

class LiveSettingActivity : DsBaseActivity<LiveSettingBinding>() {

    private val viewModel: LiveSettingViewModel by viewModels()

    private val loadingDialog: LiveSettingDialog by lazy { LiveSettingDialog(this) }

    /**
     * The adapter passes the item's key, so modifyMsgSetting receives a key string, not the bean.
     * The adapter keeps the touched position until onModifyResponse arrives.
     */
    private val mAdapter = SettingAdapter().apply {
        setOnItemCheckedListener { item, checked ->
            viewModel.modifyMsgSetting(item, if (checked) "1" else "0")
        }
    }

    override fun initBinding(): LiveSettingBinding {
        return LiveSettingBinding.inflate(layoutInflater)
    }

    override fun isFullscreenMode() = false

    override fun initView() {
        super.initView()

        binding.ivLiveSettingBackBtn.setOnClickListener(::onBackClick)

        binding.rvLiveSettingSettings.apply {
            layoutManager = LinearLayoutManager(this@LiveSettingActivity)
            addItemDecoration(DividerDecoration(Color.parseColor("#E6E6E6")))
            adapter = this@LiveSettingActivity.mAdapter
        }

        // Called after the adapter is attached, so the first result has a list to fill.
        viewModel.getUserMsgSettings()
    }

    override fun startObserve() {
        super.startObserve()

        viewModel.loadingState.observe(this, ::onLoadingChanged)
        viewModel.settingsResult.observe(this, ::onSettingsLoaded)
        viewModel.modifyResult.observe(this, ::onModifyResponse)
    }

    /**
     * Any non-null response counts as success. A null response counts as failure, and the adapter
     * flips the touched item back.
     */
    private fun onModifyResponse(response: ModifySettingResponse?) {
        if (response != null) {
            mAdapter.onModifySuccess()
        } else {
            mAdapter.onError()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSettingsLoaded(response: LiveSettingsResponse?) {
        showSettings(response)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showSettings(response: LiveSettingsResponse?) {
        mAdapter.setItems(response?.list)

        val summary = SpannableStringBuilder()
        // When the response or its description is null or empty, a fixed string resource is shown
        // instead.
        if (response?.desc.isNullOrEmpty()) {
            summary.append(getString(R.string.ds_message_setting_description))
        } else {
            response?.desc?.forEachIndexed { index, item ->
                if (index > 0) {
                    summary.append("\n")
                }
                // Each line gets two full-width spaces as a paragraph indent, and lines are joined
                // by newlines, so a description with two entries shows as two indented lines.
                summary.append("　　$item")
            }
        }

        binding.tvLiveSettingIntroduce.text = summary
    }

    override fun onBackPressed() {
        // Dismissed first so the dialog does not stay attached to a window that is closing.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }
}
