/*
 * Slides a note panel in from the left edge, holding a ViewPager2 of pages with a row of dot
 * indicators beneath. The constructor inflates the layout, binds the views and builds the pager.
 * adjustLayout then sizes the panel from the screen height and parks it off screen at offsetX.
 * animateNote moves the panel between offsetX and x 0, toggles the tap-to-close mask and passes a
 * play state to the player listener. setListData feeds URLs to the adapter and rebuilds the dots,
 * which the page callback recolours on each page change.
 */
package com.tellatec.videobusiness.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.ui.adapter.PagerAdapter;

import app.core.DensityUtils2;
import component.toolkit.utils.ScreenUtils;

import analytics.DeviceInfo;

import player2.PlayerStateListener;

import java.util.List;

/**
 * Aiu  笔记弹出view
 */
public class AiuNoteView extends LinearLayout {
    public RelativeLayout marginRelay;
    public RelativeLayout noteOuterBgRelay;
    public RelativeLayout noteRelay;
    public ViewPager2 pager;
    public LinearLayout circleLayout;
    public View maskView;
    /**
     * Gets true when the panel slides to x 0 and false when it slides back to offsetX; it may stay
     * null, and animateNote then skips the call.
     */
    public PlayerStateListener pausePlayerListener;
    public Context context;
    public PagerAdapter adapter;
    public View rootView;
    /**
     * Parked x position of the panel. adjustLayout replaces the -2500 start value with minus the
     * panel width, and animateNote(true) slides back to it.
     */
    public float offsetX = -2500;
    /**
     * Holds the current slide so that cancelAnimator can stop it before a new slide replaces it.
     */
    public ValueAnimator animator;
    public boolean expanded = false;

    public AiuNoteView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public AiuNoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as the root attaches the layout, so rootView is this view and the
        // later findViewById calls search it.
        rootView = LayoutInflater.from(context).inflate(R.layout.aiu_note_layout, this);
        initViews();

