/*
 * Declares the typed view fields of the item_mx_issue_category layout on the data-binding base
 * class: a flow layout of tags, a category title and an indicator view. The static inflate and
 * bind overloads either supply the default binding component or take one from the caller. All of
 * them end in ViewDataBinding's inflateInternal or bind with this layout id, which create the
 * concrete binding. Because the class is abstract, instances come only from those calls.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mingxi.ui.view.MxFlowLayout;

public abstract class ItemMxIssueCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MxFlowLayout flTags;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final View vIndicator;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete subclass passes
   * 0.
   */
  public ItemMxIssueCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MxFlowLayout flTags, TextView tvCategoryTitle, View vIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTags = flTags;
    this.tvCategoryTitle = tvCategoryTitle;
    this.vIndicator = vIndicator;
  }

  @NonNull
  public static ItemMxIssueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_mx_issue_category, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMxIssueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which concrete binding to build for the inflated tree.
    return ViewDataBinding.<ItemMxIssueCategoryBinding>inflateInternal(inflater, R.layout.item_mx_issue_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMxIssueCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_mx_issue_category, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMxIssueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMxIssueCategoryBinding>inflateInternal(inflater, R.layout.item_mx_issue_category, null, false, component);
  }

  public static ItemMxIssueCategoryBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMxIssueCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mx_issue_category, so the base bind returns
    // this binding type for it.
    return (ItemMxIssueCategoryBinding)bind(component, view, R.layout.item_mx_issue_category);
  }
}
