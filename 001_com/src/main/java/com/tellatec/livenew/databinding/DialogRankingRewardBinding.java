/*
 * Gives callers the single RecyclerView of the dialog_ranking_reward layout. The inflate overloads
 * funnel into inflateInternal with that layout id, and the bind overloads wrap a root that already
 * exists. Both default to DataBindingUtil's component when none is passed.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of dialog_ranking_reward, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogRankingRewardBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's lookup. It stays valid only while the layout has a view with
   * id recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount is 0 in the shown subclass, since nothing is observed.
   */
  protected DialogRankingRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * Root supplies layout params, and it also becomes the parent when attachToRoot is true.
   */
  @NonNull
  public static DialogRankingRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so root layout params from XML are not resolved yet.
   */
  @NonNull
  public static DialogRankingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Other inflate calls delegate here. A null component means no custom binding adapters are used.
   */
  @NonNull
  @Deprecated
  public static DialogRankingRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRankingRewardBinding>inflateInternal(inflater, R.layout.dialog_ranking_reward, root, attachToRoot, component);
  }

  /**
   * Passes null and false, which matches the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static DialogRankingRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRankingRewardBinding>inflateInternal(inflater, R.layout.dialog_ranking_reward, null, false, component);
  }

  /**
   * Wraps an existing root of this layout rather than inflating a new one.
   */
  public static DialogRankingRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankingRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by R.layout.dialog_ranking_reward.
    return (DialogRankingRewardBinding)bind(component, view, R.layout.dialog_ranking_reward);
  }
}
