/*
 * Holds typed references to the views of the item_view_develop_learning_plan layout: an inner
 * ConstraintLayout, a bottom-right image and three text views, all under a FrameLayout root.
 * Control passes from either inflate overload to bind, which finds each of the five children by ID
 * in a fixed order. bind calls the private constructor only when all five are found, so every
 * public field is non-null on any instance it returns. A missing child ends bind with a
 * NullPointerException naming that child's resource.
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

public final class ItemViewDevelopLearningPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDevelopLearningPlanAuto;

  @NonNull
  public final ImageView ivRightBottom;

  @NonNull
  public final TextView tvDevelopLearningPlanBtn;

  @NonNull
  public final TextView tvDevelopLearningPlanSubtitle;

  @NonNull
  public final TextView tvDevelopLearningPlanTitle;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ItemViewDevelopLearningPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDevelopLearningPlanAuto, @NonNull ImageView ivRightBottom,
      @NonNull TextView tvDevelopLearningPlanBtn, @NonNull TextView tvDevelopLearningPlanSubtitle,
      @NonNull TextView tvDevelopLearningPlanTitle) {
    this.rootView = rootView;
    this.clDevelopLearningPlanAuto = clDevelopLearningPlanAuto;
    this.ivRightBottom = ivRightBottom;
    this.tvDevelopLearningPlanBtn = tvDevelopLearningPlanBtn;
    this.tvDevelopLearningPlanSubtitle = tvDevelopLearningPlanSubtitle;
    this.tvDevelopLearningPlanTitle = tvDevelopLearningPlanTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDevelopLearningPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDevelopLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on. Attaching here would make inflate return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.item_view_develop_learning_plan, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDevelopLearningPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if cl_develop_learning_plan_auto and iv_right_bottom are found but
    // tv_develop_learning_plan_btn is not, the break leaves id on tv_develop_learning_plan_btn and
    // the remaining two IDs are never searched.
    missingId: {
      id = R.id.cl_develop_learning_plan_auto;
      ConstraintLayout clDevelopLearningPlanAuto = ViewBindings.findChildViewById(rootView, id);
      if (clDevelopLearningPlanAuto == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      ImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_develop_learning_plan_btn;
      TextView tvDevelopLearningPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopLearningPlanBtn == null) {
        break missingId;
      }

      id = R.id.tv_develop_learning_plan_subtitle;
      TextView tvDevelopLearningPlanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopLearningPlanSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_develop_learning_plan_title;
      TextView tvDevelopLearningPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopLearningPlanTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new ItemViewDevelopLearningPlanBinding((FrameLayout) rootView,
          clDevelopLearningPlanAuto, ivRightBottom, tvDevelopLearningPlanBtn,
          tvDevelopLearningPlanSubtitle, tvDevelopLearningPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
