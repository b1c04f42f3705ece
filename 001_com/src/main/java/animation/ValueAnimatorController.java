/*
 * Adapts an Android ValueAnimator running from 0 to 1 to the AnimationController interface. It
 * forwards the animator's start, update, cancel and end events to a single AnimationCallback. The
 * constructor registers this object as both lifecycle and update listener and sets the
 * interpolator. start then picks the duration and runs the animator.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(14)
public class ValueAnimatorController implements AnimationController, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Created once in the constructor and reused by every start call.
     */
    public ValueAnimator animator;

    /**
     * 动画回调
     */
    public AnimationCallback listener = new AnimationCallback() {
        @Override
        public void onUpdate(float fraction) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onEnd() {
        }
    };

    public ValueAnimatorController(Interpolator interpolator) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
    }

    @Override
    public void start(long duration) {
        // A negative duration falls back to 150 ms. Zero is accepted as given.
        if (duration >= 0) {
            animator.setDuration(duration);
        } else {
            animator.setDuration(150);
        }

        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void setListener(AnimationCallback callback) {
        // A null callback keeps the current listener, which starts as the no-op default, so
        // listener is never null.
        if (callback != null) {
            listener = callback;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.onUpdate(animation.getAnimatedFraction());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // ValueAnimator.cancel also dispatches onAnimationEnd, so onEnd runs for both events of a
        // cancelled run.
        listener.onEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onStart();
    }

}
