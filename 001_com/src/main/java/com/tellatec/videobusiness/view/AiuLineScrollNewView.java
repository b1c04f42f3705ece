/*
 * A horizontal strip whose frame slides between a collapsed width and a full width. It moves in
 * small width steps driven by main-thread Handler messages: what 1 shrinks the frame, what 2 grows
 * it, and what 3 starts a collapse after a 6000 ms auto-hide delay. Touches on the frame, on both
 * side icons and on the web fragment all reach onTouch: a left swipe collapses, a right swipe
 * expands, and a tap toggles. A star icon fades out before an expand that goes through
 * animateStar, and fades back in after a collapse; isAnimating and pendingOpen follow this.
 * applyLayout must run before any stepping because it sets fullWidth, minWidth and widthStep, and
 * it posts showCollapsed, which is what makes the view visible.
 */
package com.tellatec.videobusiness.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.ui.AiuScrollLineWebFragment;

import app.core.Logger;
import app.core.SpHelper;

import analytics.DeviceInfo;

public class AiuLineScrollNewView extends LinearLayout implements View.OnTouchListener {

    public Context context;
    public View rootView;
    public FrameLayout outScrollLayoutFl;
    public RelativeLayout outScrollLayout;
    public ImageView leftOpenIv, leftCloseIv;
    public ImageView starCollapseIv;
    public LinearLayout innerScrollLayout;
    public View bottomScrollView;
    public float scaleWidth, scaleHeight;
    public AiuScrollLineWebFragment webViewFragment;
    /**
     * Pause between width steps in ms. With widthStep at about 1% of the range, a full sweep takes
     * roughly 100 messages, so about one second plus scheduling delay.
     */
    public final long delayMs = 10;
    public int spare = 0; //左上角图标的大小,用来计算最小的outScrollLayout宽度
    /**
     * fullWidth, minWidth and widthStep are all set in applyLayout and stay 0 until it runs.
     */
    public int fullWidth = 0;
    public int minWidth = 0;
    public int widthStep = 0;
    public boolean isAnimating = false; //是否正在播放星星的动画
    public boolean pendingOpen = false; //是否还有待执行的展开操作
    public boolean isOpen = false; //容器是否是展开状态

    public AiuLineScrollNewView(@NonNull Context context) {
        this(context, null);
    }

