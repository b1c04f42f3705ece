/*
 * Gives callers the three id-carrying views of the dialog_select_role layout: a plain View, a
 * TextView and a RecyclerView. The inflate overloads end in inflateInternal with
 * R.layout.dialog_select_role, and the bind overloads wrap a root that already exists. Both
 * default to DataBindingUtil's component. The constructor only stores views that a subclass has
 * already found.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of dialog_select_role, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogSelectRoleBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View extLayout;

  @NonNull
  public final TextView roleConfirm;

  @NonNull
  public final RecyclerView roleRecycleView;

  /**
   * Called by the subclass with mapped views and 0 observable fields.
   */
  protected DialogSelectRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View extLayout,
      TextView roleConfirm,
      RecyclerView roleRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extLayout = extLayout;
    this.roleConfirm = roleConfirm;
    this.roleRecycleView = roleRecycleView;
  }

  /**
   * root supplies layout params, and it also becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation, so XML layout params on the root are applied later on attach.
   */
  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload delegates here with the default component.
   */
  @NonNull
  @Deprecated
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectRoleBinding>inflateInternal(inflater, R.layout.dialog_select_role, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the one-argument inflate with a chosen component.
    return ViewDataBinding.<DialogSelectRoleBinding>inflateInternal(inflater, R.layout.dialog_select_role, null, false, component);
  }

  /**
   * Wraps an existing root of dialog_select_role.
   */
  public static DialogSelectRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this layout's id.
    return (DialogSelectRoleBinding)bind(component, view, R.layout.dialog_select_role);
  }
}
