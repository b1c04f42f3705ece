/*
 * Abstract base for the player's left-side controls, holding the lock image and an expandable
 * panel. Once attachObserver registers it, update passes each EventBus event to the
 * LeftStateHandler. initViews runs from the constructor, and togglePanel flips expanded and shows
 * or hides panel to match.
 */
package com.alvobex.videoliveui.control.operation.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.operate.OnOperateListener2;

import app.event.EventBus;
import app.event.LiveEvent;
import app.event.OperationObserver;

import com.alvobex.videoliveui.state.handler.LeftStateHandler;

/**
 * LeftView 是播放器左侧的控件实现，主要用于锁屏等
 * 继承LinearLayout，实现观察者接口，通过状态管理类做分别切换
 */
public abstract class BaseLeftView extends LinearLayout implements OperationObserver {

    public Context context;
    public ImageView lockImage;
    /** 控件是否已展开 */
    public boolean expanded = false;
    public OnOperateListener2 operateListener;
    public LeftStateHandler stateHandler;

    public boolean locked= false;

    public void setOnOperateListener(OnOperateListener2 listener) {
        operateListener = listener;
    }

    public void setStateHandler(LeftStateHandler handler) {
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
     * 订阅观察者
     */
    public void attachObserver() {
        EventBus.getInstance().register(this);
    }

    /**
     * 解除观察者
     */
    public void detachObserver() {
        EventBus.getInstance().unregister(this);
    }

    public abstract void initViews();

    public BaseLeftView(Context context) {
        this(context, null);
    }

    public BaseLeftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initViews so subclasses can use it while inflating.
        this.context = context;
        initViews();
    }

    /**
     * togglePanel uses this without a null check, so initViews must assign it before the first
     * toggle.
     */
    public View panel;

    /**
     * 扩展面板切换的显示
     */
    public void togglePanel() {
        // expanded starts false, so the first call shows the panel and the second hides it again.
        expanded = !expanded;
        if (expanded) {
            panel.setVisibility(VISIBLE);
        } else {
            panel.setVisibility(GONE);
        }
    }

    /**
     * Returns the lock image so outside code can update it.
     */
    public ImageView getLockImage() {
        return lockImage;
    }


}
