/*
 * Declares the abstract binding for the dialog_sign_reward layout. It keeps final references to
 * three LinearLayouts and a TextView, which a concrete subclass supplies through the protected
 * constructor. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in the library's bind, always with R.layout.dialog_sign_reward. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of dialog_sign_reward, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogSignRewardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGoldContainer;

  @NonNull
  public final LinearLayout llMultipleContainer;

  @NonNull
  public final LinearLayout llMultipleLayout;

  @NonNull
  public final TextView title;

  /**
   * The view arguments follow field-name order. DialogSignRewardBindingImpl fills them from slots
   * 1 to 4 in that same order, and _localFieldCount arrives as 0.
   */
  protected DialogSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGoldContainer,
      LinearLayout llMultipleContainer,
      LinearLayout llMultipleLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoldContainer = llGoldContainer;
    this.llMultipleContainer = llMultipleContainer;
    this.llMultipleLayout = llMultipleLayout;
    this.title = title;
  }

  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload so that one inflateInternal call serves both paths.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only gives layout params and the inflated tree stays
    // detached.
    return ViewDataBinding.<DialogSignRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<DialogSignRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_reward, null, false, component);
  }

  public static DialogSignRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by the dialog_sign_reward layout id, then
    // casts it to this type.
    return (DialogSignRewardBinding)bind(component, view, R.layout.dialog_sign_reward);
  }
}
