/*
 * Image view measured as a square whose side equals its resolved width; one constructor also
 * records the screen pixel size for logging.
 */
package com.tellatec.diacrisisbusiness.home.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.stetho.common.LogUtil;

public class TrainingImageView extends AppCompatImageView {
    public int height;
    public int width;

    public TrainingImageView(Context context) {
        super(context);
    }

    public TrainingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor fills height and width, and the context must be an Activity or the
     * cast throws; the other two constructors leave both at 0.
     */
    public TrainingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for AT_MOST and EXACTLY but 0 for UNSPECIFIED, so a
        // 1080 AT_MOST width measures 1080.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        //get the width of my view, and use it to define the height and width
        int parentWidth = getMeasuredWidth();
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        LogUtil.e("TrainingImageView = " + height + "---" + specWidth);
        // Passing this one EXACTLY spec as both width and height makes super measure 1080 by 1080.
        int widthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        //then call super
        super.onMeasure(widthSpec, widthSpec);
    }
}
