/*
 * Camera-settings side dialog that hosts a SettingCameraFragment sharing this dialog's
 * routerViewModel. It widens its window according to how many resolutions the room offers.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle

import com.baijiayun.liveuibase.utils.getResolutionList
import com.baijiayun.liveuibase.utils.routerViewModel
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingCameraFragment

class SettingCameraDialogFragment : PreviewSettingDialogFragment() {
    companion object {

        fun newInstance(): SettingCameraDialogFragment {
            val args = Bundle()

            val fragment = SettingCameraDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getSettingFragment(): BaseSettingFragment {
        return SettingCameraFragment().apply { this.routerViewModel = this@SettingCameraDialogFragment.routerViewModel }
    }

    /**
     * Adds 15 dp for each resolution beyond two, so 4 resolutions give 300 + 2*15 = 330, and two
     * or fewer keep 300. The !! throws if routerViewModel is not set yet.
     */
    override fun realWindowWidth(): Int {
        val resolutionList = routerViewModel!!.liveRoom.getResolutionList()
        if (resolutionList.size > 2) {
            return super.realWindowWidth() + (resolutionList.size - 2) * 15
        }

        return super.realWindowWidth()
    }
}
