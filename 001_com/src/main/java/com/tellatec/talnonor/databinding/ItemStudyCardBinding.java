/*
 * Binds the item_study_card layout, a LinearLayout root holding a title TextView and a
 * RecyclerView. The inflate overloads build the tree and call bind. bind resolves the list first
 * and then the title, and builds the holder only when both exist.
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

import com.tellatec.talnonor.R;

public final class ItemStudyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStudyPlanList;

  @NonNull
  public final TextView tvStudyPlanListTitle;

  private ItemStudyCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStudyPlanList, @NonNull TextView tvStudyPlanListTitle) {
    this.rootView = rootView;
    this.rvStudyPlanList = rvStudyPlanList;
    this.tvStudyPlanListTitle = tvStudyPlanListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return this layout's root, which bind casts to
    // LinearLayout. parent just provides layout params.
    View root = inflater.inflate(R.layout.item_study_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCardBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_study_plan_list;
      // Only finds the list. No adapter or layout manager is set in this class.
      RecyclerView rvStudyPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPlanList == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_list_title;
      TextView tvStudyPlanListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanListTitle == null) {
        break missingId;
      }

      return new ItemStudyCardBinding((LinearLayout) rootView, rvStudyPlanList,
          tvStudyPlanListTitle);
    }
    // If the list is missing, the message names rv_study_plan_list even when the title is also
    // absent, because the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
