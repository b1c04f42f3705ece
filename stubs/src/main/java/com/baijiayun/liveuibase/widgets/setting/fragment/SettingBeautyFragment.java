// Stand-in for the Baijiayun live UI's beauty settings page (not in the tree); the vendor's filter
// controls are not rebuilt.
package com.baijiayun.liveuibase.widgets.setting.fragment;

import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment;

public class SettingBeautyFragment extends BaseSettingFragment {
    public static SettingBeautyFragment newInstance(boolean preview) {
        return new SettingBeautyFragment();
    }
}
