// Stand-in for the Baijiayun live UI's camera settings page (not in the tree); the vendor's camera
// controls are not rebuilt.
package com.baijiayun.liveuibase.widgets.setting.fragment;

import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment;

public class SettingCameraFragment extends BaseSettingFragment {
}
