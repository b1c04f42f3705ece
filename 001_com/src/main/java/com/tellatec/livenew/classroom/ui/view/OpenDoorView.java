/*
 * Plays a door-opening intro over its area: a progress bar runs first, then the view zooms in, two
 * door images slide apart, the content fades out and the view hides itself. showLoading starts the
 * child loading bar. When that bar reports its end, the callback set in bindLoadingListener hides
 * the bar and calls startScaleAnimation. That zoom calls openDoors 500 ms after it starts, and
 * openDoors calls fadeOut 500 ms later. When the fade ends, both animations are cleared, the view
 * is set GONE and finishListener is called, about 2 s after the loading ended.
 */
package com.tellatec.livenew.classroom.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellatec.livenew.R;

/**
 * 开门动画的View
 */
public class OpenDoorView extends LinearLayout {

    /**
     * Called once the fade has finished and the view is gone; when it is null the end is simply
     * not reported.
     */
    public OnDoorFinishListener finishListener;

    public void setOnOpenDoorFinishListener(OnDoorFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnDoorFinishListener {
        void end();
    }

    public VideoLoadingProgressView loadingView;
    public TextView rtcNotice;

    public ImageView leftDoor;
    public ImageView rightDoor;

    /**
     * Drawable ids read from the layout attributes; 0 means the attribute was absent, and that
     * door keeps the image set in layout_open_door.
     */
    public int leftDoorRes;
    public int rightDoorRes;
    /**
     * 是否显示RTC提示
     */
    public boolean isRtc;

    public OpenDoorView(Context context) {
        this(context, null);
    }

    public OpenDoorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenDoorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes must be read before initView, which uses isRtc and both door ids. The
        // listener is bound after initView because loadingView is only found there.
        readAttributes(attrs);
        initView();

        bindLoadingListener();
    }

    public final void readAttributes(AttributeSet attrs) {

        // With null attrs (the one-argument constructor) or an unset attribute, the fields get the
        // defaults passed below: 0 for the ids and false for isRtc.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.OpenDoorView);

        leftDoorRes = typedArray.getResourceId(R.styleable.OpenDoorView_left_door_scr, 0);
        rightDoorRes = typedArray.getResourceId(R.styleable.OpenDoorView_right_door_scr, 0);

        isRtc = typedArray.getBoolean(R.styleable.OpenDoorView_is_rtc, false);

        //资源文件回收
        typedArray.recycle();
    }

    public final void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // A clickable view consumes the touches it receives, so taps on the covered area do not
        // reach views beneath while this view is showing.
        setFocusable(true);
        setClickable(true);

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Passing this as parent with attachToRoot false lets the inflated root keep its layout_
        // attributes as LinearLayout params. addView then makes it child 0, which fadeOut reads
        // through getChildAt(0).
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_open_door, this, false);
        addView(rootView);

        //初始化loading
        loadingView = rootView.findViewById(R.id.loading_view);
        rtcNotice = rootView.findViewById(R.id.tv_rtc_notice);
        //隐藏rtc通知
        if (!isRtc) {
            rtcNotice.setVisibility(View.GONE);
        }

        //初始化左右门
        leftDoor = rootView.findViewById(R.id.iv_left_door);
        if (leftDoorRes != 0) {
            leftDoor.setImageResource(leftDoorRes);
        }

        rightDoor = rootView.findViewById(R.id.iv_right_door);
        if (rightDoorRes != 0) {
            rightDoor.setImageResource(rightDoorRes);
        }
    }

    public ScaleAnimation scaleAnimation;

    /**
     * Zooms the whole view from 1x to 2.7x about its centre over 1500 ms. Fill-after holds the
     * 2.7x size until the end of fadeOut clears it, so a 400 px wide view ends up 1080 px wide.
     */
    public final void startScaleAnimation() {
        scaleAnimation = new ScaleAnimation(1f, 2.7f, 1f, 2.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);

        startAnimation(scaleAnimation);

        // The listener is attached after startAnimation, but the animation only begins on the next
        // draw, so onAnimationStart still reaches it and schedules the doors 500 ms into the zoom.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openDoors();
                    }
                }, 500);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Links the loading bar to the intro: when the bar reaches its end it is hidden and the zoom
     * starts.
     */
    public final void bindLoadingListener() {
        loadingView.setListener(new VideoLoadingProgressView.OnLoadingEndListener() {
            @Override
            public void end() {
                loadingView.setVisibility(GONE);
                startScaleAnimation();
            }
        });
    }

    public void onDoorOpenEnd() {

    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        loadingView.start();
    }

    public ValueAnimator doorAnimator;

    /**
     * Slides the doors apart by the left door's measured width over 1200 ms and queues fadeOut 500
     * ms later, so the fade overlaps the slide. A call made while the doors are still moving
     * returns early, before a second fade is queued.
     */
    public final void openDoors() {
        //显示开门动画
        setVisibility(View.VISIBLE);
        if (doorAnimator != null && doorAnimator.isRunning()) {
            return;
        }
        if (pendingAnimator != null && pendingAnimator.isRunning()) {
            pendingAnimator.cancel();
        }

        // Start positions are captured once, so each frame sets an absolute position instead of
        // adding to the previous one.
        final float leftStart = leftDoor.getX();
        final float rightStart = rightDoor.getX();

        // A float animator given one value runs from 0 to that value. With a 200 px door, the left
        // door moves from x to x-200 and the right door from its x to x+200, mirroring each other.
        doorAnimator = ObjectAnimator.ofFloat(leftDoor.getMeasuredWidth()).setDuration(1200);
        doorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                leftDoor.setX(leftStart - (float) animation.getAnimatedValue());
                rightDoor.setX(rightStart + (float) animation.getAnimatedValue());
            }
        });
        doorAnimator.start();

        postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOut();
            }
        }, 500);
    }

    public AlphaAnimation fadeAnimation;

    /**
     * Fades the content from opaque to transparent over 1000 ms, then tears the intro down and
     * reports the end.
     */
    public final void fadeOut() {
        fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setDuration(1000);
        // On the content, so the zoom still running on this view goes on with it.
        getChildAt(0).startAnimation(fadeAnimation);
        fadeAnimation.setFillAfter(true);

        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both fill-after states, alpha 0 on the child and the 2.7x zoom on this view, are
                // cleared so that a later showing starts at full size and opacity. This happens in
                // the same callback as hiding the view, so no frame shows the reset.
                getChildAt(0).clearAnimation();
                clearAnimation();
                setVisibility(GONE);

                if (finishListener != null) {
                    finishListener.end();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public ValueAnimator pendingAnimator;

}
