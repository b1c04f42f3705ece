/*
 * Binds the item_study_default layout, whose root is a FrameLayout, to typed references for that
 * root and five descendants. inflate creates the tree and calls bind; bind resolves each id in
 * turn and throws on the first one missing, naming it. The flDefault field is the root itself
 * rather than a separate child.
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

public final class ItemStudyDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clHolder;

  /**
   * The same object as rootView, because bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTopMark;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemStudyDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clHolder, @NonNull FrameLayout flDefault,
      @NonNull ImageView ivCover, @NonNull ImageView ivTopMark, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHolder = clHolder;
    this.flDefault = flDefault;
    this.ivCover = ivCover;
    this.ivTopMark = ivTopMark;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_holder;
      ConstraintLayout clHolder = ViewBindings.findChildViewById(rootView, id);
      if (clHolder == null) {
        break missingId;
      }

      // No id is searched for this field, because the root is this view itself, so it can never be
      // reported as missing.
      FrameLayout flDefault = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_top_mark;
      ImageView ivTopMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMark == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeeded; the root is passed twice, as rootView
      // and as flDefault.
      return new ItemStudyDefaultBinding((FrameLayout) rootView, clHolder, flDefault, ivCover,
          ivTopMark, tvNumber, tvTitle);
    }
    // id holds whichever lookup failed; for example, a missing tv_number produces a message ending
    // in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
