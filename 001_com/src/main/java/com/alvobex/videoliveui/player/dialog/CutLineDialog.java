/*
 * Line-picking dialog. A change in the radio selection passes the checked id to the listener as
 * the line index, shows a toast with the index plus one, and dismisses the dialog.
 */
package com.alvobex.videoliveui.player.dialog;

import android.widget.RadioGroup;

import com.alvobex.videoliveui.utils.KKToastUtils;

public class CutLineDialog extends AbstractDialog {

    public OnLineItemClickListener listener;

    public static OnLineItemClickListener getListener(CutLineDialog dialog) {
        return dialog.listener;
    }

    public interface OnLineItemClickListener {
        void onLineItemClick(int index);
    }

    static class LinePickListener implements RadioGroup.OnCheckedChangeListener {
        public CutLineDialog dialog;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // With no listener set, the change is ignored and the dialog stays open.
            if (CutLineDialog.getListener(dialog) != null) {
                CutLineDialog.getListener(dialog).onLineItemClick(checkedId);
                KKToastUtils.showToast("切换线路" + (checkedId + 1));
                dialog.dialog.dismiss();
            }
        }
    }
}
