/*
 * Binds the read_plan_list_view layout, a LinearLayout root with a RecyclerView list and a title
 * TextView. inflate always ends in bind; bind can also take a root built elsewhere. bind finds
 * both children once, fails with the first missing id, and otherwise returns a holder whose fields
 * stay fixed for its life.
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

/**
 * tips:该类型文件是通过ViewBinding自动生成的，用于绑定布局，请谨慎修改，以免造成不必要的错误
 */
public final class ReadPlanListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStudyPlanList;

  @NonNull
  public final TextView tvStudyPlanListTitle;

  private ReadPlanListViewBinding(@NonNull LinearLayout rootView,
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
  public static ReadPlanListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadPlanListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is attached solely by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.read_plan_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadPlanListViewBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the title, and id is left on whichever lookup failed first; with
    // both absent the message names rv_study_plan_list.
    missingId: {
      id = R.id.rv_study_plan_list;
      RecyclerView rvStudyPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPlanList == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_list_title;
      TextView tvStudyPlanListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanListTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a root of another type fails here.
      return new ReadPlanListViewBinding((LinearLayout) rootView, rvStudyPlanList,
          tvStudyPlanListTitle);
    }
    // Resolving the id to its resource name makes the exception text name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
