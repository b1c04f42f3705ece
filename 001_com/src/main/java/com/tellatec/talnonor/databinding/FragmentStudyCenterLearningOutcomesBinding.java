/*
 * Binds the fragment_study_center_learning_outcomes layout, whose root must be a ConstraintLayout,
 * to a holder of twelve required children: a nested ConstraintLayout, two SeekBars and nine
 * TextViews. inflate produces the view tree and passes its root to bind, which looks the children
 * up in a fixed order and builds the holder only when every one is found. The first absent id ends
 * the search and is reported by its resource name in a NullPointerException, so a returned
 * instance never has a null field.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;

public final class FragmentStudyCenterLearningOutcomesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is found by id like the other children rather
   * than taken from rootView.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final SeekBar progressBarStudy;

  @NonNull
  public final SeekBar progressBarStudy1;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTemp;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed; it stores the
   * references without further checks.
   */
  private FragmentStudyCenterLearningOutcomesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull SeekBar progressBarStudy,
      @NonNull SeekBar progressBarStudy1, @NonNull TextView tvAchievement,
      @NonNull TextView tvCurrent, @NonNull TextView tvCurrentTemp, @NonNull TextView tvLook,
      @NonNull TextView tvNoPlan, @NonNull TextView tvTarget, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTemp, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.progressBarStudy = progressBarStudy;
    this.progressBarStudy1 = progressBarStudy1;
    this.tvAchievement = tvAchievement;
    this.tvCurrent = tvCurrent;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvLook = tvLook;
    this.tvNoPlan = tvNoPlan;
    this.tvTarget = tvTarget;
    this.tvTotal = tvTotal;
    this.tvTotalTemp = tvTotalTemp;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterLearningOutcomesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterLearningOutcomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the returned root is this layout's own view,
    // which bind needs. The parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R$layout.fragment_study_center_learning_outcomes, parent, false);
    // Attaching by hand needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterLearningOutcomesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups follow declaration order, so when several views are absent only the earliest is
    // named. For example, if tv_look and tv_week are both absent, the break at tv_look leaves id
    // there and tv_week is never searched.
    missingId: {
      id = R$id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R$id.progress_bar_study;
      SeekBar progressBarStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStudy == null) {
        break missingId;
      }

      id = R$id.progress_bar_study1;
      SeekBar progressBarStudy1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStudy1 == null) {
        break missingId;
      }

      id = R$id.tv_achievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R$id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R$id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R$id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R$id.tv_no_plan;
      TextView tvNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlan == null) {
        break missingId;
      }

      id = R$id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R$id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R$id.tv_total_temp;
      TextView tvTotalTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTemp == null) {
        break missingId;
      }

      id = R$id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException,
      // separate from the missing-view path below.
      return new FragmentStudyCenterLearningOutcomesBinding((ConstraintLayout) rootView, clProgress,
          progressBarStudy, progressBarStudy1, tvAchievement, tvCurrent, tvCurrentTemp, tvLook,
          tvNoPlan, tvTarget, tvTotal, tvTotalTemp, tvWeek);
    }
    // Reached only by a break; id then still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
