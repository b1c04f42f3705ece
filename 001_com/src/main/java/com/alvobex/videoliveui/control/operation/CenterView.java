/*
 * Supplies the player's center overlay: a loading view with a net speed text, and a state view
 * with a message, an image and a retry button, all inflated in initViews. The retry button calls
 * the operate listener only when the network is connected.
 */
package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.videoliveui.R;
import com.alvobex.videoliveui.control.operation.base.BaseCenterView;

import app.core.NetworkUtils2;
import app.core.ToastUtils2;

public class CenterView extends BaseCenterView {


    public CenterView(@NonNull Context context) {
        this(context, null);
    }

    public CenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initViews() {
        // Both layouts use this view as parent only for layout params and are not attached here,
        // so they are not children after initViews.
        loadingView = LayoutInflater.from(context).inflate(R.layout.loading_layout, this, false);
        stateView = LayoutInflater.from(context).inflate(R.layout.lesson_layout, this, false);
        messageText = stateView.findViewById(R.id.lesson_tv);
        statusImage = stateView.findViewById(R.id.lesson_img);
        errorButton = stateView.findViewById(R.id.lesson_btn);
        loadingText = loadingView.findViewById(R.id.loadingNetSpeed);
        // Must follow the lookups above, since it sets a listener on errorButton.
        initRetryListener();

    }


    public final void initRetryListener() {
        errorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, a toast is shown and onRetry is skipped.
                if (!NetworkUtils2.isConnected()) {
                    ToastUtils2.show("网络连接已断开~");
                    return;
                }
                if (operateListener != null) operateListener.onRetry();
            }
        });
    }

}
