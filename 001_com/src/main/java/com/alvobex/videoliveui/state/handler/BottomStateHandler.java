/*
 * Shows or hides a bottom bar according to State types. It slides on translationY when the view's
 * tag is Boolean true and fades otherwise. While offline or playing, the view goes GONE at once.
 * Otherwise types 2 and 19 show it, type 1 hides it, and types 3 and 4 show or hide it only when
 * unlocked.
 */
package com.alvobex.videoliveui.state.handler;

import android.animation.ObjectAnimator;
import android.view.View;

import com.alvobex.videoliveui.state.ConflictStateManager;
import com.alvobex.videoliveui.state.State;
import com.alvobex.videoliveui.state.handler.base.BaseBottomHandler;

import app.core.DensityUtils2;
import app.core.NetworkUtils2;

public class BottomStateHandler extends BaseBottomHandler {

    @Override
    public void initAnimators(View view) {
        DensityUtils2.dp2px(50);
        // The tag must be null or a Boolean, or the cast throws ClassCastException.
        if(view.getTag() != null && (boolean)view.getTag()) {
            // Offset used for both animators: shown slides up from this distance to 0, hidden
            // slides back down.
            int visibleHeight = DensityUtils2.dp2px(120);
            // Each animator is built once; later calls keep the first pair even if the tag
            // changes.
            if(showAnimator == null)
                showAnimator = ObjectAnimator.ofFloat(view, "translationY", visibleHeight, 0);
            if(hideAnimator == null)
                hideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, visibleHeight);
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
        // These checks set GONE directly without the hide animation and skip the type switch.
        if(!NetworkUtils2.isConnected()){
            view.setVisibility(View.GONE);
            return;
        }

        if(ConflictStateManager.getInstance().isPlaying()){
            view.setVisibility(View.GONE);
            return;
        }

        switch (type) {
            case 2:
                show();
                break;
            case 3:
                if(!ConflictStateManager.getInstance().isLocked())
                    show();
                break;
            case 4:
                if(!ConflictStateManager.getInstance().isLocked())
                    hide();
                break;
            case 19:
                show();
                break;
            case 1:
                hide();
                break;
            default:
                break;
        }
    }
}
