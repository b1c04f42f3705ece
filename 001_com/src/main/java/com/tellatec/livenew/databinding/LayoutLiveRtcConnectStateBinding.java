/*
 * Declares the typed holder for layout_live_rtc_connect_state, exposing its three TextViews as
 * final fields that the constructor sets once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and they differ only in parent, attach flag
 * and binding component. The forms without a component pass DataBindingUtil.getDefaultComponent(),
 * and bind wraps a view that is already inflated and casts the result.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutLiveRtcConnectStateBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLiveRtcConnectDelay;
    @NonNull
    public final TextView tvLiveRtcConnectDownLoseRate;
    @NonNull
    public final TextView tvLiveRtcConnectQuality;

    public LayoutLiveRtcConnectStateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvLiveRtcConnectDelay,
        TextView tvLiveRtcConnectDownLoseRate, TextView tvLiveRtcConnectQuality) {
        // _localFieldCount is the number of observable field slots the superclass reserves; the
        // implementation here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLiveRtcConnectDelay = tvLiveRtcConnectDelay;
        this.tvLiveRtcConnectDownLoseRate = tvLiveRtcConnectDownLoseRate;
        this.tvLiveRtcConnectQuality = tvLiveRtcConnectQuality;
    }

    @NonNull
    public static LayoutLiveRtcConnectStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case LayoutInflater ignores attachToRoot and the view gets no
        // layout params from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiveRtcConnectStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveRtcConnectStateBinding>inflateInternal(inflater, R.layout.layout_live_rtc_connect_state, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveRtcConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiveRtcConnectStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a hierarchy itself.
        return ViewDataBinding.<LayoutLiveRtcConnectStateBinding>inflateInternal(inflater, R.layout.layout_live_rtc_connect_state, null, false, component);
    }

    public static LayoutLiveRtcConnectStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveRtcConnectStateBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (LayoutLiveRtcConnectStateBinding)bind(component, view, R.layout.layout_live_rtc_connect_state);
    }
}
