/*
 * Declares the item_mx_issue_option data binding, whose only view field is a TextView. Like the
 * category item, its inflate and bind overloads resolve either the default or a given component.
 * They then delegate to ViewDataBinding with the item_mx_issue_option layout id, and the concrete
 * subclass is created inside those calls.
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

public abstract class ItemMxIssueOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIssue;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  public ItemMxIssueOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIssue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIssue = tvIssue;
  }

  @NonNull
  public static ItemMxIssueOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_mx_issue_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMxIssueOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMxIssueOptionBinding>inflateInternal(inflater, R.layout.item_mx_issue_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMxIssueOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_mx_issue_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMxIssueOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMxIssueOptionBinding>inflateInternal(inflater, R.layout.item_mx_issue_option, null, false, component);
  }

  public static ItemMxIssueOptionBinding bind(@NonNull View view) {
    // Reuses the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMxIssueOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_mx_issue_option, so the base bind
    // yields this binding type.
    return (ItemMxIssueOptionBinding)bind(component, view, R.layout.item_mx_issue_option);
  }
}
