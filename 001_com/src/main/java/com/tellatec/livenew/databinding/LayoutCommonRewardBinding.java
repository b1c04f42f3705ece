/*
 * Declares the typed view fields for the layout_common_reward layout, along with static factories
 * that inflate that layout or bind an existing view from it. The views include a root
 * ConstraintLayout, a constraint Placeholder, four icons and three LinearLayout containers.
 * Factories without a component pass DataBindingUtil's default component to their sibling
 * overload. Those that take a component delegate to ViewDataBinding, which returns the concrete
 * subclass registered for the layout id. Every field is final and set only in the constructor, so
 * a subclass must supply all nine views at once.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutCommonRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * A ConstraintLayout Placeholder, which can take over the position of another view that it
   * references by id.
   */
  @NonNull
  public final Placeholder holderView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llGoldContainer;

  @NonNull
  public final LinearLayout llMultipleContainer;

  @NonNull
  public final LinearLayout llMultipleLayout;

  /**
   * Views are passed in field order and stored without checks; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public LayoutCommonRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, Placeholder holderView, ImageView ivGold, ImageView ivIcon,
      ImageView ivPlus, ImageView ivTip, LinearLayout llGoldContainer,
      LinearLayout llMultipleContainer, LinearLayout llMultipleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.holderView = holderView;
    this.ivGold = ivGold;
    this.ivIcon = ivIcon;
    this.ivPlus = ivPlus;
    this.ivTip = ivTip;
    this.llGoldContainer = llGoldContainer;
    this.llMultipleContainer = llMultipleContainer;
    this.llMultipleLayout = llMultipleLayout;
  }

  @Deprecated
  public static LayoutCommonRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.layout_common_reward is a
    // LayoutCommonRewardBinding, so the view must come from that layout.
    return (LayoutCommonRewardBinding)bind(component, view, R.layout.layout_common_reward);
  }

  public static LayoutCommonRewardBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false the caller must add it.
    return ViewDataBinding.<LayoutCommonRewardBinding>inflateInternal(inflater, R.layout.layout_common_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and its root layout parameters are not
    // resolved.
    return ViewDataBinding.<LayoutCommonRewardBinding>inflateInternal(inflater, R.layout.layout_common_reward, null, false, component);
  }

  @NonNull
  public static LayoutCommonRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
