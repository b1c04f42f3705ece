/*
 * Binds the fragment_study_center_learning_daiy_plan_item_view layout, whose root must be a
 * ConstraintLayout. inflate creates the view tree, and bind fetches three ImageViews, an optional
 * LinearLayout and four TextViews from it. Seven of those views are required and checked in order;
 * the first one absent aborts binding with a NullPointerException naming its id. llContainer alone
 * may be absent, so it is the only field callers must null-check.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class FragmentStudyCenterLearningDaiyPlanItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageLock;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Null when the inflated layout has no llContainer view; nothing else in bind depends on whether
   * it is present.
   */
  @Nullable
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDaiyPlanItemMore;

  @NonNull
  public final TextView tvDaiyPlanItemStatus;

  @NonNull
  public final TextView tvDaiyPlanItemSubtitle;

  @NonNull
  public final TextView tvDaiyPlanItemTitle;

  private FragmentStudyCenterLearningDaiyPlanItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageLock, @NonNull ImageView ivStatus,
      @Nullable LinearLayout llContainer, @NonNull TextView tvDaiyPlanItemMore,
      @NonNull TextView tvDaiyPlanItemStatus, @NonNull TextView tvDaiyPlanItemSubtitle,
      @NonNull TextView tvDaiyPlanItemTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageLock = ivImageLock;
    this.ivStatus = ivStatus;
    this.llContainer = llContainer;
    this.tvDaiyPlanItemMore = tvDaiyPlanItemMore;
    this.tvDaiyPlanItemStatus = tvDaiyPlanItemStatus;
    this.tvDaiyPlanItemSubtitle = tvDaiyPlanItemSubtitle;
    this.tvDaiyPlanItemTitle = tvDaiyPlanItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterLearningDaiyPlanItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterLearningDaiyPlanItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this layout's own root; a parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_study_center_learning_daiy_plan_item_view, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterLearningDaiyPlanItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each required lookup assigns id first and breaks out on null. For example, an absent
    // iv_status skips every later lookup, including llContainer, and the message names iv_status.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_lock;
      ImageView ivImageLock = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLock == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This view is optional: id is not reassigned and no break follows, so a null result is
      // stored as is. A later missing required view still reports its own id, not llContainer.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.llContainer);

      id = R.id.tv_daiy_plan_item_more;
      TextView tvDaiyPlanItemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiyPlanItemMore == null) {
        break missingId;
      }

      id = R.id.tv_daiy_plan_item_status;
      TextView tvDaiyPlanItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiyPlanItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_daiy_plan_item_subtitle;
      TextView tvDaiyPlanItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiyPlanItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_daiy_plan_item_title;
      TextView tvDaiyPlanItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiyPlanItemTitle == null) {
        break missingId;
      }

      // Reached only when all seven required views were found. The cast means a root other than
      // ConstraintLayout throws ClassCastException.
      return new FragmentStudyCenterLearningDaiyPlanItemViewBinding((ConstraintLayout) rootView,
          ivImage, ivImageLock, ivStatus, llContainer, tvDaiyPlanItemMore, tvDaiyPlanItemStatus,
          tvDaiyPlanItemSubtitle, tvDaiyPlanItemTitle);
    }
    // getResourceName gives the package:type/entry name of the id left set when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
