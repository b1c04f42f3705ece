/*
 * Hosts an AiuLineView and keeps it moving with a chain of ValueAnimator sweeps.
 * setOuterScrollLayout derives the width from a height, and applySize sizes the line view in
 * proportion and calls resetAndStart, which rebuilds the points. Each sweep moves shakeValue from
 * 1 to shakeRange over animDuration ms, and its end starts another sweep while looping is true.
 * Detach clears looping and cancels the sweep; attach restarts the chain if it had been stopped.
 */
package com.tellatec.videobusiness.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellatec.videobusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AiuLineScrollView extends LinearLayout implements View.OnClickListener {

    public Context context;
    public View rootView;

    public RelativeLayout outScrollLayout;
    public AiuLineView lineView;
    public List<View> childViews = new ArrayList<>();
    public ValueAnimator shakeAnimator;
    public ShakeUpdateListener updateListener = new ShakeUpdateListener();
    public AnimationLoopListener animatorListener = new AnimationLoopListener();
    /**
     * Read by the end listener. It is cleared before any cancel because ValueAnimator.cancel also
     * fires onAnimationEnd, which would otherwise start a new sweep.
     */
    public boolean looping = true;


    public AiuLineScrollView(@NonNull Context context) {
        this(context, null);
    }

    public AiuLineScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout's inner_scroll_layout must be an AiuLineView here, or the assignment in
        // findViews throws ClassCastException.
        rootView = LayoutInflater.from(context).inflate(R.layout.aiu_line_layout, this);
        findViews();
    }

    public final void findViews() {
        outScrollLayout = rootView.findViewById(R.id.out_scroll_layout);
        lineView = rootView.findViewById(R.id.inner_scroll_layout);
    }

    /**
     * 给内外层尺寸布局赋值
     *
     * @param outerWidth
     * @param outerHeight
     */
    public void applySize(int outerWidth, int outerHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        // For an outer size of 470 by 1000, the line view gets 237 by 637.
        params.width = (int) (outerWidth * 0.506);
        params.height = (int) (outerHeight * 0.637);
        // Must come before initPoints in resetAndStart, because the points are computed from this
        // width and height.
        lineView.setSize(params.width, params.height);
        params.setMargins(0, 0, (int) (outerWidth * 0.133), (int) (outerHeight * 0.061));
        outScrollLayout.setPadding(0, 0, 0, (int) (outerHeight * 0.061));
        resetAndStart();
    }

    /**
     * 添加点位并开始抖动动画
     */
    public void resetAndStart() {
        Random random = new Random();
        random.nextFloat();
        random.nextFloat();
        // Ends a chain already running, so only the one started below goes on.
        if (shakeAnimator != null) {
            looping = false;
            shakeAnimator.cancel();
        }
        // Replaces the points with a fresh set of eight.
        lineView.initPoints();
        lineView.invalidate();
        // Set back to true so the chain started next keeps looping.
        looping = true;
        startShake();
    }

    /**
     * These are static and shared by every instance. AiuLineView reads shakeRange and tolerance
     * directly.
     */
    public static float shakeRange = 15;
    public static float tolerance = 22;
    public static int animDuration = 1600;

    public void startShake() {
        //1.点方向变换
        lineView.shuffleDirections();
        //2.shakeValue:1到shakeRange
        shakeAnimator = ValueAnimator.ofFloat(1, shakeRange);
        shakeAnimator.setDuration(animDuration);
        shakeAnimator.start();
        shakeAnimator.addUpdateListener(updateListener);
        shakeAnimator.addListener(animatorListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null animator means applySize has run at least once. looping is false only after a
        // cancel, for example on detach.
        if (shakeAnimator != null && !looping) {
            looping = true;
            startShake();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shakeAnimator != null) {
            looping = false;
            shakeAnimator.cancel();
        }
    }

    public void setOuterScrollLayout(int height) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = height;
        // The width is 0.47 of the height, so a height of 1000 gives a width of 470.
        params.width = (int) (height * 0.47f);
        applySize(params.width, params.height);
    }

    public class ShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            //设置值
            lineView.setShakeValue(value);
            // At the last frame the evaluated value is exactly 1 + 1 * 14 = 15, so the offset is
            // written into the points instead of just redrawing.
            if (value == shakeRange) {
                lineView.applyShake();
            } else {
                lineView.invalidate();
            }
        }
    }

    public class AnimationLoopListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The chain goes on only while looping is true, so a cancel with looping false ends
            // it.
            if (looping) {
                startShake();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
