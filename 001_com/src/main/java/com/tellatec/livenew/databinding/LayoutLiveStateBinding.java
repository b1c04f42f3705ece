/*
 * Declares the typed holder for layout_live_state: a LinearLayout wrapper, a state image, a
 * description TextView, a retry Button and a loading ProgressBar, each kept in a final field set
 * once in the constructor. The inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout id, and the ones without a component fill in DataBindingUtil.getDefaultComponent(). bind
 * wraps an already-inflated view of the same layout.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutLiveStateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLiveStateWrapper;
    @NonNull
    public final TextView lvLiveStateDesc;
    @NonNull
    public final ImageView lvLiveStateImage;
    @NonNull
    public final Button lvLiveStateRetryBtn;
    @NonNull
    public final ProgressBar pvLiveStateLoading;

    /**
     * Views arrive in this parameter order, not in layout order, so an implementation must pass
     * its slots to match, with the progress bar last.
     */
    public LayoutLiveStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llLiveStateWrapper, TextView lvLiveStateDesc, ImageView lvLiveStateImage,
        Button lvLiveStateRetryBtn, ProgressBar pvLiveStateLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLiveStateWrapper = llLiveStateWrapper;
        this.lvLiveStateDesc = lvLiveStateDesc;
        this.lvLiveStateImage = lvLiveStateImage;
        this.lvLiveStateRetryBtn = lvLiveStateRetryBtn;
        this.pvLiveStateLoading = pvLiveStateLoading;
    }

    @NonNull
    public static LayoutLiveStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when not null, supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiveStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveStateBinding>inflateInternal(inflater, R.layout.layout_live_state, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiveStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root has no parent layout params until the caller adds
        // it somewhere.
        return ViewDataBinding.<LayoutLiveStateBinding>inflateInternal(inflater, R.layout.layout_live_state, null, false, component);
    }

    public static LayoutLiveStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of layout_live_state.
        return (LayoutLiveStateBinding)bind(component, view, R.layout.layout_live_state);
    }
}
