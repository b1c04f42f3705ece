/*
 * Binds the item_read_plan layout under a ConstraintLayout root. It exposes a text button, a cover
 * image, a tag image and two text views as typed final fields. inflate creates the tree, and bind
 * resolves the five children by id, failing at the first one missing. The tag view is an ImageView
 * in both its field type and its lookup, so it offers ImageView methods, not TextView ones.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemReadPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartStudy;

  @NonNull
  public final ImageView ivPlanCover;

  @NonNull
  public final ImageView tvPermanentTag;

  @NonNull
  public final TextView tvPlanProgress;

  @NonNull
  public final TextView tvPlanTitle;

  private ItemReadPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStartStudy,
      @NonNull ImageView ivPlanCover, @NonNull ImageView tvPermanentTag,
      @NonNull TextView tvPlanProgress, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.btnStartStudy = btnStartStudy;
    this.ivPlanCover = ivPlanCover;
    this.tvPermanentTag = tvPermanentTag;
    this.tvPlanProgress = tvPlanProgress;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns this layout's own ConstraintLayout
    // root for bind to cast.
    View root = inflater.inflate(R.layout.item_read_plan, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadPlanBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_start_study;
      TextView btnStartStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStudy == null) {
        break missingId;
      }

      id = R.id.iv_plan_cover;
      ImageView ivPlanCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanCover == null) {
        break missingId;
      }

      id = R.id.tv_permanent_tag;
      // The generic lookup takes ImageView from the assignment, so a view of another class under
      // this id would fail with ClassCastException here.
      ImageView tvPermanentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentTag == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a ConstraintLayout fails
      // this cast.
      return new ItemReadPlanBinding((ConstraintLayout) rootView, btnStartStudy, ivPlanCover,
          tvPermanentTag, tvPlanProgress, tvPlanTitle);
    }
    // If btn_start_study is missing, the message names it, and none of the other four ids are
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
