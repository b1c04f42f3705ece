/*
 * Fading right panel. It uses the bottom bar's type mapping: 2 and 19 show, 1 hides, and 3 and 4
 * act only when unlocked. It also goes GONE whenever offline, playing, or rightVisible is false.
 */
package com.alvobex.videoliveui.state.handler;

import android.animation.ObjectAnimator;
import android.view.View;

import com.alvobex.videoliveui.state.ConflictStateManager;
import com.alvobex.videoliveui.state.State;
import com.alvobex.videoliveui.state.handler.base.BaseRightHandler;

import app.core.NetworkUtils2;

public class RightStateHandler extends BaseRightHandler {

    @Override
    public void initAnimators(View view) {
        if(showAnimator == null)
            showAnimator = ObjectAnimator.ofFloat(view, "alpha", 0,1);
        if(hideAnimator == null)
            hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1,0);
    }

    @Override
    public void onStateChanged(View view, State state) {
        super.onStateChanged(view, state);
        if(state == null) return;
        int type = state.getType();


        if(!NetworkUtils2.isConnected()){
            view.setVisibility(View.GONE);
            return;
        }

        if(ConflictStateManager.getInstance().isPlaying()){
            view.setVisibility(View.GONE);
            return;
        }

        // rightVisible starts false and reset does not change it, so the panel stays GONE until
        // setRightVisible(true) is called.
        if(!ConflictStateManager.getInstance().isRightVisible()){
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
