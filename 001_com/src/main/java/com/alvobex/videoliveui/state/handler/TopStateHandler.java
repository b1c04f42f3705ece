/*
 * Top bar that slides or fades like the bottom bar. It has no network or playing check; it is
 * gated only by rightVisible. When rightVisible is false, any non-null state hides the bar
 * immediately.
 */
package com.alvobex.videoliveui.state.handler;

import android.animation.ObjectAnimator;
import android.view.View;

import com.alvobex.videoliveui.state.ConflictStateManager;
import com.alvobex.videoliveui.state.State;
import com.alvobex.videoliveui.state.handler.base.BaseTopHandler;

import app.core.DensityUtils2;

public class TopStateHandler extends BaseTopHandler {
    @Override
    public void initAnimators(View view) {
        // A Boolean-true tag selects a slide from dp2px(50) above the resting position. Any other
        // non-null tag makes the cast throw.
        if(view.getTag() != null && (boolean)view.getTag()) {
            if(showAnimator == null)
                showAnimator = ObjectAnimator.ofFloat(view, "translationY", -DensityUtils2.dp2px(50), 0);
            if(hideAnimator == null)
                hideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -DensityUtils2.dp2px(50));
        } else {
            if(showAnimator == null)
                showAnimator = ObjectAnimator.ofFloat(view, "alpha", 0,1);
            if(hideAnimator == null)
                hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1,0);
        }

    }

    @Override
    public void onStateChanged(View view, State state) {
        super.onStateChanged(view, state);

        if(state == null) return;

        int type = state.getType();
        state.getData();

        // Uses hideImmediately rather than GONE, so the bar returns through the switch once
        // rightVisible is set again.
        if(!ConflictStateManager.getInstance().isRightVisible()){
            hideImmediately();
        } else {
            switch (type) {
                case 3:
                    if(!ConflictStateManager.getInstance().isLocked()){
                        show();
                    }
                    break;
                case 4:
                    if(!ConflictStateManager.getInstance().isLocked()){
                        hide();
                    }
                    break;
                case 1:
                    hide();
                    break;
                case 19:
                    // Type 19 shows without animation, while types 2 and 3 animate. Type 1 hides
                    // even when locked. Unlisted types have no effect.
                    showImmediately();
                    break;
                case 2:
                    show();
                    break;
            }
        }

    }
}
