/*
 * Declares the typed holder for layout_live_top_nav: a back ImageView, a back-label TextView, a
 * left container, an options LinearLayout and a title TextView, each stored once in a final field.
 * Its inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and the
 * forms without a component supply DataBindingUtil.getDefaultComponent(). bind wraps an inflated
 * view of the same layout.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutLiveTopNavBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLiveTopNavBackBtn;
    @NonNull
    public final TextView ivLiveTopNavBackText;
    @NonNull
    public final LinearLayout llLiveTopNavLeftContainer;
    @NonNull
    public final LinearLayout llLiveTopNavOptions;
    @NonNull
    public final TextView tvLiveTopNavTitle;

    /**
     * Views are passed in this parameter order, which the implementations meet by casting slots 3,
     * 4, 0, 2 and 1.
     */
    public LayoutLiveTopNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLiveTopNavBackBtn, TextView ivLiveTopNavBackText,
        LinearLayout llLiveTopNavLeftContainer, LinearLayout llLiveTopNavOptions,
        TextView tvLiveTopNavTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLiveTopNavBackBtn = ivLiveTopNavBackBtn;
        this.ivLiveTopNavBackText = ivLiveTopNavBackText;
        this.llLiveTopNavLeftContainer = llLiveTopNavLeftContainer;
        this.llLiveTopNavOptions = llLiveTopNavOptions;
        this.tvLiveTopNavTitle = tvLiveTopNavTitle;
    }

    @NonNull
    public static LayoutLiveTopNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when not null, supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiveTopNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveTopNavBinding>inflateInternal(inflater, R.layout.layout_live_top_nav, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveTopNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiveTopNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller adds the returned root to a hierarchy itself.
        return ViewDataBinding.<LayoutLiveTopNavBinding>inflateInternal(inflater, R.layout.layout_live_top_nav, null, false, component);
    }

    public static LayoutLiveTopNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveTopNavBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of layout_live_top_nav.
        return (LayoutLiveTopNavBinding)bind(component, view, R.layout.layout_live_top_nav);
    }
}