        // Must follow initViews, since it reads the layout params of views that initViews binds.
        adjustLayout();
    }

    public final void initViews() {
        marginRelay = rootView.findViewById(R.id.margin_relay);
        noteOuterBgRelay = rootView.findViewById(R.id.note_outer_bg_relay);
        // Android 9 and later get the big background drawable; older versions get the small one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            noteOuterBgRelay.setBackgroundResource(R.drawable.big_note_bg);
        } else {
            noteOuterBgRelay.setBackgroundResource(R.drawable.small_note_bg);
        }

        noteRelay = rootView.findViewById(R.id.note_relay);
        pager = rootView.findViewById(R.id.pager);
        circleLayout = rootView.findViewById(R.id.circle_layout);
        maskView = rootView.findViewById(R.id.mask_view);
        // Tapping the mask calls animateNote(true), which slides the panel back to offsetX and
        // hides the mask.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateNote(true);
            }
        });
        RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) marginRelay.getLayoutParams();
        // The start margin is 0 when DeviceInfoUtils.isTablet with 7.0f returns true, and 40 dp
        // otherwise.
        if (DeviceInfo.DeviceInfoUtils.isTablet(context, 7.0f)) {
            marginParams.setMarginStart(DensityUtils2.dpToPx(0));
        } else {
            marginParams.setMarginStart(DensityUtils2.dpToPx(40));
        }
        // Runs last, after circleLayout is bound, because the page callback reads it.
        setupPager();
    }

    public final void setupPager() {
        adapter = new PagerAdapter();
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Returns when there are no more dots than the position. An example is a single
                // page, for which setListData adds no dots, so getChildAt is never asked for an
                // index out of range.
                if (circleLayout == null || circleLayout.getChildCount() <= position) {
                    return;
                }
                // Exactly one dot, the one at position, gets the selected drawable.
                for (int index = 0; index < circleLayout.getChildCount(); index++) {
                    if (index == position) {
                        circleLayout.getChildAt(index).setBackgroundResource(R.drawable.note_circle_select);
                    } else {
                        circleLayout.getChildAt(index).setBackgroundResource(R.drawable.note_circle_default);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    public void adjustLayout() {
        // Worked example on a 2000 px tall screen: the outer panel is 2000 x 1600 and the inner
        // note 1640 tall and 1228 wide, inset 74 px from the left and 178 px from the top. offsetX
        // becomes -1600.
        RelativeLayout.LayoutParams noteOuterLayoutParam = (RelativeLayout.LayoutParams) noteOuterBgRelay.getLayoutParams();
        noteOuterLayoutParam.height = ScreenUtils.getScreenHeight();
        noteOuterLayoutParam.width = (int) (noteOuterLayoutParam.height * 0.8);

        RelativeLayout.LayoutParams noteLayoutParam = (RelativeLayout.LayoutParams) noteRelay.getLayoutParams();
        noteLayoutParam.height = (int) (noteOuterLayoutParam.height * 0.82);
        noteLayoutParam.width = (int) (noteLayoutParam.height * 0.749);
        noteLayoutParam.setMargins((int) (noteLayoutParam.width * 0.061), (int) (noteLayoutParam.height * 0.109), 0, 0);
        // Parking at minus the width puts the panel's right edge at x 0, fully off screen.
        offsetX = -noteOuterLayoutParam.width;
        noteOuterBgRelay.setX(offsetX);
    }

    //动画显示或隐藏笔记
    public void animateNote(boolean show) {
        // Pages stay unclickable during the slide. Only a slide toward x 0 turns them back on, and
        // only when an update reports exactly 0.
        adapter.setClickable(false);
        // Cancelling first lets each new slide start from the panel's current x, so a reversal
        // mid-slide continues from where the panel is.
        cancelAnimator();
        // With show true the panel slides back to offsetX, the mask is gone and the listener is
        // told false. With show false it slides to x 0, the mask appears and the listener is told
        // true.
        if (show) {
            maskView.setVisibility(GONE);
            animator = ValueAnimator.ofFloat(noteOuterBgRelay.getX(), offsetX);
            if (pausePlayerListener != null) {
                pausePlayerListener.changePlayerState(false);
            }
        } else {
            maskView.setVisibility(VISIBLE);
            animator = ValueAnimator.ofFloat(noteOuterBgRelay.getX(), 0);
            if (pausePlayerListener != null) {
                pausePlayerListener.changePlayerState(true);
            }
        }

        // Both directions take 300 ms at constant speed, whatever distance remains.
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float noteX = (float) animation.getAnimatedValue();
                noteOuterBgRelay.setX(noteX);
                if (noteX == 0 && !show) {
                    adapter.setClickable(true);
                }
            }
        });

    }

    public void cancelAnimator() {
        // Only a running animator is cancelled; any exception from cancel is printed and
        // swallowed.
        if (animator != null && animator.isRunning()) {
            try {
                animator.cancel();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    //设置数据及小园点指示
    public void setListData(List<String> urls) {
        // urls must be non-null. The adapter gets the list before the dots are rebuilt.
        if (adapter != null) {
            adapter.submitList(urls);
            if (circleLayout != null) {
                circleLayout.removeAllViews();
                // A single page shows no dots. An empty list also ends with none, since the loop
                // adds nothing.
                if (urls.size() == 1) {
                    return;
                }
                // Each dot is 10 dp square, with a 3 dp start margin on every dot but the first.
                // The first dot starts selected to match page 0.
                for (int i = 0; i < urls.size(); i++) {
                    View circleItem = LayoutInflater.from(context).inflate(R.layout.note_circle_item, null);
                    LayoutParams params = new LayoutParams(DensityUtils2.dpToPx(10), DensityUtils2.dpToPx(10));
                    if (i > 0) {
                        params.setMarginStart(DensityUtils2.dpToPx(3));
                    }
                    if (i == 0) {
                        circleItem.setBackgroundResource(R.drawable.note_circle_select);
                    } else {
                        circleItem.setBackgroundResource(R.drawable.note_circle_default);
                    }
                    circleItem.setLayoutParams(params);
                    circleLayout.addView(circleItem);

                }
            }
        }
    }

    public void setNotePausePlayerListener(PlayerStateListener listener) {
        this.pausePlayerListener = listener;
    }

    public ViewPager2 getPager() {
        return this.pager;
    }

    public RelativeLayout getmNoteOuterBgRelay() {
        return noteOuterBgRelay;
    }
}
