// Stand-in for the Baijiayun live UI's settings page base (not in the tree): a fragment that acts on
// the live room of the RouterViewModel its host hands it.
package com.baijiayun.liveuibase.widgets.setting;

import androidx.fragment.app.Fragment;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

public abstract class BaseSettingFragment extends Fragment {
    public RouterViewModel routerViewModel;
}
