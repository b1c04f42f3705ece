/*
 * Binds the eight child views of the item_course_item layout, rooted in a FrameLayout, to typed
 * fields. Callers inflate through inflate or wrap an existing tree through bind, and both paths
 * end in bind. bind resolves the ids in order and builds the instance only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

/**
 * Instances are made only by bind, so each public field refers to a view found under the root.
 */
public final class ItemCourseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different view from the FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemCourseItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivCover, @NonNull ImageView ivSelect, @NonNull TextView tvCurrent,
      @NonNull TextView tvSelect, @NonNull TextView tvTemp, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvCurrent = tvCurrent;
    this.tvSelect = tvSelect;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attach.
   */
  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params from it without attaching, which leaves the
    // one addView below.
    View root = inflater.inflate(R.layout.item_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all eight ids below; the cast happens only after every
   * lookup succeeds.
   */
  @NonNull
  public static ItemCourseItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Breaking out keeps id at the first missing view; the return inside is the only exit on
    // success.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemCourseItemBinding((FrameLayout) rootView, clBg, ivCover, ivSelect, tvCurrent,
          tvSelect, tvTemp, tvTitle, tvTotal);
    }
    // getResourceName gives the full name, such as "com.tellatec.talnonor:id/tv_temp" when tv_temp
    // is the first missing view, so only the earliest miss in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
