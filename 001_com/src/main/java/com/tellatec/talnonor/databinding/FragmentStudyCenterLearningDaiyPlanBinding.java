/*
 * Binds the fragment_study_center_learning_daiy_plan layout, whose root must be a LinearLayout.
 * inflate builds the view tree and passes its root to bind, which requires a RecyclerView and
 * three TextViews under it and stores them in an immutable holder. Lookups run in field order and
 * stop at the first absent id, which is reported by name in a NullPointerException. No instance is
 * created unless all four views are found.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;

public final class FragmentStudyCenterLearningDaiyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStudyArrangeShow;

  @NonNull
  public final TextView tvGotoStudyArrange;

  @NonNull
  public final TextView tvLookAllPlan;

  @NonNull
  public final TextView tvNoStudyArrange;

  private FragmentStudyCenterLearningDaiyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStudyArrangeShow, @NonNull TextView tvGotoStudyArrange,
      @NonNull TextView tvLookAllPlan, @NonNull TextView tvNoStudyArrange) {
    this.rootView = rootView;
    this.rvStudyArrangeShow = rvStudyArrangeShow;
    this.tvGotoStudyArrange = tvGotoStudyArrange;
    this.tvLookAllPlan = tvLookAllPlan;
    this.tvNoStudyArrange = tvNoStudyArrange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterLearningDaiyPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterLearningDaiyPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand below, so bind always
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R$layout.fragment_study_center_learning_daiy_plan, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterLearningDaiyPlanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // If both tv_look_all_plan and tv_no_study_arrange are absent, the break at tv_look_all_plan
    // leaves id on that value, so only it appears in the message.
    missingId: {
      id = R$id.rv_study_arrange_show;
      RecyclerView rvStudyArrangeShow = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyArrangeShow == null) {
        break missingId;
      }

      id = R$id.tv_goto_study_arrange;
      TextView tvGotoStudyArrange = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoStudyArrange == null) {
        break missingId;
      }

      id = R$id.tv_look_all_plan;
      TextView tvLookAllPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllPlan == null) {
        break missingId;
      }

      id = R$id.tv_no_study_arrange;
      TextView tvNoStudyArrange = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStudyArrange == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentStudyCenterLearningDaiyPlanBinding((LinearLayout) rootView,
          rvStudyArrangeShow, tvGotoStudyArrange, tvLookAllPlan, tvNoStudyArrange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
