/*
 * Holds typed references to the eight views of the dialog_magic_coin layout: a FrameLayout
 * container, an ImageView, three TextViews, two plain Views and a CircleLoadingView. The static
 * inflate overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(), and the two that take a component call
 * ViewDataBinding.inflateInternal with R.layout.dialog_magic_coin. bind wraps a tree that has
 * already been inflated. Subclasses find the views and pass them to the constructor, which stores
 * them unchanged.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.tellatec.uicomponent.CircleLoadingView;

public abstract class DialogMagicCoinBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flMagicCoinStateLayout;

    @NonNull
    public final ImageView ivMagicCoinMyCoin;

    @NonNull
    public final TextView tvMagicCoinExchangeText;

    @NonNull
    public final TextView tvMagicCoinObtainInLesson;

    @NonNull
    public final TextView tvMagicCoinTotal;

    /**
     * Typed as a plain View, so callers only get View methods on it without a cast.
     */
    @NonNull
    public final View vMagicCoinDivideLine;

    /**
     * Comes from the uicomponent library rather than the platform, so the layout must declare that
     * exact class at this id.
     */
    @NonNull
    public final CircleLoadingView vMagicCoinLoading;

    @NonNull
    public final View viewMagicCoinTotalBg;

    /**
     * The eight views arrive in field declaration order and are assigned as given;
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields.
     */
    public DialogMagicCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flMagicCoinStateLayout, ImageView ivMagicCoinMyCoin,
            TextView tvMagicCoinExchangeText, TextView tvMagicCoinObtainInLesson,
            TextView tvMagicCoinTotal, View vMagicCoinDivideLine, CircleLoadingView vMagicCoinLoading,
            View viewMagicCoinTotalBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMagicCoinStateLayout = flMagicCoinStateLayout;
        this.ivMagicCoinMyCoin = ivMagicCoinMyCoin;
        this.tvMagicCoinExchangeText = tvMagicCoinExchangeText;
        this.tvMagicCoinObtainInLesson = tvMagicCoinObtainInLesson;
        this.tvMagicCoinTotal = tvMagicCoinTotal;
        this.vMagicCoinDivideLine = vMagicCoinDivideLine;
        this.vMagicCoinLoading = vMagicCoinLoading;
        this.viewMagicCoinTotalBg = viewMagicCoinTotalBg;
    }

    @NonNull
    public static DialogMagicCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root
        // only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMagicCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMagicCoinBinding>inflateInternal(inflater, R.layout.dialog_magic_coin, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMagicCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMagicCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent with false, so nothing is attached and the root element's layout
        // attributes are not resolved against a container.
        return ViewDataBinding.<DialogMagicCoinBinding>inflateInternal(inflater, R.layout.dialog_magic_coin, null, false, component);
    }

    public static DialogMagicCoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMagicCoinBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the layout id to the library, which chooses the binding class for the view; the
        // result is cast to this type.
        return (DialogMagicCoinBinding)bind(component, view, R.layout.dialog_magic_coin);
    }
}
