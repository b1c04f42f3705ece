/*
 * Abstract base for the player's right-side controls. Once attachObserver registers it on the
 * shared EventBus, update passes each event to the RightStateHandler. initViews runs from the
 * constructor, after the context field is set.
 */
package com.alvobex.videoliveui.control.operation.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.operate.OnOperateListener2;

import app.event.EventBus;
import app.event.LiveEvent;
import app.event.OperationObserver;

import com.alvobex.videoliveui.state.handler.RightStateHandler;

/**
 * RightView 是播放器右侧的控件实现
 * 继承LinearLayout，实现观察者接口，通过状态管理类做分别切换
 */
public abstract class BaseRightView extends LinearLayout implements OperationObserver {

    public Context context;
    public OnOperateListener2 operateListener;
    public RightStateHandler stateHandler;

    public void setOnOperateListener(OnOperateListener2 listener) {
        operateListener = listener;
    }

    public void setStateHandler(RightStateHandler handler) {
        this.stateHandler = handler;
    }

    @Override
    public void update(LiveEvent event) {
        // With no handler set, events are dropped silently.
        if (stateHandler != null) {
            stateHandler.onUpdate(this, event);
        }
    }

    /**
     *  订阅观察者
     */
    public void attachObserver() {
        // Pair with detachObserver so the bus stops delivering events once the view is done.
        EventBus.getInstance().register(this);
    }

    /**
     * 解除观察者
     */
    public void detachObserver() {
        EventBus.getInstance().unregister(this);
    }

    public abstract void initViews();

    public BaseRightView(Context context) {
        this(context, null);
    }

    public BaseRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initViews so subclasses can use it while inflating.
        this.context = context;
        initViews();
    }



}
