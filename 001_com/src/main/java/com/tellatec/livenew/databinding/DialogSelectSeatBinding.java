/*
 * Declares the abstract binding for the dialog_select_seat layout. It holds final references to
 * five views with ids, which a concrete subclass passes in through the protected constructor. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in the
 * library's bind, always with R.layout.dialog_select_seat. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of dialog_select_seat, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogSelectSeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView seatConfirm;

  @NonNull
  public final TextView tvRandomChoose;

  @NonNull
  public final TextView tvRandomTip;

  /**
   * Called by a subclass with views it has already located. _localFieldCount is the number of
   * observable fields the subclass tracks; DialogSelectSeatBindingImpl passes 0.
   */
  protected DialogSelectSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgRecyclerview,
      RecyclerView recyclerview,
      TextView seatConfirm,
      TextView tvRandomChoose,
      TextView tvRandomTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgRecyclerview = ivBgRecyclerview;
    this.recyclerview = recyclerview;
    this.seatConfirm = seatConfirm;
    this.tvRandomChoose = tvRandomChoose;
    this.tvRandomTip = tvRandomTip;
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which resource to inflate and which binding to build.
    // When attachToRoot is false, root only supplies layout params and the tree is not added to
    // it.
    return ViewDataBinding.<DialogSelectSeatBinding>inflateInternal(inflater, R.layout.dialog_select_seat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogSelectSeatBinding>inflateInternal(inflater, R.layout.dialog_select_seat, null, false, component);
  }

  public static DialogSelectSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view tree that is already inflated, looked up by the
    // dialog_select_seat layout id, and casts the result to this type.
    return (DialogSelectSeatBinding)bind(component, view, R.layout.dialog_select_seat);
  }
}
