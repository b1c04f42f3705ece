/*
 * Forwards selected State types to the center view's showState. Type 10 is passed on even when
 * isConnected is false. Types 5 to 9 and 12 are passed only when connected. Any other type is
 * ignored.
 */
package com.alvobex.videoliveui.state.handler;

import android.view.View;

import com.alvobex.videoliveui.control.operation.CenterView;
import com.alvobex.videoliveui.control.operation.base.BaseCenterView;
import com.alvobex.videoliveui.state.State;
import com.alvobex.videoliveui.state.handler.base.BaseCenterHandler;

import app.core.NetworkUtils2;

public class CenterStateHandler extends BaseCenterHandler {

    @Override
    public void onStateChanged(View view, State state) {
        super.onStateChanged(view, state);

        if(state == null) return;
        int type = state.getType();

        // The view must be a CenterView, or the cast throws.
        BaseCenterView centerView = (CenterView) view;
        if(type == 10){
            centerView.showState(type);
            return;
        }

        if(!NetworkUtils2.isConnected()) return;

        switch (type) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
                centerView.showState(type);
                break;
            default:
                break;
        }
    }

    @Override
    public void initAnimators(View view) {

    }
}
