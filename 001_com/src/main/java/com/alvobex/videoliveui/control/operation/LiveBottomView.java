/*
 * Bottom control bar for live playback, holding a live line text and a fullscreen toggle image. A
 * toggle click flips the inherited screen state, stores the new value in LiveControlManager and
 * posts LiveEvent 19. When the result is small screen, it also posts LiveEvent 4 300ms later.
 */
package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.videoliveui.R;
import com.alvobex.videoliveui.control.operation.base.BaseBottomView;

import app.core.DensityUtils2;

import app.event.EventBus;
import live.LiveControlManager;
import app.event.LiveEvent;

public class LiveBottomView extends BaseBottomView {
    public TextView liveTextView;


    public LiveBottomView(Context context) {
        super(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {

        // Inflated with no parent, so the XML root's layout params are dropped and replaced by the
        // ones passed to addView.
        View root = LayoutInflater.from(context).inflate(R.layout.live_bottom_view_layout, null, false);
        liveTextView = root.findViewById(R.id.live_line);
        toggleImage = root.findViewById(R.id.whole_screen);
        // Zero width with weight 1 takes the remaining horizontal space inside a LinearLayout; the
        // height is sizeToPx(50).
        addView(root, new LinearLayout.LayoutParams(0, DensityUtils2.sizeToPx(50), 1));
        initClickListeners();
    }

    @Override
    public void bindViews() {

        // Hides the toggle when fullscreen switching is not enabled, so no click can change the
        // screen state.
        if (fullscreenEnabled) {
            toggleImage.setVisibility(VISIBLE);
        } else {
            toggleImage.setVisibility(GONE);
        }

    }

    public final void initClickListeners() {
        toggleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleScreenState();
                // Runs after toggleScreenState, so the manager receives the new value.
                LiveControlManager.getInstance().setSmallScreen(smallScreen);
                EventBus.getInstance().post(new LiveEvent(19));
                if (smallScreen){
                    toggleImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getInstance().post(new LiveEvent(4));
                        }
                    },300);
                }
            }
        });
    }



}
