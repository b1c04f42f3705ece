package com.alvobex.videoliveui.control.operation;

import android.content.Context;

import com.alvobex.videoliveui.control.operation.base.BaseRightView;

/** The player's right-hand column; it holds no controls of its own. */
public class RightView extends BaseRightView {

    public RightView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        setOrientation(VERTICAL);
    }
}
