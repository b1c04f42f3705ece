/*
 * Keeps one control's view and its show and hide animators, which onStateChanged rebuilds through
 * initAnimators each time a state arrives. onUpdate turns a LiveEvent into a State and passes it
 * first to the shared DefaultStateManager, then to this handler. show arms a one-shot auto-hide,
 * which any later show, hide or immediate call cancels or restarts.
 */
package com.alvobex.videoliveui.state.handler.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.alvobex.videoliveui.state.DefaultStateManager;
import com.alvobex.videoliveui.state.State;

import app.event.LiveEvent;

/**
 * Shows and hides one control of the player with the animators its handler builds; a shown
 * control hides itself again after {@link #delayedTime} ms.
 */
public abstract class BaseHandler {

    public long delayedTime = 5000;
    public View view;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;

    /**
     * This is one shared instance, so removeCallbacks can cancel the pending auto-hide.
     */
    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public abstract void initAnimators(View view);

    public void onStateChanged(View view, State state) {
        // A null view is ignored, and the previous view and animators stay in place.
        if (view == null) return;
        this.view = view;
        initAnimators(view);
    }

    /** An event posted on the player's EventBus is the control state of the same type. */
    public void onUpdate(View view, LiveEvent event) {
        if (event == null) return;
        State state = new State(event.getType(), event.getData());
        DefaultStateManager.getInstance().onStateChanged(state);
        onStateChanged(view, state);
    }

    public void show() {
        if (view == null) return;
        // Each show restarts the timer: show at 0 ms and again at 3000 ms, and the control hides
        // at 8000 ms.
        view.removeCallbacks(autoHide);
        // Ending a running hide runs its end listener, which sets GONE, so VISIBLE must be set
        // after this call.
        endAnimators();
        view.setVisibility(View.VISIBLE);
        if (showAnimator != null) showAnimator.start();
        view.postDelayed(autoHide, delayedTime);
    }

    public void hide() {
        if (view == null) return;
        view.removeCallbacks(autoHide);
        endAnimators();
        if (view.getVisibility() == View.GONE) return;
        if (hideAnimator == null) {
            view.setVisibility(View.GONE);
            return;
        }
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself so repeated hides don't stack listeners that would
                // later hide a shown view.
                hideAnimator.removeListener(this);
                view.setVisibility(View.GONE);
            }
        });
        hideAnimator.start();
    }

    public void showImmediately() {
        if (view == null) return;
        view.removeCallbacks(autoHide);
        endAnimators();
        // Undoes any alpha or vertical offset an animation left behind.
        view.setAlpha(1);
        view.setTranslationY(0);
        view.setVisibility(View.VISIBLE);
    }

    public void hideImmediately() {
        if (view == null) return;
        view.removeCallbacks(autoHide);
        endAnimators();
        view.setVisibility(View.GONE);
    }

    private void endAnimators() {
        if (showAnimator != null && showAnimator.isRunning()) showAnimator.end();
        if (hideAnimator != null && hideAnimator.isRunning()) hideAnimator.end();
    }
}
