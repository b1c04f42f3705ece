/*
 * Declares typed references to the five views of the dialog_exit_room layout, along with the
 * static entry points that produce them. Each inflate overload without a component argument
 * delegates with DataBindingUtil.getDefaultComponent(). The two overloads that take a component
 * call ViewDataBinding.inflateInternal with R.layout.dialog_exit_room, and bind wraps a view tree
 * that has already been inflated. Concrete subclasses find the views and pass them to the
 * constructor, which stores them unchanged.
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

public abstract class DialogExitRoomBinding extends ViewDataBinding {

    @NonNull
    public final TextView exitClassRoomCancel;

    @NonNull
    public final TextView exitClassRoomConfirm;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llBtnLayout;

    @NonNull
    public final TextView tvMessage;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields. The five views
     * follow in field declaration order and are stored as given, so callers must pass the views
     * already found in the layout.
     */
    public DialogExitRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView exitClassRoomCancel, TextView exitClassRoomConfirm, ImageView ivIcon,
            LinearLayout llBtnLayout, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitClassRoomCancel = exitClassRoomCancel;
        this.exitClassRoomConfirm = exitClassRoomConfirm;
        this.ivIcon = ivIcon;
        this.llBtnLayout = llBtnLayout;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static DialogExitRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root
        // only supplies layout parameters and nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogExitRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogExitRoomBinding>inflateInternal(inflater, R.layout.dialog_exit_room, root, attachToRoot, component);
    }

    @NonNull
    public static DialogExitRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogExitRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent with false means the root element's layout attributes are not
        // resolved against any container, and nothing is attached.
        return ViewDataBinding.<DialogExitRoomBinding>inflateInternal(inflater, R.layout.dialog_exit_room, null, false, component);
    }

    public static DialogExitRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExitRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can choose the binding class for dialog_exit_room,
        // then casts the result back to this type.
        return (DialogExitRoomBinding)bind(component, view, R.layout.dialog_exit_room);
    }
}
