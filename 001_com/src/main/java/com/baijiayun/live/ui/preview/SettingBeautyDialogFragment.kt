/*
 * Beauty-settings side dialog that hosts a SettingBeautyFragment sharing this dialog's
 * routerViewModel.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle

import com.baijiayun.liveuibase.utils.routerViewModel
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingBeautyFragment

class SettingBeautyDialogFragment : PreviewSettingDialogFragment() {
    companion object {
        fun newInstance(): SettingBeautyDialogFragment {
            val args = Bundle()
            val fragment = SettingBeautyDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getSettingFragment(): BaseSettingFragment {
        // Builds a new child on each call and copies this dialog's routerViewModel onto it, so
        // both work on the same live room state.
        return SettingBeautyFragment.newInstance(true).apply { this.routerViewModel = this@SettingBeautyDialogFragment.routerViewModel }
    }
}
