/*
 * Wraps one OperationStateView in a FrameLayout. initOperationStateView builds it with the two
 * lock flags, and getOperationStateView hands it out, returning null until that first call.
 */
package com.alvobex.videoliveui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.videoliveui.control.operation.OperationStateView;

public class ControlView extends FrameLayout {
    /**
     * Kept from the constructor so the child view can be built later with the same context.
     */
    public Context context;
    public OperationStateView operationStateView;
    public ControlView(@NonNull Context context) {
        this(context, null);
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }



    /**
     * Each call creates and adds a new view, and the field then refers only to the newest one.
     */
    public void initOperationStateView(boolean playerLock,
                                       boolean gestureLock) {
         operationStateView = new OperationStateView(context);
        operationStateView.initView(playerLock, gestureLock);
        addView(operationStateView);
    }

    public OperationStateView getOperationStateView() {
        return operationStateView;
    }
}
