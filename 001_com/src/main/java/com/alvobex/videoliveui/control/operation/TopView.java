package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alvobex.videoliveui.R;
import com.alvobex.videoliveui.control.operation.base.BaseTopView;

/**
 * The player's top bar: a back button on the left (callers may put their own view there), the
 * title, a right-hand slot and the two shadows that toggleVisibility shows.
 */
public class TopView extends BaseTopView {

    public TopView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.top_view_layout, this, true);
        leftView = root.findViewById(R.id.top_left_view);
        titleView = root.findViewById(R.id.top_view_title);
        rightView = root.findViewById(R.id.top_right_view);
        shadowTop = root.findViewById(R.id.top_view_shadow_top);
        shadowBottom = root.findViewById(R.id.top_view_shadow_bottom);
        root.findViewById(R.id.top_view_back).setOnClickListener(v -> {
            if (operateListener != null) operateListener.onBack();
        });
    }
}
