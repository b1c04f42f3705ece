/*
 * Holds typed references to six views of the dialog_in_unison layout, one of them a
 * CustomTextView, and offers the static ways to obtain them. The inflate overloads without a
 * component argument delegate with DataBindingUtil.getDefaultComponent(). The two remaining
 * overloads call ViewDataBinding.inflateInternal with R.layout.dialog_in_unison, and bind wraps a
 * tree that has already been inflated. Concrete subclasses locate the views and pass them to the
 * constructor, which stores them unchanged.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.view.CustomTextView;

public abstract class DialogInUnisonBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final ImageView ivDescBottom;

    @NonNull
    public final ImageView ivDescTop;

    @NonNull
    public final ImageView ivIconName;

    @NonNull
    public final CustomTextView tvContent;

    @NonNull
    public final TextView tvNumber;

    /**
     * Views arrive in field declaration order and are assigned without checks; _localFieldCount
     * tells ViewDataBinding how many observed fields to track.
     */
    public DialogInUnisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clLayout, ImageView ivDescBottom, ImageView ivDescTop,
            ImageView ivIconName, CustomTextView tvContent, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayout = clLayout;
        this.ivDescBottom = ivDescBottom;
        this.ivDescTop = ivDescTop;
        this.ivIconName = ivIconName;
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static DialogInUnisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater semantics apply: when attachToRoot is true the tree is added to root, and
        // otherwise root only shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInUnisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogInUnisonBinding>inflateInternal(inflater, R.layout.dialog_in_unison, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInUnisonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInUnisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and the root element's layout
        // attributes have no container to resolve against.
        return ViewDataBinding.<DialogInUnisonBinding>inflateInternal(inflater, R.layout.dialog_in_unison, null, false, component);
    }

    public static DialogInUnisonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInUnisonBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library build the right binding class for the view; the result is
        // cast to this type.
        return (DialogInUnisonBinding)bind(component, view, R.layout.dialog_in_unison);
    }
}