    public AiuLineScrollNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With a non-null root and attach on, inflate returns the root, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.aiu_line_layout, this);
        initViews();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        leftOpenIv = rootView.findViewById(R.id.aiu_left_open);
        leftCloseIv = rootView.findViewById(R.id.aiu_left_close);
        bottomScrollView = rootView.findViewById(R.id.bottom_scroll);
        outScrollLayoutFl = rootView.findViewById(R.id.out_scroll_layout_fl);
        outScrollLayout = rootView.findViewById(R.id.out_scroll_layout);
        innerScrollLayout = rootView.findViewById(R.id.inner_scroll_layout);
        starCollapseIv = rootView.findViewById(R.id.aiu_star_collapse_iv);
        // The same listener is set on all three views, so a gesture on any of them drives the same
        // open and close logic.
        outScrollLayoutFl.setOnTouchListener(this);
        leftOpenIv.setOnTouchListener(this);
        leftCloseIv.setOnTouchListener(this);
        // Stays hidden until showCollapsed runs from the Runnable posted in applyLayout.
        setVisibility(GONE);
    }

    public final void setExpanded(boolean expand) {
        // isOpen holds the requested target, not the current width, so a tap toggles against the
        // last request even while a sweep is still running.
        isOpen = expand;
        leftOpenIv.setVisibility(GONE);
        starCollapseIv.setVisibility(GONE);
        Message msg = Message.obtain();
        if (expand) {
            msg.what = 2;
        } else {
            msg.what = 1;
        }
        // Dropping every queued message first stops an earlier expand chain, collapse chain or
        // pending auto-hide, so only one direction steps the width at a time.
        handler.removeCallbacksAndMessages(null);
        setBottomAnimation(expand);
        handler.sendMessage(msg);
    }

    public final void scheduleAutoHide() {
        // This also cancels any width step in progress. The strip then collapses 6 s after the
        // last call unless another call restarts the timer.
        handler.removeCallbacksAndMessages(null);
        Message msg = Message.obtain();
        msg.what = 3;
        handler.sendMessageDelayed(msg, 6000);
    }

    public void setUrl(String url) {
        // Only the first call creates the fragment; later URLs are ignored.
        if (webViewFragment != null) {
            return;
        }
        webViewFragment = new AiuScrollLineWebFragment();
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.inner_scroll_layout, webViewFragment).commit();
        webViewFragment.setUrl(url);
        // Routes the web content's touches to onTouch, so swipes over the page also open and close
        // the strip.
        webViewFragment.setWebViewOnTouchListener(this);
    }

    public final boolean isAtFullWidth() {
        // An exact match works because the expand step clamps to fullWidth on its last step.
        return outScrollLayoutFl.getLayoutParams().width == fullWidth;
    }

    public void toggle() {
        // When already fully open, only the 6 s auto-hide timer restarts.
        if (isAtFullWidth()) {
            scheduleAutoHide();
        } else if (isAnimating) {
            pendingOpen = true;
            // While the star fade is still running, expansion starts at once instead of waiting
            // for the fade to end.
            setExpanded(true); // 立刻展开
        } else {
            // Otherwise the star fades out first, and its end callback starts the expansion.
            animateStar(true);
        }
    }

    public void showGuide(ImageView aiu_left_open, ImageView aiu_left_close) {
        // Records guide_one as true in the preference store named here.
        SpHelper.get("aiuline_scroll_new_view_guide_sp_config").putBoolean("guide_one", true);
    }

    public AiuScrollLineWebFragment getWebViewFragment() {
        return webViewFragment;
    }

    //设置里面的webView的尺寸
    public void resizeInner(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) innerScrollLayout.getLayoutParams();
        // Removes 20 scaled units on each side horizontally and 5 on each side vertically. For
        // example, width 750 with scaleWidth 2 gives 750 - 40*2 = 670.
        layoutParams.width = width - (int) (20 * scaleWidth) * 2;
        layoutParams.height = height - (int) (5 * scaleHeight) * 2;
    }

    public void applyLayout(int width, int height) {
        // Scale factors are the given size divided by 375 and by 360. For example, width 750 and
        // height 720 both give 2, so the strip height below is (int)(97*2) = 194.
        scaleWidth = width / 375f;
        scaleHeight = height / 360f;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // The view's own width comes from the screen width, not from the width argument.
        params.width = DeviceInfo.DeviceInfoUtils.getScreenWidth(context);
        params.height = (int) (97 * scaleHeight);
        params.setMarginStart((int) (10 * scaleWidth));
        this.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) outScrollLayout.getLayoutParams();
        params1.width = width;
        params1.height = (int) (97 * scaleHeight * 842f / 873f);
        outScrollLayout.setLayoutParams(params1);

        fullWidth = width;
        // With spare 0 and scaleHeight 2, minWidth is (int)(0 + 44) = 44.
        minWidth = (int) (spare + 22 * scaleHeight);
        // The step is 1% of the open range. For example, (750 - 44) / 1000 * 10 = 7.06, which
        // truncates to 7.
        widthStep = (int) (((width - minWidth) / 1000f) * 10);
        // A range under 100 px would give a step of 0 and the step chains would never end, so the
        // step is at least 1.
        if (widthStep <= 0) {
            widthStep = 1;
        }

        //底边的背景尺寸
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bottomScrollView.getLayoutParams();
        params2.width = (int) (5 * scaleWidth);
        params2.height = (int) (97 * scaleHeight * 842f / 873f);
        bottomScrollView.setLayoutParams(params2);

        //左侧两个控件的位置
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) leftOpenIv.getLayoutParams();
        params3.setMarginStart(-(int) (5 * scaleWidth));
        leftOpenIv.setLayoutParams(params3);

        params3 = (RelativeLayout.LayoutParams) leftCloseIv.getLayoutParams();
        params3.setMarginStart(-(int) (5 * scaleWidth));
        leftCloseIv.setLayoutParams(params3);

        // Passes the computed strip height, not the height argument, so the inner area is sized
        // from 194 in the example above.
        resizeInner(width, params.height);
        //布局赋值完成后执行
        this.post(new Runnable() {
            @Override
            public void run() {
                showCollapsed();
            }
        });
    }

    /**
     * 调整到收起的状态
     */
    public final void showCollapsed() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // This compares this view's width (the screen width) with minWidth, not the frame's width.
        // When it is larger, the frame snaps to minWidth without stepping and the star and open
        // icon appear.
        if (layoutParams.width > minWidth) {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) outScrollLayoutFl.getLayoutParams();
            params2.width = minWidth;
            outScrollLayoutFl.setLayoutParams(params2);
            starCollapseIv.setVisibility(View.VISIBLE);
            leftOpenIv.setVisibility(View.VISIBLE);
        }
        this.setVisibility(VISIBLE);
    }

    public final void setBottomAnimation(boolean open) {
        // Calls the empty state hook, then sets the bottom strip's background drawable.
        onStateChanged();
        bottomScrollView.setBackgroundResource(R.drawable.anim_aiu_line_scroll_new_bottom_up);
    }

    public final void animateStar(boolean open) {
        // This cancels a property animation on this view itself, not on the star.
        this.animate().cancel();
        isAnimating = true;
        // An opening fade takes the star to alpha 0 over 400 ms and then starts expanding. A
        // closing fade takes it back to alpha 1 and clears isAnimating when it ends.
        if (open) {
            starCollapseIv.animate()
                    .alpha(0f)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            //隐藏星星,播放平移动画
                            setExpanded(true);
                            Logger.e("平移动画展开");

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        } else {
            starCollapseIv.animate()
                    .alpha(1f)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The collapse path sets isAnimating in what 1 and clears it only
                            // here, once the star is visible again.
                            isAnimating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        }
    }

    /**
     * 状态变化时的回调,当前为空实现
     */
    public final void onStateChanged() {
    }

    /**
     * Built on the main looper, so every width change runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                //先折叠,0距离到minWidth
                leftCloseIv.setVisibility(View.GONE);
                isAnimating = true;
                // Each message shrinks the width by widthStep and clamps at minWidth, then queues
                // the next message. With 750, step 7 and minimum 44, the width runs 750, 743, …
                // 50, then 44, and one more message finds it at the minimum and finishes.
                int width = outScrollLayoutFl.getLayoutParams().width;
                if (width > minWidth) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) outScrollLayoutFl.getLayoutParams();
                    if (width - widthStep >= minWidth) {
                        params.width = width - widthStep;
                    } else {
                        params.width = minWidth;
                    }
                    outScrollLayoutFl.setLayoutParams(params);
                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessageDelayed(message, delayMs);
                } else {
                    // Once fully collapsed, the star and open icon are shown and the star fades
                    // back in, which ends the collapse.
                    starCollapseIv.setVisibility(View.VISIBLE);
                    leftOpenIv.setVisibility(View.VISIBLE);
                    onStateChanged();

                    animateStar(false);

                }

            } else if (msg.what == 2) {
                //后展开fullWidth距离到状态
                int width = outScrollLayoutFl.getLayoutParams().width;
                // Growing mirrors collapsing: add widthStep, clamp to fullWidth, and queue the
                // next message after delayMs.
                if (width < fullWidth) {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) outScrollLayoutFl.getLayoutParams();
                    if (width + widthStep >= fullWidth) {
                        params1.width = fullWidth;
                    } else {
                        params1.width = width + widthStep;
                    }
                    outScrollLayoutFl.setLayoutParams(params1);
                    Message message = Message.obtain();
                    message.what = 2;
                    handler.sendMessageDelayed(message, delayMs);
                } else {
                    leftCloseIv.setVisibility(View.VISIBLE);
                    onStateChanged();
                    pendingOpen = false;
                    // 已经展开完成，恢复状态
                    isAnimating = false;
                    // 无论如何都启动自动收起检测
                    scheduleAutoHide();
                }
            } else if (msg.what == 3) {
                setExpanded(false);
            }
        }
    };


    /**
     * These hold the down position for the current gesture. touchHandled makes sure only one open
     * or close action fires per gesture.
     */
    public float touchDownX = 0, touchDownY = 0;
    /**
     * The threshold is in raw pixels and is not scaled for density.
     */
    public final int touchSlop = 5;
    public boolean touchHandled = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchHandled = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // After the first action, later moves are consumed and nothing more happens until
                // the next down.
                if (touchHandled) return true;
                // Only horizontal travel decides a swipe: 5 px or more to the left collapses, 5 px
                // or more to the right expands.
                if (touchDownX - event.getX() >= touchSlop && !touchHandled) {
                    touchHandled = true;
                    setExpanded(false);
                }
                if (event.getX() - touchDownX >= touchSlop && !touchHandled) {
                    touchHandled = true;
                    setExpanded(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap means less than 5 px of movement on both axes and no swipe already
                // handled. It flips the last requested state.
                if (!touchHandled && Math.abs(touchDownX - event.getX()) < touchSlop && Math.abs(touchDownY - event.getY()) < touchSlop) {
                    touchHandled = true;
                    setExpanded(!isOpen);
                }
                break;
        }
        // Returns true for every event, so the gesture stays with this listener from down to up.
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops step and auto-hide messages so nothing touches the layout after detach.
        handler.removeCallbacksAndMessages(null);
        this.animate().cancel();
        // The listener is removed before cancelling, so the end callback can't call setExpanded or
        // change isAnimating on a detached view.
        starCollapseIv.animate().setListener(null).cancel();
        super.onDetachedFromWindow();
    }
}
