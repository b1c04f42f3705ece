/*
 * Gives callers direct references to the nine id-carrying views of the dialog_magic_coin_rank
 * layout, so they reach them without findViewById. Every static inflate overload ends in
 * inflateInternal with that layout id: the three-argument form goes through the four-argument
 * form, and the one-argument form goes through the two-argument form. The bind overloads wrap a
 * root that is already inflated. Both paths use the default binding component unless a component
 * is passed. The constructor only receives views a subclass has already found, so this class holds
 * no lookup logic of its own.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tellatec.uicomponent.CircleLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of dialog_magic_coin_rank, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class DialogMagicCoinRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMagicCoinRankStateLayout;

  /**
   * The two radio buttons are separate fields, so callers can check or test each one directly
   * rather than only through the group's checked id.
   */
  @NonNull
  public final RadioButton rbtnMagicCoinRankClass;

  @NonNull
  public final RadioButton rbtnMagicCoinRankSubclass;

  @NonNull
  public final RadioGroup rgMagicCoinRankGroup;

  @NonNull
  public final RecyclerView rvMagicCoinRankList;

  @NonNull
  public final TextView tvMagicCoinRankMyselfName;

  @NonNull
  public final TextView tvMagicCoinRankMyselfRank;

  @NonNull
  public final TextView tvMagicCoinRankMyselfValue;

  @NonNull
  public final CircleLoadingView vMagicCoinRankLoading;

  /**
   * Subclasses call this with views already pulled from the inflated tree. _localFieldCount is the
   * number of observable fields the binding tracks, and the shown implementation passes 0.
   */
  protected DialogMagicCoinRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMagicCoinRankStateLayout,
      RadioButton rbtnMagicCoinRankClass,
      RadioButton rbtnMagicCoinRankSubclass,
      RadioGroup rgMagicCoinRankGroup,
      RecyclerView rvMagicCoinRankList,
      TextView tvMagicCoinRankMyselfName,
      TextView tvMagicCoinRankMyselfRank,
      TextView tvMagicCoinRankMyselfValue,
      CircleLoadingView vMagicCoinRankLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMagicCoinRankStateLayout = flMagicCoinRankStateLayout;
    this.rbtnMagicCoinRankClass = rbtnMagicCoinRankClass;
    this.rbtnMagicCoinRankSubclass = rbtnMagicCoinRankSubclass;
    this.rgMagicCoinRankGroup = rgMagicCoinRankGroup;
    this.rvMagicCoinRankList = rvMagicCoinRankList;
    this.tvMagicCoinRankMyselfName = tvMagicCoinRankMyselfName;
    this.tvMagicCoinRankMyselfRank = tvMagicCoinRankMyselfRank;
    this.tvMagicCoinRankMyselfValue = tvMagicCoinRankMyselfValue;
    this.vMagicCoinRankLoading = vMagicCoinRankLoading;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the dialog's root view. With
   * true, the view is also added to root.
   */
  @NonNull
  public static DialogMagicCoinRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout_* attributes on the XML root have nothing to resolve against
   * until the view is added to a container.
   */
  @NonNull
  public static DialogMagicCoinRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Two of the public inflate calls funnel into this method. A null component means no custom
   * binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static DialogMagicCoinRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete subclass that the binding mapper picks for the inflated
    // layout, typed as this abstract class.
    return ViewDataBinding.<DialogMagicCoinRankBinding>inflateInternal(inflater, R.layout.dialog_magic_coin_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMagicCoinRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMagicCoinRankBinding>inflateInternal(inflater, R.layout.dialog_magic_coin_rank, null, false, component);
  }

  /**
   * Use for a view that is already the root of dialog_magic_coin_rank, for example one inflated by
   * other code and later wrapped.
   */
  public static DialogMagicCoinRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMagicCoinRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by R.layout.dialog_magic_coin_rank, so the
    // result is a binding of this layout.
    return (DialogMagicCoinRankBinding)bind(component, view, R.layout.dialog_magic_coin_rank);
  }
}
