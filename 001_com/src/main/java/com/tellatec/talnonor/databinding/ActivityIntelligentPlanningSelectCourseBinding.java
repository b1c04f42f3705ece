/*
 * Binds the activity_intelligent_planning_select_course layout to typed fields, one of which is an
 * included layout wrapped in its own CommonRoundBtnBinding. inflate builds the tree and bind
 * resolves five ids in alphabetical order under the LinearLayout root. It builds the nested
 * binding as soon as the include's root is found, then goes on with the rest. The constructor runs
 * only after every lookup succeeds, so all fields are non-null.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.plan.ui.view.PlanSelectCourseView;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.databinding.CommonRoundBtnBinding;

public final class ActivityIntelligentPlanningSelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView header;

  @NonNull
  public final CommonRoundBtnBinding includeCommit;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final PlanSelectCourseView pscv;

  @NonNull
  public final RelativeLayout rlCenter;

  private ActivityIntelligentPlanningSelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView header, @NonNull CommonRoundBtnBinding includeCommit,
      @NonNull LinearLayout llTop, @NonNull PlanSelectCourseView pscv,
      @NonNull RelativeLayout rlCenter) {
    this.rootView = rootView;
    this.header = header;
    this.includeCommit = includeCommit;
    this.llTop = llTop;
    this.pscv = pscv;
    this.rlCenter = rlCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentPlanningSelectCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentPlanningSelectCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below so that the view passed to bind is the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_intelligent_planning_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentPlanningSelectCourseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view; e.g. with
    // header and include_commit present but ll_top absent, the message names ll_top.
    missingId: {
      id = R.id.header;
      CommonHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include_commit;
      // Held as a plain View because only the root of the included layout is needed here; its
      // children are resolved by the nested binding below.
      View includeCommit = ViewBindings.findChildViewById(rootView, id);
      if (includeCommit == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding type, so callers reach its inner views through
      // includeCommit instead of through fields of this class.
      CommonRoundBtnBinding binding_includeCommit = CommonRoundBtnBinding.bind(includeCommit);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pscv;
      PlanSelectCourseView pscv = ViewBindings.findChildViewById(rootView, id);
      if (pscv == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityIntelligentPlanningSelectCourseBinding((LinearLayout) rootView, header,
          binding_includeCommit, llTop, pscv, rlCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
