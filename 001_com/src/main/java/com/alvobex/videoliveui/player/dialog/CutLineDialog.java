package com.alvobex.videoliveui.player.dialog;

public class CutLineDialog extends AbstractDialog {

    public OnLineItemClickListener listener;

    public static OnLineItemClickListener getListener(CutLineDialog dialog) {
        return dialog.listener;
    }

    /**
     * index receives the checked RadioButton id.
     */
    public interface OnLineItemClickListener {
        void onLineItemClick(int index);
    }

}
