/*
 * Gives callers the four id-carrying views of the dialog_magic_list layout: three TextViews and a
 * plain View. The inflate overloads all end in inflateInternal with R.layout.dialog_magic_list,
 * and the bind overloads wrap a root that already exists. Both use the default component unless a
 * component is passed. Views reach this class only through the constructor, which a subclass calls
 * after finding them.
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

/**
 * Binding of dialog_magic_list, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogMagicListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMagicListMagicBoxValue;

  @NonNull
  public final TextView tvMagicListMagicCardValue;

  @NonNull
  public final TextView tvMagicListMagicCoinValue;

  /**
   * Typed as View rather than a widget, so callers can only use View methods on it without a cast.
   */
  @NonNull
  public final View viewMagicListMagicCoinBg;

  /**
   * Stores references only and inflates nothing. The subclass passes 0 for _localFieldCount
   * because the layout observes no fields.
   */
  protected DialogMagicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMagicListMagicBoxValue,
      TextView tvMagicListMagicCardValue,
      TextView tvMagicListMagicCoinValue,
      View viewMagicListMagicCoinBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMagicListMagicBoxValue = tvMagicListMagicBoxValue;
    this.tvMagicListMagicCardValue = tvMagicListMagicCardValue;
    this.tvMagicListMagicCoinValue = tvMagicListMagicCoinValue;
    this.viewMagicListMagicCoinBg = viewMagicListMagicCoinBg;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. Root still supplies layout
   * params either way.
   */
  @NonNull
  public static DialogMagicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so XML layout params on the root are not applied until the view is
   * attached.
   */
  @NonNull
  public static DialogMagicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload reaches this method with the default component filled in.
   */
  @NonNull
  @Deprecated
  public static DialogMagicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass that the binding mapper chose for the inflated layout.
    return ViewDataBinding.<DialogMagicListBinding>inflateInternal(inflater, R.layout.dialog_magic_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMagicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMagicListBinding>inflateInternal(inflater, R.layout.dialog_magic_list, null, false, component);
  }

  /**
   * For a root of dialog_magic_list that already exists, for example one created elsewhere in the
   * dialog.
   */
  public static DialogMagicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMagicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made with this layout's id.
    return (DialogMagicListBinding)bind(component, view, R.layout.dialog_magic_list);
  }
}
