/*
 * Implements a floating view that the user drags inside its parent and that can slide back to the
 * left or right edge. A touch down records the start positions, refreshes the bounds from the
 * parent and cancels any running slide. Moves reposition the view within those bounds, and the up
 * event can snap the view to the nearer edge before reporting either a click or a drag end to the
 * listener. MagnetAnimator performs the slide by reposting itself on the main looper, and a
 * configuration change replays the edge snap, restoring a height saved when the device entered
 * landscape.
 */
package com.tellatec.uicomponent;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {

    /**
     * maxX is the largest left coordinate that keeps the view inside its parent and maxY is the
     * parent height; both change only in updateBounds.
     */
    public int maxX;
    public int maxY;
    public int minY;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    public float viewStartX;
    public float viewStartY;
    public boolean atLeftEdge = true;
    public boolean draggable = true;
    public boolean autoMoveToEdge = false;
    public MagnetViewListener listener;
    public MagnetAnimator animator;
    public long lastTouchTime;
    /**
     * Y captured on switching to landscape and used by animateToEdge on a later slide that does
     * not keep Y; 0 means nothing is saved.
     */
    public float savedY;
    public float interceptDownX;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMagnet();
    }

    public final void initMagnet() {
        animator = new MagnetAnimator();
        minY = 50;
        setClickable(true);
    }

    /**
     * Raw screen coordinates are stored so the drag offset stays correct while the view itself
     * moves under the finger.
     */
    public final void recordTouch(MotionEvent event) {
        viewStartX = getX();
        viewStartY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Measured from the time recorded at touch down, so an up within 50 ms counts as a click
     * however far the finger moved.
     */
    public boolean isClick() {
        return System.currentTimeMillis() - lastTouchTime < 50;
    }

    public final void onActionDown(MotionEvent event) {
        recordTouch(event);
        updateBounds();
        MagnetAnimator.cancelAnimation(animator);
    }

    public boolean updateEdgeSide() {
        // Compares the current left coordinate with half of maxX; for a 1080 px parent and a 200
        // px view, maxX is 880, so any x below 440 counts as the left side.
        int left = getX() < maxX / 2 ? 1 : 0;
        atLeftEdge = left == 1;
        return left == 1;
    }

    public final void saveCurrentY(boolean keep) {
        if (keep) {
            this.savedY = getY();
        }
    }

    public final void resetSavedY() {
        this.savedY = 0.0F;
    }

    public void notifyClick() {
        if (listener != null) {
            listener.onClick(this);
        }
    }

    public void notifyTouchDown() {
        if (listener != null) {
            listener.onDragStarted(this);
        }
    }

    public void notifyTouchUp() {
        if (listener != null) {
            listener.onDragFinished(this);
        }
    }

    public static void shiftView(FloatingMagnetView view, float dx, float dy) {
        view.moveBy(dx, dy);
    }

    public final void moveBy(float dx, float dy) {
        this.setX(this.getX() + dx);
        this.setY(this.getY() + dy);
    }

    public static boolean isAtLeftEdge(FloatingMagnetView view) {
        return view.atLeftEdge;
    }

    public final void onDrag(MotionEvent event) {
        if (draggable) {
            // The position follows the finger's raw movement from the down event: a view starting
            // at x 100 with the finger moved 50 px right goes to 150. An x out of range is placed
            // 3 px inside the horizontal limits.
            float nextX = viewStartX + event.getRawX() - downRawX;
            if (nextX < 0.0F) {
                nextX = 3.0F;
            }
            if (nextX > maxX) {
                nextX = maxX - 3;
            }
            this.setX(nextX);
            float nextY = viewStartY + event.getRawY() - downRawY;
            if (nextY < minY) {
                nextY = minY;
            }
            // maxY is the parent height, so subtracting the view height keeps the bottom edge
            // inside the parent.
            if (nextY > maxY - this.getHeight()) {
                nextY = maxY - this.getHeight();
            }
            this.setY(nextY);
        }
    }

    public void moveToEdge() {
        if (draggable) {
            boolean isLeft = this.updateEdgeSide();
            this.animateToEdge(isLeft, false);
        }
    }

    public void animateToEdge(boolean isLeft, boolean keepY) {
        // The edges sit 3 px in from the parent sides, matching the drag limits.
        float x = isLeft ? 3 : maxX - 3;
        float y = getY();
        // A saved Y is used once and then cleared, so the next slide keeps the current height.
        if (!keepY && savedY != 0.0F) {
            y = savedY;
            resetSavedY();
        }
        // The target Y is clamped between 0 and the lowest position that keeps the view inside the
        // parent.
        animator.startAnimation(x, Math.min(Math.max(0.0F, y), maxY - getHeight()));
    }

    public void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // Needs the parent and this view already laid out; before layout both widths are 0, which
        // gives zero bounds.
        maxX = parent.getWidth() - getWidth();
        maxY = parent.getHeight();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() == null) {
            return;
        }
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        saveCurrentY(isLandscape);
        ((ViewGroup) getParent()).post(new Runnable() {
            @Override
            public void run() {
                updateBounds();
                animateToEdge(FloatingMagnetView.isAtLeftEdge(FloatingMagnetView.this), isLandscape);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        new StringBuilder().append("onInterceptTouchEvent:").append(ev.getActionMasked());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is still passed on to children, but the start is recorded so a
                // drag can begin if a later move is intercepted.
                interceptDownX = ev.getX();
                onActionDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel past the system touch slop takes the gesture from
                // children; vertical movement alone never does.
                if (Math.abs(interceptDownX - ev.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        new StringBuilder().append("onTouchEvent:").append(event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                notifyTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                onDrag(event);
                break;
            case MotionEvent.ACTION_UP:
                // Clears any saved Y so an edge snap after a drag keeps the height where the user
                // left the view.
                resetSavedY();
                if (autoMoveToEdge) {
                    moveToEdge();
                }
                // Each up reports exactly one of click or drag end, chosen by elapsed time rather
                // than distance.
                if (isClick()) {
                    notifyClick();
                } else {
                    notifyTouchUp();
                }
                break;
        }
        return true;
    }

    public void setAutoMoveToEdge(boolean autoMoveToEdge) {
        this.autoMoveToEdge = autoMoveToEdge;
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    public interface MagnetViewListener {
        void onDragFinished(View magnetView);

        void onDragStarted(View magnetView);

        void onClick(View magnetView);
    }

    // Moves the view towards the target over 400 ms, reposting itself on the main looper
    public class MagnetAnimator implements Runnable {
        public Handler handler = new Handler(Looper.getMainLooper());
        public float targetX;
        public float targetY;
        public long startTime;

        public void startAnimation(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            if (getRootView() != null) {
                if (getRootView().getParent() != null) {
                    // Each frame moves the view by a growing fraction of the remaining distance:
                    // 100 ms in, with 200 px left, percent is 0.25 and the view moves 50 px. At
                    // 400 ms percent reaches 1, the view lands on the target and the reposting
                    // stops.
                    float percent = Math.min(1.0F, (System.currentTimeMillis() - startTime) / 400.0F);
                    float extraX = (targetX - getX()) * percent;
                    float extraY = (targetY - getY()) * percent;
                    FloatingMagnetView.shiftView(FloatingMagnetView.this, extraX, extraY);
                    if (percent < 1) {
                        handler.post(this);
                    }
                }
            }
        }

        public static void cancelAnimation(FloatingMagnetView.MagnetAnimator animator) {
            animator.stopAnimation();
        }

        public final void stopAnimation() {
            handler.removeCallbacks(this);
        }
    }
}
