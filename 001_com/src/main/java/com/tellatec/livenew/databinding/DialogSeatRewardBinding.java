/*
 * Gives callers the six id-carrying views of the dialog_seat_reward layout: an ImageView, three
 * LinearLayouts, a RecyclerView and a TextView. The static inflate overloads end in
 * inflateInternal with R.layout.dialog_seat_reward, and the bind overloads wrap a root that
 * already exists. Both use DataBindingUtil's default component unless one is passed. The views
 * arrive only through the constructor, which a subclass calls after the tree has been mapped.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of dialog_seat_reward, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogSeatRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgRecyclerview;

  /**
   * The three LinearLayout fields differ only by id, so callers must pick the right field by name,
   * since their types do not tell them apart.
   */
  @NonNull
  public final LinearLayout llGoldContainer;

  @NonNull
  public final LinearLayout llMultipleContainer;

  @NonNull
  public final LinearLayout llMultipleLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Parameter order must stay aligned with the slot order the subclass casts in. _localFieldCount
   * is 0 there.
   */
  protected DialogSeatRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgRecyclerview,
      LinearLayout llGoldContainer,
      LinearLayout llMultipleContainer,
      LinearLayout llMultipleLayout,
      RecyclerView recyclerview,
      TextView tvLevelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgRecyclerview = ivBgRecyclerview;
    this.llGoldContainer = llGoldContainer;
    this.llMultipleContainer = llMultipleContainer;
    this.llMultipleLayout = llMultipleLayout;
    this.recyclerview = recyclerview;
    this.tvLevelName = tvLevelName;
  }

  /**
   * attachToRoot true adds the inflated tree to root. False uses root only for layout params.
   */
  @NonNull
  public static DialogSeatRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout_* attributes on the XML root wait until the view is attached.
   */
  @NonNull
  public static DialogSeatRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate reaches this method with the default component.
   */
  @NonNull
  @Deprecated
  public static DialogSeatRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSeatRewardBinding>inflateInternal(inflater, R.layout.dialog_seat_reward, root, attachToRoot, component);
  }

  /**
   * Same as the one-argument inflate, but with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static DialogSeatRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal returns the mapper's chosen subclass, typed as this class.
    return ViewDataBinding.<DialogSeatRewardBinding>inflateInternal(inflater, R.layout.dialog_seat_reward, null, false, component);
  }

  /**
   * Wraps a root that has already been inflated from dialog_seat_reward.
   */
  public static DialogSeatRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeatRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being made with this layout's id.
    return (DialogSeatRewardBinding)bind(component, view, R.layout.dialog_seat_reward);
  }
}
