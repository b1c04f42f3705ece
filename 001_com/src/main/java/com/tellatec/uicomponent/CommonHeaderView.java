/*
 * Builds a header bar by inflating one layout into this RelativeLayout and exposing its title
 * texts, icons and divider as public fields for callers to set up. Every constructor runs the same
 * inflation, so the fields are filled as soon as the view exists. Several alias fields point at
 * the same child views, so callers can use whichever name they already know.
 */
package com.tellatec.uicomponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonHeaderView extends RelativeLayout {
    public Context context;
    public TextView centerTitleView;
    public TextView leftTitleView;
    public TextView rightTitleView;
    public ImageView rightIconView;
    public ImageView leftIconView;
    public ImageView leftOvalIconView;
    public View dividerLine;
    /**
     * The names other callers use for the same views.
     */
    public ImageView ivBack;
    public ImageView backView;
    public TextView tvTitle;
    public TextView titleView;
    public TextView tvRight;
    public View viewLine;
    public ImageView commonClose;
    public ImageView headerBack;
    public TextView commonTitle;
    public TextView headerTitle;

    public CommonHeaderView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CommonHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommonHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated children children of this view, so each
        // lookup below searches this header.
        View view = mInflater.inflate(R.layout.common_header_view, this, true);
        leftTitleView = view.findViewById(R.id.tv_left_title);
        centerTitleView = view.findViewById(R.id.tv_center_title);
        // With no typeface given, the center title switches to the platform default typeface in
        // bold.
        centerTitleView.setTypeface(null, Typeface.BOLD);
        rightTitleView = view.findViewById(R.id.tv_right_title);
        leftIconView = view.findViewById(R.id.iv_left);
        rightIconView = view.findViewById(R.id.iv_right);
        leftOvalIconView = view.findViewById(R.id.iv_oval_left);
        dividerLine = view.findViewById(R.id.view_line);
        // The chained assignment points all four back and close aliases at the left icon, so a
        // change made through any alias affects that one view.
        ivBack = backView = commonClose = headerBack = leftIconView;
        tvTitle = titleView = commonTitle = headerTitle = centerTitleView;
        tvRight = rightTitleView;
        viewLine = dividerLine;
    }
}
