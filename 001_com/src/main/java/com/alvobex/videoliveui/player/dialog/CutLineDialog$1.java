package com.alvobex.videoliveui.player.dialog;

import android.widget.RadioGroup;

import com.alvobex.videoliveui.utils.KKToastUtils;

class CutLineDialog$1 implements RadioGroup.OnCheckedChangeListener {
    public CutLineDialog dialog;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no listener set, the selection does nothing and the dialog stays open.
        if (CutLineDialog.getListener(dialog) != null) {
            CutLineDialog.getListener(dialog).onLineItemClick(checkedId);
            KKToastUtils.showToast("切换线路" + (checkedId + 1));
            dialog.dialog.dismiss();
        }
    }
}
