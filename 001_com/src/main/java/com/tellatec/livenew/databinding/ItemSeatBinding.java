/*
 * Declares the typed view fields for the item_seat layout, along with static entry points that
 * produce a binding either by inflating that layout or by wrapping a view that is already
 * inflated. Each overload without a component forwards to its sibling, passing DataBindingUtil's
 * default component. The overloads that take a component delegate to ViewDataBinding, which picks
 * the concrete subclass from the layout id. All fields are final and set once in the constructor,
 * so a subclass must supply every view in a single call.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSeatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final View levelHolder;

  @NonNull
  public final View nameHolder;

  @NonNull
  public final TextView tvBackGround;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass views they have already found in the inflated hierarchy, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public ItemSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemLayout, Guideline guideline, ImageView ivHat,
      ShapeableImageView ivHead, View levelHolder, View nameHolder, TextView tvBackGround,
      TextView tvLevel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemLayout = clItemLayout;
    this.guideline = guideline;
    this.ivHat = ivHat;
    this.ivHead = ivHead;
    this.levelHolder = levelHolder;
    this.nameHolder = nameHolder;
    this.tvBackGround = tvBackGround;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Deprecated
  public static ItemSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding looked up for R.layout.item_seat is an ItemSeatBinding, so the
    // view must come from that layout.
    return (ItemSeatBinding)bind(component, view, R.layout.item_seat);
  }

  public static ItemSeatBinding bind(@NonNull View view) {
    // This is the usual entry point when a list item view already exists, for example one handed
    // to a view holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, though root may still be used to
    // build its layout parameters.
    return ViewDataBinding.<ItemSeatBinding>inflateInternal(inflater, R.layout.item_seat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view whose root layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<ItemSeatBinding>inflateInternal(inflater, R.layout.item_seat, null, false, component);
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
