/*
 * Abstract base for the player's top bar, with a title, replaceable left and right containers, and
 * two shadow views. Once attachObserver registers it, update passes each EventBus event to the
 * TopStateHandler. initViews runs from the constructor and must assign titleView, leftView,
 * rightView and both shadows, because the setters and toggleVisibility use them without null
 * checks. toggleVisibility flips expanded and shows or hides both shadows together.
 */
package com.alvobex.videoliveui.control.operation.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.operate.OnOperateListener2;

import app.event.EventBus;
import app.event.LiveEvent;
import app.event.OperationObserver;

import com.alvobex.videoliveui.state.handler.TopStateHandler;

/**
 * TopView 是播放器顶部的控件实现，包含标题和左右两侧布局
 * 继承LinearLayout，实现观察者接口，通过状态管理类做分别切换
 */
public abstract class BaseTopView extends LinearLayout implements OperationObserver {
    public Context context;
    public OnOperateListener2 operateListener;
    public TopStateHandler stateHandler;

    public void setOnOperateListener(OnOperateListener2 listener) {
        operateListener = listener;
    }

    public void setStateHandler(TopStateHandler handler) {
        stateHandler = handler;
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
     * 解除订阅
     */
    public void detachObserver() {
        EventBus.getInstance().unregister(this);
    }


    public abstract void initViews();


    public BaseTopView(Context context) {
        this(context, null);
    }

    public BaseTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initViews so subclasses can use it while inflating.
        this.context = context;
        initViews();
    }

    public TextView titleView;
    public LinearLayout leftView;
    public LinearLayout rightView;
    public View shadowTop, shadowBottom;

    /** 控件是否已展开 */
    public boolean expanded = false;

    public void toggleVisibility() {
        // expanded starts false, so the first call shows both shadows and the next hides them.
        expanded = !expanded;
        if (expanded) {
            shadowTop.setVisibility(VISIBLE);
            shadowBottom.setVisibility(VISIBLE);
        } else {
            shadowTop.setVisibility(GONE);
            shadowBottom.setVisibility(GONE);
        }
    }

    public LinearLayout getLeftView() {
        return leftView;
    }

    public LinearLayout getRightView() {
        return rightView;
    }

    /**
     * 左侧按钮对应的布局
     */
    public void setLeftLayout(View view) {
        // A null view is ignored and keeps the current content; otherwise all existing children
        // are replaced by the one view.
        if (view != null) {
            leftView.removeAllViews();
            leftView.addView(view);
        }
    }

    /**
     * 右侧按钮对应的布局
     */
    public void setRightLayout(View view) {
        // Same rule as setLeftLayout: null is ignored, and anything else replaces all children.
        if (view != null) {
            rightView.removeAllViews();
            rightView.addView(view);
        }
    }

    /**
     * 设置标题，为空时不更新
     */
    public void setTitle(String title) {
        // Both null and "" are skipped and keep the old title, but " " is not empty and replaces
        // it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Returns the TextView itself, not its text.
     */
    public TextView getTitle() {
        return titleView;
    }

}
