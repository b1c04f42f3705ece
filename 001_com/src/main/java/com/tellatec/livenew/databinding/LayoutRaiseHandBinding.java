/*
 * Declares the typed holder for layout_raise_hand: an ImageView icon and a TextView label, kept in
 * final fields that the constructor sets once. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from this layout.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutRaiseHandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRaiseHandIcon;
    @NonNull
    public final TextView tvRaiseHandText;

    public LayoutRaiseHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivRaiseHandIcon, TextView tvRaiseHandText) {
        // _localFieldCount is passed to the superclass as the number of observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRaiseHandIcon = ivRaiseHandIcon;
        this.tvRaiseHandText = tvRaiseHandText;
    }

    @NonNull
    public static LayoutRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when not null, supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRaiseHandBinding>inflateInternal(inflater, R.layout.layout_raise_hand, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutRaiseHandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<LayoutRaiseHandBinding>inflateInternal(inflater, R.layout.layout_raise_hand, null, false, component);
    }

    public static LayoutRaiseHandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRaiseHandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of layout_raise_hand.
        return (LayoutRaiseHandBinding)bind(component, view, R.layout.layout_raise_hand);
    }
}
