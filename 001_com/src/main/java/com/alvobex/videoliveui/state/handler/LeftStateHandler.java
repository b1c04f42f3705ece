/*
 * Fading left panel holding the lock image. While offline or playing, it goes GONE at once. Types
 * 1 and 2 swap the image to a closed or open lock. Types 3 and 4 show and hide it normally when
 * unlocked, but while locked both toggle it.
 */
package com.alvobex.videoliveui.state.handler;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.alvobex.videoliveui.R;
import com.alvobex.videoliveui.control.operation.LeftView;
import com.alvobex.videoliveui.state.ConflictStateManager;
import com.alvobex.videoliveui.state.State;
import com.alvobex.videoliveui.state.handler.base.BaseLeftHandler;

import app.core.NetworkUtils2;

public class LeftStateHandler extends BaseLeftHandler {

    @Override
    public void initAnimators(View view) {
        if(showAnimator == null)
            showAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        if(hideAnimator == null)
            hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1,0);
    }

    @Override
    public void onStateChanged(View view, State state) {
        super.onStateChanged(view, state);
        if(state == null) return;
        int type = state.getType();
        // Requires a LeftView; the cast and image lookup run before the network check, so a wrong
        // view type throws even when offline.
        LeftView leftView = (LeftView) view;
        ImageView lockImage = leftView.getLockImage();
        if(!NetworkUtils2.isConnected()){
            view.setVisibility(View.GONE);
            return;
        }

        if(ConflictStateManager.getInstance().isPlaying()){
            view.setVisibility(View.GONE);
            return;
        }

        switch (type) {
            case 3:
                if(ConflictStateManager.getInstance().isLocked()){
                    // Only alpha exactly 1 counts as shown, so any other value, including a
                    // mid-fade 0.4, leads to show.
                    if(view.getAlpha() == 1){
                        hide();
                    } else {
                        show();
                    }
                } else
                    show();
                break;
            // The else pairs with if(isLocked) because the inner if-else is one complete
            // statement, so type 4 hides when unlocked.
            case 4:
                if(ConflictStateManager.getInstance().isLocked())
                    if(view.getAlpha() == 1){
                        hide();
                    } else {
                        show();
                    }
                else
                    hide();
                break;
            case 1:
                // Hidden and reshown without animation around the image swap, so the view ends
                // fully visible; isHidden picks the _u drawable instead of the 1 drawable.
                hideImmediately();
                if(ConflictStateManager.getInstance().isHidden()){
                    lockImage.setImageResource(R.drawable.ic_lock_close_u);
                } else {
                    lockImage.setImageResource(R.drawable.ic_lock_close1);
                }
                showImmediately();
                break;
            case 2:
                hideImmediately();
                if(ConflictStateManager.getInstance().isHidden()){
                    lockImage.setImageResource(R.drawable.ic_lock_open_u);
                } else {
                    lockImage.setImageResource(R.drawable.ic_lock_open1);
                }
                showImmediately();
                break;
            case 19:
                show();
                break;
            // Type 12 sets GONE directly, with no animation.
            case 12:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
